/*
 * Enumerates field button kinds as fixed instances. The name-only constructor numbers them from a
 * shared counter, swigValues lists them in order, and swigToEnum maps an int code back to its
 * instance.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Kind of button a form field shows, with int codes from 0 in declaration order.
 */
public final class FieldButtonType {
  public final static FieldButtonType FieldButtonType_Accessory = new FieldButtonType("FieldButtonType_Accessory");
  public final static FieldButtonType FieldButtonType_Link = new FieldButtonType("FieldButtonType_Link");
  public final static FieldButtonType FieldButtonType_Add = new FieldButtonType("FieldButtonType_Add");
  public final static FieldButtonType FieldButtonType_Edit = new FieldButtonType("FieldButtonType_Edit");
  public final static FieldButtonType FieldButtonType_Delete = new FieldButtonType("FieldButtonType_Delete");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, then scans all instances. For example, 3 gives
   * FieldButtonType_Edit at once, while 7 fails both and throws IllegalArgumentException.
   */
  public static FieldButtonType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FieldButtonType.class + " with value " + swigValue);
  }

  private FieldButtonType(String swigName) {
    this.swigName = swigName;
    // Takes the next counter value, so the five constants get 0 to 4 in declaration order.
    this.swigValue = swigNext++;
  }

  private FieldButtonType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // A later name-only constant continues from here: a value of 10 gives the next one 11.
    swigNext = swigValue+1;
  }

  private FieldButtonType(String swigName, FieldButtonType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the constants, because static fields initialise in textual order and an
   * earlier array would hold nulls.
   */
  private static FieldButtonType[] swigValues = { FieldButtonType_Accessory, FieldButtonType_Link, FieldButtonType_Add, FieldButtonType_Edit, FieldButtonType_Delete };
  /**
   * The constants run before this initialiser and see the default 0; this line then resets the
   * counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
