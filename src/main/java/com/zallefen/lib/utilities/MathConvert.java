/*
 * Converts a distance from one MathConstants unit code to another. A nested switch picks the
 * factor, the outer switch on the source unit and the inner switch on the target unit.
 */
package com.zallefen.lib.utilities;

/**
 * The private constructor means this class only exposes its static method.
 */
public final class MathConvert {

  private MathConvert(){
  }

  /**
   * If either code is not one of the four unit codes, no case matches and the value comes back
   * unchanged. For example, distance(2, NMI_UNITS, METER_UNITS) gives 2 * 1852.0 = 3704.0.
   */
  public static double distance(double value, int oldUnits, int newUnits){
    double newValue = value;
    // When the units are the same, no factor is applied at all.
    if( oldUnits == newUnits) return newValue;
    switch( oldUnits ){
      case MathConstants.FEET_UNITS: {
        switch( newUnits ){
          case MathConstants.NMI_UNITS: {
            newValue = value*MathConstants.NMI_PER_FEET;
            break;
          }
          case MathConstants.METER_UNITS: {
            newValue =  value*MathConstants.METERS_PER_FEET;
            break;
          }
          case MathConstants.KM_UNITS: {
            newValue = value*MathConstants.KM_PER_FEET;
            break;
          }
        }//End UNITS inner switch
        // Without this break, control would fall into the nautical-mile case and replace the
        // result with a nautical-mile factor.
        break;
      }
      case MathConstants.NMI_UNITS: {
        switch( newUnits ){
          case MathConstants.FEET_UNITS: {
            newValue =  value*MathConstants.FEET_PER_NMI;
            break;
          }
          case MathConstants.METER_UNITS: {
            newValue = value*MathConstants.METERS_PER_NMI;
            break;
          }
          case MathConstants.KM_UNITS: {
            newValue = value*MathConstants.KM_PER_NMI;
            break;
          }
        }//End UNITS inner switch
        break;
      }
      case MathConstants.METER_UNITS: {
        switch( newUnits ){
          case MathConstants.FEET_UNITS: {
            newValue = value*MathConstants.FEET_PER_METERS;
            break;
          }
          case MathConstants.NMI_UNITS: {
            newValue = value*MathConstants.NMI_PER_METERS;
            break;
          }
          case MathConstants.KM_UNITS: {
            newValue = value*MathConstants.KM_PER_METERS;
            break;
          }
        }//End UNITS inner switch
        break;
      }
      case MathConstants.KM_UNITS: {
        switch( newUnits ){
          case MathConstants.FEET_UNITS: {
            newValue = value*MathConstants.FEET_PER_KM;
            break;
          }
          case MathConstants.NMI_UNITS: {
            newValue = value*MathConstants.NMI_PER_KM;
            break;
          }
          case MathConstants.METER_UNITS: {
            newValue = value*MathConstants.METERS_PER_KM;
            break;
          }
        }//End UNITS inner switch
        break;
      }
    }//End Outer Units Switch
    return newValue;
  }

}
