/*
 * Checks message formatting and appdir path sanitizing in ClientCleanupUtility.
 */
package com.zallefen.aerobahn.clientCleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ClientCleanupUtilityTest {

    @Test
    public void fillsEachPlaceholderWithALineBreak() {
        // With true, each placeholder becomes an HTML line break inside an html wrapper. With
        // false it becomes a newline, so the Java cache message splits into three lines.
        assertEquals("<html>The Aerobahn Cache Location is not accessible or does not exist.<br><br>"
                        + "The Java Cache cannot be cleared. Please try to clear the cache from your Java control panel.<br>"
                        + "If you are unable to clear the Java Cache through the Java control panel, contact Example Vendor Customer Service. </html>",
                ClientCleanupUtility.getFormattedMessage(true, ClientCleanupMessages.AB_AND_JAVA_CACHE_FAILURE_MESSAGE));
        assertEquals(3, ClientCleanupUtility.getFormattedMessage(false,
                ClientCleanupMessages.JAVA_CACHE_FAILURE_MESSAGE).split("\n").length);
    }

    @Test
    public void mapsTheAppdirPathTokenToTheDefaultLocation() {
        // The default-location token matches in any case, and both it and the empty string give
        // null. Other paths pass through unchanged.
        assertNull(ClientCleanupUtility.getSanitizedAppdirPath("$Appdir_Path"));
        assertNull(ClientCleanupUtility.getSanitizedAppdirPath(""));
        assertEquals("%HOMEPATH%\\x", ClientCleanupUtility.getSanitizedAppdirPath("%HOMEPATH%\\x"));
    }
}
