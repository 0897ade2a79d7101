/*
 * Stores a native object form's address and ownership; only an owning wrapper frees it, at most
 * once, from delete or the finalizer, after which isNull returns true.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Form that creates an object symbol.
 */
public class NewObjectForm {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public NewObjectForm(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper gives address 0.
   */
  public static long getCPtr(NewObjectForm obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_NewObjectForm(swigCPtr);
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
