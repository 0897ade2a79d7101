/*
 * Stores a native form's address and whether Java owns it; an explicit delete or the finalizer
 * frees the form once, and afterwards the address is 0 and isNull returns true.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A form of the symbol catalogue.
 */
public class Form {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Form(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null.
   */
  public static long getCPtr(Form obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Form(swigCPtr);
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
