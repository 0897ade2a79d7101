/*
 * Holds a native map's address and decides whether Java frees it; delete releases it at most once,
 * and finalize calls delete so an undeleted owned map is freed at garbage collection.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native map from string to Field.
 */
public class FieldMap {
  /**
   * Zero means no native map.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FieldMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FieldMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FieldMap(swigCPtr);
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
