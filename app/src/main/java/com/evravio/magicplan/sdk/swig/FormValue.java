/*
 * Wraps a native form value. The two public constructors create a new native value that this
 * wrapper owns, while the address constructor adopts an existing one with the given ownership.
 * asBool reads the value as a flag through native code.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A value held by a form field: a string, number, flag, colour or array of values.
 */
public class FormValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FormValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FormValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FormValue(swigCPtr);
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

  public FormValue() {
    this(swigJNI.new_FormValue__SWIG_0(), true);
  }

  /**
   * The string goes to native code, which builds the value from it.
   */
  public FormValue(String value) {
    this(swigJNI.new_FormValue__SWIG_1(value), true);
  }

  public boolean asBool() {
    return swigJNI.FormValue_asBool(swigCPtr, this);
  }
}
