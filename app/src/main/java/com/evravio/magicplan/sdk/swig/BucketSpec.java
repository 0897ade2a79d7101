/*
 * Holds the address of a native bucket object and whether this wrapper owns it. delete hands an
 * owned address to swigJNI.delete_BucketSpec once, and finalize calls delete when the collector
 * reclaims the wrapper.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A storage bucket: its name and endpoint.
 */
public class BucketSpec {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public BucketSpec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BucketSpec obj) {
    // Null maps to address 0, the same value a deleted wrapper holds.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_BucketSpec(swigCPtr);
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
