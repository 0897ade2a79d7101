/*
 * Maps between native integer codes and FieldType objects, but the lookup table is empty, so no
 * code converts yet.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Kind of value a form field holds. No item is named on the Java side yet.
 */
public final class FieldType {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With a zero-length swigValues, both the index check and the loop fail, so every call, for
   * example swigToEnum(0), throws IllegalArgumentException.
   */
  public static FieldType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FieldType.class + " with value " + swigValue);
  }

  private FieldType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Constructors that take an explicit code also set swigNext, so a later name-only item would be
   * numbered one past it.
   */
  private FieldType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FieldType(String swigName, FieldType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static FieldType[] swigValues = { };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
