/*
 * Holds the native address of a string pair and an ownership flag. Native code gets the address
 * through getCPtr, and only an owning wrapper frees the pair, once, via delete() or finalize().
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A pair of strings.
 */
public class StringStringPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringStringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringStringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_StringStringPair(swigCPtr);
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
