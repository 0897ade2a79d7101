/*
 * Wraps a native sequence of ExportConfig. An owning vector from ExportConfigResponse is released
 * by delete or finalize, and size and get read it by address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of ExportConfig.
 */
public class ExportConfigVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ExportConfigVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExportConfigVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ExportConfigVector(swigCPtr);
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

  public long size() {
    // Returns a long while get takes an int, so a loop over all elements casts the index: for size
    // 3 it calls get(0), get(1) and get(2).
    return swigJNI.ExportConfigVector_size(swigCPtr, this);
  }

  /**
   * The element is not owned by the returned wrapper and is invalid once this vector is deleted.
   */
  public ExportConfig get(int i) {
    return new ExportConfig(swigJNI.ExportConfigVector_get(swigCPtr, this, i), false);
  }
}
