/*
 * Exposes a native vector of field values by count and index; get hands back borrowed FieldValue
 * wrappers that point into this vector's memory.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of FieldValue.
 */
public class FieldValueVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FieldValueVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FieldValueVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FieldValueVector(swigCPtr);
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

  /**
   * The count comes back as a long while get takes an int, so callers narrow it when looping.
   */
  public long size() {
    return swigJNI.FieldValueVector_size(swigCPtr, this);
  }

  /**
   * The element is not owned by the returned wrapper and is invalid once this vector is deleted.
   */
  public FieldValue get(int i) {
    // Whatever address native code returns is wrapped as is, with no null test on this side.
    return new FieldValue(swigJNI.FieldValueVector_get(swigCPtr, this, i), false);
  }
}
