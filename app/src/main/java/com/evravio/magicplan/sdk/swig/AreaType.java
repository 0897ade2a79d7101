/*
 * Maps four area kinds to the integers passed through swigJNI and converts integers back with
 * swigToEnum. Each constant takes the next value from a shared counter, so they are numbered 0
 * through 3 in declaration order.
 */
package com.evravio.magicplan.sdk.swig;

public final class AreaType {
  public final static AreaType AreaTypeNone = new AreaType("AreaTypeNone");
  public final static AreaType AreaTypeWithoutWalls = new AreaType("AreaTypeWithoutWalls");
  public final static AreaType AreaTypeWithInteriorWallsOnly = new AreaType("AreaTypeWithInteriorWallsOnly");
  public final static AreaType AreaTypeWithWalls = new AreaType("AreaTypeWithWalls");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The value is first tried as an array index and then checked against every constant. For
   * example, 2 hits AreaTypeWithInteriorWallsOnly directly, while 7 fails both checks and throws.
   */
  public static AreaType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AreaType.class + " with value " + swigValue);
  }

  private AreaType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * A constant given an explicit value moves the counter to value+1, so constants declared after
   * it continue from there.
   */
  private AreaType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AreaType(String swigName, AreaType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This line must follow the constants, because before they are built their fields are still
   * null.
   */
  private static AreaType[] swigValues = { AreaTypeNone, AreaTypeWithoutWalls, AreaTypeWithInteriorWallsOnly, AreaTypeWithWalls };
  /**
   * This runs after the constants are built, which counted up from the field's default of 0, so it
   * resets the counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
