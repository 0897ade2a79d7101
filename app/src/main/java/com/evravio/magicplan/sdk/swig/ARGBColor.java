/*
 * Owns the native colour only when built with cMemoryOwn true; delete, called directly or from
 * finalize, frees it at most once.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A colour as ARGB components.
 */
public class ARGBColor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARGBColor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ARGBColor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes later calls do nothing, and getCPtr then returns 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ARGBColor(swigCPtr);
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
}
