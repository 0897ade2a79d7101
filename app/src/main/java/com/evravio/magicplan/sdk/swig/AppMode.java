/*
 * Typesafe enum pattern: six constants whose codes are read from native code when the class loads,
 * and swigToEnum maps a code back to its constant.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * App modes a plan, a symbol or a field value can belong to. The codes are bit flags and
 * come from native code.
 */
public final class AppMode {
  /**
   * Each code comes from a JNI call, so the native library must be loaded before this class is
   * first used.
   */
  public final static AppMode AppModeNone = new AppMode("AppModeNone", swigJNI.AppModeNone_get());
  public final static AppMode AppModeStanley = new AppMode("AppModeStanley", swigJNI.AppModeStanley_get());
  public final static AppMode AppModeCSI = new AppMode("AppModeCSI", swigJNI.AppModeCSI_get());
  public final static AppMode AppModeResidential = new AppMode("AppModeResidential", swigJNI.AppModeResidential_get());
  public final static AppMode AppModeCommercial = new AppMode("AppModeCommercial", swigJNI.AppModeCommercial_get());
  public final static AppMode AppModeAll = new AppMode("AppModeAll", swigJNI.AppModeAll_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AppMode swigToEnum(int swigValue) {
    // Fast path when the code equals its index in swigValues; otherwise a linear scan, and a code
    // matching no constant, such as a combination of flags, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AppMode.class + " with value " + swigValue);
  }

  private AppMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AppMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AppMode(String swigName, AppMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialise in textual order, so this array is built after all six constants
   * exist.
   */
  private static AppMode[] swigValues = { AppModeNone, AppModeStanley, AppModeCSI, AppModeResidential, AppModeCommercial, AppModeAll };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
