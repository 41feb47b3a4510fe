package com.zallefen.lib.utilities;

import java.util.regex.Pattern;

/**
 * Helper class to handle leading zeros in CallSigns (Registration Numbers).
 * Aircraft call signs are three letters, zeros, then a number with up to two trailing letters.
 * Vehicle call signs are one or more letters, zeros, then a number.
 * The zeros between the letters and the number are removed; call signs that
 * do not match are returned unchanged.
 */
public class CallSign {
    
    /**
     * Only a zero run followed by a nonzero digit is removed, e.g. "ABC0012X" becomes "ABC12X";
     * "ABC000" does not match and is returned unchanged.
     */
    private static final Pattern AIRCRAFT_CALLSIGN_PATTERN = Pattern.compile("^([A-Z]{3})(0+)([1-9][0-9]*[A-Z]{0,2})$");
    
    /**
     * Any number of letters is accepted here, but no trailing letters, e.g. "TUG007" becomes
     * "TUG7".
     */
    private static final Pattern VEHICLE_CALLSIGN_PATTERN = Pattern.compile("^([A-Z]{1,})(0+)([1-9][0-9]*)$");
    
    
    public static String removeLeadingZerosFromAircraftCallSign(String callsign) {
        return AIRCRAFT_CALLSIGN_PATTERN.matcher(callsign).replaceFirst("$1$3");
        
    }
    
    public static String removeLeadingZerosFromVehicleCallSign(String callsign) {
        return VEHICLE_CALLSIGN_PATTERN.matcher(callsign).replaceFirst("$1$3");
        
    }
    
}
