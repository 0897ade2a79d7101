/*
 * Wraps a native form instance by address, and ownership decides whether delete frees it. The flag
 * is cleared before the native free, so repeated delete calls, including the one from finalize,
 * free nothing more.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * The values of one form filled in for a symbol instance.
 */
public class FormInstance {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FormInstance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FormInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads calling at once cannot both reach the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FormInstance(swigCPtr);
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
