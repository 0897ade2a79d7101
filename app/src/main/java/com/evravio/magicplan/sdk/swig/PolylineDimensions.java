/*
 * Java handle on native polyline dimensions, holding only an address and an ownership flag with no
 * accessors.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Dimensions of a polyline.
 */
public class PolylineDimensions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PolylineDimensions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PolylineDimensions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Owned-only free with the flag cleared before the native delete; afterwards isNull is true.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PolylineDimensions(swigCPtr);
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
