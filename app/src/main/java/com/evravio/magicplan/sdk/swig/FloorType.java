/*
 * Turns native floor-kind codes into typed constants. Each constant reads its code from swigJNI
 * when the class initializes, swigValue gives the code back for native calls, and swigToEnum finds
 * the constant for a code returned by native code.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Kinds of floor of a plan; every code comes from native code.
 */
public final class FloorType {
  public final static FloorType FloorTypeNone = new FloorType("FloorTypeNone", swigJNI.FloorTypeNone_get());
  public final static FloorType FloorTypeStart = new FloorType("FloorTypeStart", swigJNI.FloorTypeStart_get());
  public final static FloorType FloorType1 = new FloorType("FloorType1", swigJNI.FloorType1_get());
  public final static FloorType FloorTypeBasement = new FloorType("FloorTypeBasement", swigJNI.FloorTypeBasement_get());
  public final static FloorType FloorTypeGround = new FloorType("FloorTypeGround", swigJNI.FloorTypeGround_get());
  public final static FloorType FloorTypeLandSurvey = new FloorType("FloorTypeLandSurvey", swigJNI.FloorTypeLandSurvey_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A code that equals its constant's array index is found directly: if the codes were 0 to 5 in
   * declaration order, swigToEnum(4) would return FloorTypeGround without looping. Any other code
   * makes the loop scan all six entries, and an unknown code throws.
   */
  public static FloorType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FloorType.class + " with value " + swigValue);
  }

  private FloorType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private FloorType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FloorType(String swigName, FloorType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static FloorType[] swigValues = { FloorTypeNone, FloorTypeStart, FloorType1, FloorTypeBasement, FloorTypeGround, FloorTypeLandSurvey };
  /**
   * Static initializers run in textual order, so this sets swigNext back to 0 after the constants
   * above have moved it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
