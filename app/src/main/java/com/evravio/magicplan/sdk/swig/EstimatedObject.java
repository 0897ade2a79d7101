/*
 * Wraps a native estimate object by address. delete releases it once through
 * swigJNI.delete_EstimatedObject when this wrapper owns it, and finalize covers the case where
 * delete is never called.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * An object of a cost estimate.
 */
public class EstimatedObject {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public EstimatedObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EstimatedObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_EstimatedObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  /**
   * Only delete reads this flag; false makes delete just drop the address.
   */
  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }
}
