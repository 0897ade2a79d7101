/*
 * Wraps a native read-only symbol instance with its id, by address. delete passes it to
 * swigJNI.delete_ConstSymbolInstanceWithId only when this wrapper owns it, then zeroes the
 * address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A read-only symbol instance with its id.
 */
public class ConstSymbolInstanceWithId {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConstSymbolInstanceWithId(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConstSymbolInstanceWithId obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Reached on collection; because delete zeroes the address, an earlier explicit delete makes
   * this call a no-op.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ConstSymbolInstanceWithId(swigCPtr);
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
