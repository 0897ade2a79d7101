/*
 * Wraps a native pair from a lookup, by address. Only its second member, the text, is readable
 * from this wrapper, and delete releases the pair only when owned.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Pair returned by a lookup: whether it succeeded (first) and the text found (second).
 */
public class FetchValueResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FetchValueResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FetchValueResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FetchValueResult(swigCPtr);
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

  public String getSecond() {
    // Reads the text directly from the native pair through swigCPtr, so the wrapper must not have
    // been deleted.
    return swigJNI.FetchValueResult_second_get(swigCPtr, this);
  }
}
