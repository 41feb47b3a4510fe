/*
 * Holds constants: integer codes that select a distance unit, factors for converting between every
 * pair of those units, older alias names for some of those factors, and angle constants.
 * MathConvert.distance switches on the unit codes and multiplies by the matching factor.
 */
package com.zallefen.lib.utilities;

public class MathConstants {

  // Cannot instantiate or extend.
  private MathConstants() {

  }

  // Conversions
  public static final int FEET_UNITS              = 0;
  /**
   * The unit codes are matched by switch cases in MathConvert.distance, so each must stay
   * distinct.
   */
  public static final int NMI_UNITS               = 1;
  public static final int METER_UNITS             = 2;  
  public static final int KM_UNITS                = 3;
  
  /**
   * A factor named X_PER_Y turns a value in Y into X by multiplication; for example 2 meters *
   * 3.28083 gives 6.56166 feet.
   */
  public static final double FEET_PER_METERS      = 3.28083;
  public static final double FEET_PER_NMI         = 6076.130555;
  public static final double FEET_PER_KM          = 3280.83;
  public static final double METERS_PER_FEET      = 0.3048;
  public static final double METERS_PER_NMI       = 1852.0;
  public static final double METERS_PER_KM        = 1000.0;
  public static final double NMI_PER_FEET         = 0.0001645784256;
  public static final double NMI_PER_METERS       = 0.0005399568035;
  public static final double NMI_PER_KM           = 0.539955464;
  public static final double KM_PER_FEET          = 0.0003048;
  public static final double KM_PER_NMI           = 1.852;
  public static final double KM_PER_METERS        = 0.001;

  // Old static names for conversion values
  public static final double FEET_TO_METERS        = 0.3048;
  /**
   * The older names read FROM_TO, the reverse of the X_PER_Y order, so FEET_TO_NMI holds the same
   * value as NMI_PER_FEET.
   */
  public static final double FEET_TO_NMI           = 0.0001645784256;
  public static final double FEET_TO_KM            = 0.0003048;
  public static final double METERS_TO_FEET        = 3.28083;  
  
  // Mathematical constants
  public static final double E                    = Math.E;
  public static final double PI                   = Math.PI;
  /**
   * Multiply degrees by this to get radians; for example 180 * RAD_PER_DEG gives about 3.14159.
   */
  public static final double RAD_PER_DEG          = 0.01745329251994;
  public static final double DEG_PER_RAD          = 57.29577951308;
  
}
