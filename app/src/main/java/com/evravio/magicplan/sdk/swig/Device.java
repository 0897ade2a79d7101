/*
 * Wraps a native device object by address, passing it to swigJNI.delete_Device only when this
 * wrapper owns it, with finalize calling delete as a fallback.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * The device a plan was captured on.
 */
public class Device {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Device(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Device obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Skips everything once an earlier delete has zeroed the address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Device(swigCPtr);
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
