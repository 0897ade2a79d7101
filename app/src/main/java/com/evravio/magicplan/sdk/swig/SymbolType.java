/*
 * Maps each symbol kind to an integer code read from native code while the class initializes, so
 * Java and native code agree on values. swigToEnum turns a code back into its constant, and
 * toString gives the constant's name.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Kinds of symbol; every code comes from native code.
 */
public final class SymbolType {
  /**
   * Each constant asks native code for its value during static initialization, so the first use of
   * this class already calls native code.
   */
  public final static SymbolType SymbolTypeNone = new SymbolType("SymbolTypeNone", swigJNI.SymbolTypeNone_get());
  public final static SymbolType SymbolTypeCatalog = new SymbolType("SymbolTypeCatalog", swigJNI.SymbolTypeCatalog_get());
  public final static SymbolType SymbolTypeFloor = new SymbolType("SymbolTypeFloor", swigJNI.SymbolTypeFloor_get());
  public final static SymbolType SymbolTypeInternal = new SymbolType("SymbolTypeInternal", swigJNI.SymbolTypeInternal_get());
  public final static SymbolType SymbolTypeLandSurvey = new SymbolType("SymbolTypeLandSurvey", swigJNI.SymbolTypeLandSurvey_get());
  public final static SymbolType SymbolTypePolygon = new SymbolType("SymbolTypePolygon", swigJNI.SymbolTypePolygon_get());
  public final static SymbolType SymbolTypeRoll = new SymbolType("SymbolTypeRoll", swigJNI.SymbolTypeRoll_get());
  public final static SymbolType SymbolTypeRoom = new SymbolType("SymbolTypeRoom", swigJNI.SymbolTypeRoom_get());
  public final static SymbolType SymbolTypeTiles = new SymbolType("SymbolTypeTiles", swigJNI.SymbolTypeTiles_get());
  public final static SymbolType SymbolTypeWall = new SymbolType("SymbolTypeWall", swigJNI.SymbolTypeWall_get());
  public final static SymbolType SymbolTypeWire = new SymbolType("SymbolTypeWire", swigJNI.SymbolTypeWire_get());
  public final static SymbolType SymbolTypeAll = new SymbolType("SymbolTypeAll", swigJNI.SymbolTypeAll_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SymbolType swigToEnum(int swigValue) {
    // On the fast path, when a constant's code equals its position in swigValues, the lookup is
    // one index. Otherwise, for example with a code of 99 and 12 entries, the bounds test fails
    // and the loop scans every entry.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // A code that matches no constant throws rather than returning null.
    throw new IllegalArgumentException("No enum " + SymbolType.class + " with value " + swigValue);
  }

  private SymbolType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SymbolType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SymbolType(String swigName, SymbolType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the constants because static fields initialize in textual order; placed above
   * them, it would hold only nulls. Its order decides which codes hit the fast path.
   */
  private static SymbolType[] swigValues = { SymbolTypeNone, SymbolTypeCatalog, SymbolTypeFloor, SymbolTypeInternal, SymbolTypeLandSurvey, SymbolTypePolygon, SymbolTypeRoll, SymbolTypeRoom, SymbolTypeTiles, SymbolTypeWall, SymbolTypeWire, SymbolTypeAll };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
