/*
 * Java handle on a native polyline, holding only its address and an ownership flag with no
 * accessors.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A polyline drawn on a plan.
 */
public class PolylineData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PolylineData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PolylineData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the object only if owned, clearing the flag first; the address is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PolylineData(swigCPtr);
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
