/*
 * Wraps a native list-files reply by address; whether delete frees it depends on the ownership
 * flag, and the finalizer runs delete in case no one else does.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Reply listing the remote files of a plan.
 */
public class ListFilesResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ListFilesResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ListFilesResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing once the address is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ListFilesResponse(swigCPtr);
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
