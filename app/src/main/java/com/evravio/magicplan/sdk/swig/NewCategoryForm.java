/*
 * Holds a native category form by address; if this wrapper owns it, delete frees it once, and the
 * finalizer calls delete for forms never released explicitly.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Form that creates a category.
 */
public class NewCategoryForm {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public NewCategoryForm(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NewCategoryForm obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the address even when the form is not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_NewCategoryForm(swigCPtr);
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
