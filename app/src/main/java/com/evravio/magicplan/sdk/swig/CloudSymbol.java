/*
 * Wraps a native cloud symbol. It keeps the address and ownership, releases the symbol once
 * through delete when owned, and lets finalize call delete if the caller never does.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A symbol kept in the cloud.
 */
public class CloudSymbol {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CloudSymbol(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 both for null and for a wrapper whose delete has already run.
   */
  public static long getCPtr(CloudSymbol obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_CloudSymbol(swigCPtr);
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
