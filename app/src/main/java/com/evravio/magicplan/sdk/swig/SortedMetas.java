/*
 * Wraps the native sorted plan list so callers can loop from 0 to size() - 1 and read each entry
 * with get(i), each entry coming back as a non-owning SortedMeta view.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of the native sorted plan list.
 */
public class SortedMetas {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SortedMetas(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SortedMetas obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SortedMetas(swigCPtr);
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

  /**
   * Returned as long while get takes an int index, so callers narrow it when looping.
   */
  public long size() {
    return swigJNI.SortedMetas_size(swigCPtr, this);
  }

  /**
   * The element is not owned by the returned wrapper and is invalid once this vector is deleted.
   */
  public SortedMeta get(int i) {
    // There is no null check here: the native result is always wrapped, even when it is 0.
    return new SortedMeta(swigJNI.SortedMetas_get(swigCPtr, this, i), false);
  }
}
