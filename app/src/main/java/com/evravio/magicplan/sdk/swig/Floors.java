/*
 * Holds a native sequence of floors and removes entries by position through native code; the usual
 * owned-pointer rules apply, with delete freeing the sequence at most once.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of Floor.
 */
public class Floors {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Floors(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Floors obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Floors(swigCPtr);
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
   * The position is passed straight to native code; nothing is checked on this side.
   */
  public void remove(int index) {
    swigJNI.Floors_remove(swigCPtr, this, index);
  }
}
