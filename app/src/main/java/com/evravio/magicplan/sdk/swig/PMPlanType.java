/*
 * Maps the plan-type codes that cross to native code onto three shared constants and back.
 * swigValue gives the int to send. swigToEnum turns a received int into its constant, or throws
 * for an unknown code.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Kind of plan. Only the first code comes from native code; the others follow it.
 */
public final class PMPlanType {
  /**
   * Takes its code from native code and sets swigNext to that code plus one, so the next two
   * constants get the two codes after it. With a native code of 5 they would be 6 and 7.
   */
  public final static PMPlanType PMPlanTypeNone = new PMPlanType("PMPlanTypeNone", swigJNI.PMPlanTypeNone_get());
  public final static PMPlanType PMPlanTypeResidential = new PMPlanType("PMPlanTypeResidential");
  public final static PMPlanType PMPlanTypeCommercial = new PMPlanType("PMPlanTypeCommercial");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PMPlanType swigToEnum(int swigValue) {
    // The direct index lookup only hits when each code equals its array position, as it would if
    // None were 0. Otherwise the scan below finds the match, and a code matching no constant
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PMPlanType.class + " with value " + swigValue);
  }

  private PMPlanType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PMPlanType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PMPlanType(String swigName, PMPlanType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PMPlanType[] swigValues = { PMPlanTypeNone, PMPlanTypeResidential, PMPlanTypeCommercial };
  /**
   * This initializer runs after the three constants above are built. They counted up from the
   * field's default, and it is then reset to 0, with no name-only constant built afterwards.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
