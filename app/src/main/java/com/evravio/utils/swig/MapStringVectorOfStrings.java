/*
 * Wraps a native map pointer with the same ownership rule as the other wrappers: delete() frees
 * the map only when this wrapper owns it, then zeroes the pointer. Lookups go through utilsJNI
 * with the raw pointer and this wrapper.
 */
package com.evravio.utils.swig;

/**
 * Java view of a native map from string to a vector of strings.
 */
public class MapStringVectorOfStrings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapStringVectorOfStrings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapStringVectorOfStrings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so neither a second delete() nor finalize
        // frees the map again.
        swigCMemOwn = false;
        utilsJNI.delete_MapStringVectorOfStrings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public boolean has_key(String key) {
    return utilsJNI.MapStringVectorOfStrings_has_key(swigCPtr, this, key);
  }

  /**
   * The vector belongs to the map; the returned wrapper does not own it and is invalid once the map
   * is deleted.
   */
  public VectorOfStrings get(String key) {
    return new VectorOfStrings(utilsJNI.MapStringVectorOfStrings_get(swigCPtr, this, key), false);
  }
}
