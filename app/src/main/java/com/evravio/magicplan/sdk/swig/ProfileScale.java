/*
 * Wraps a native profile scale behind a long address so Java code can hold it, print it through
 * the native toString, and free it once, either by an explicit delete() or when the collector
 * finalizes the wrapper.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * One drawing scale of a profile, such as 1:50.
 */
public class ProfileScale {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ProfileScale(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProfileScale obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ProfileScale(swigCPtr);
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
   * The scale as shown to the user.
   */
  public String toString() {
    return swigJNI.ProfileScale_toString(swigCPtr, this);
  }
}
