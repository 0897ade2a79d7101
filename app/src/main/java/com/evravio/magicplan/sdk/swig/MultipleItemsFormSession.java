/*
 * Wraps a native session by address. Ownership, set at construction or through setOwnership,
 * decides whether delete frees it, and delete zeroes the address so later calls and isNull see it
 * gone.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A form session that edits several items at once.
 */
public class MultipleItemsFormSession {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MultipleItemsFormSession(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper.
   */
  public static long getCPtr(MultipleItemsFormSession obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_MultipleItemsFormSession(swigCPtr);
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
