/*
 * Wraps a native 3D vector by pointer only, with no coordinate accessors; ownership, given at
 * construction or by setOwnership, decides whether delete hands the pointer to
 * swigJNI.delete_Vector3d before zeroing it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A 3D point or vector.
 */
public class Vector3d {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Vector3d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Vector3d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Vector3d(swigCPtr);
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
