/*
 * Maps native orientation codes to typed constants and back. Every constant, the two masks and the
 * count included, reads its code from swigJNI when the class initializes. swigValue returns that
 * code for native calls, and swigToEnum finds the constant for a code coming back.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Opening side of a wall item (inside or outside, left or right hand); every code comes
 * from native code.
 */
public final class PMOrientation {
  /**
   * The codes are not set on the Java side, so class initialization needs the native getters to be
   * callable.
   */
  public final static PMOrientation PMOrientationNone = new PMOrientation("PMOrientationNone", swigJNI.PMOrientationNone_get());
  public final static PMOrientation PMOrientationInside = new PMOrientation("PMOrientationInside", swigJNI.PMOrientationInside_get());
  public final static PMOrientation PMOrientationInsideLeft = new PMOrientation("PMOrientationInsideLeft", swigJNI.PMOrientationInsideLeft_get());
  public final static PMOrientation PMOrientationInsideRight = new PMOrientation("PMOrientationInsideRight", swigJNI.PMOrientationInsideRight_get());
  public final static PMOrientation PMOrientationOutside = new PMOrientation("PMOrientationOutside", swigJNI.PMOrientationOutside_get());
  public final static PMOrientation PMOrientationOutsideLeft = new PMOrientation("PMOrientationOutsideLeft", swigJNI.PMOrientationOutsideLeft_get());
  public final static PMOrientation PMOrientationOutsideRight = new PMOrientation("PMOrientationOutsideRight", swigJNI.PMOrientationOutsideRight_get());
  public final static PMOrientation PMOrientationLeft = new PMOrientation("PMOrientationLeft", swigJNI.PMOrientationLeft_get());
  public final static PMOrientation PMOrientationRight = new PMOrientation("PMOrientationRight", swigJNI.PMOrientationRight_get());
  public final static PMOrientation PMOrientationHandMask = new PMOrientation("PMOrientationHandMask", swigJNI.PMOrientationHandMask_get());
  public final static PMOrientation PMOrientationSideMask = new PMOrientation("PMOrientationSideMask", swigJNI.PMOrientationSideMask_get());
  public final static PMOrientation PMOrientationCount = new PMOrientation("PMOrientationCount", swigJNI.PMOrientationCount_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A code equal to its own array index is returned at once: if PMOrientationInside had code 1, it
   * would sit at index 1 and be found without the loop. Any other code makes the loop scan all
   * twelve entries and return the first match in array order, so if two constants shared a code,
   * the earlier one would win. A code matching none, such as a combination not listed, throws
   * IllegalArgumentException.
   */
  public static PMOrientation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PMOrientation.class + " with value " + swigValue);
  }

  private PMOrientation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PMOrientation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PMOrientation(String swigName, PMOrientation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PMOrientation[] swigValues = { PMOrientationNone, PMOrientationInside, PMOrientationInsideLeft, PMOrientationInsideRight, PMOrientationOutside, PMOrientationOutsideLeft, PMOrientationOutsideRight, PMOrientationLeft, PMOrientationRight, PMOrientationHandMask, PMOrientationSideMask, PMOrientationCount };
  /**
   * Initializers run in textual order, so this resets swigNext to 0 after the constants above have
   * changed it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
