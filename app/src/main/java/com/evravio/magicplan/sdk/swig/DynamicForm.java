/*
 * Wraps a native dynamic form by address and ownership flag. delete passes it to
 * swigJNI.delete_DynamicForm when owned and zeroes the address, and finalize calls delete on
 * collection.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A form built at run time for a symbol. Base of CustomAttributeDynamicForm.
 */
public class DynamicForm {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DynamicForm(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives the raw address for passing this form to native calls, or 0 for null.
   */
  public static long getCPtr(DynamicForm obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_DynamicForm(swigCPtr);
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
