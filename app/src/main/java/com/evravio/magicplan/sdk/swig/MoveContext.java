/*
 * Keeps the address of a native move context with an ownership flag; delete frees it at most once
 * when owned, and isNull tells whether the address is still set.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * State of an ongoing move of selected items.
 */
public class MoveContext {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MoveContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MoveContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned context if delete was never called.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_MoveContext(swigCPtr);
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
