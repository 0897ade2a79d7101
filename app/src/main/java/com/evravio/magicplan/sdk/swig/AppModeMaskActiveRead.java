/*
 * Native pair whose first is a boolean and whose second is an AppModeMaskActive, accessed through
 * swigJNI with the stored pointer. Objects built by the constructors here own their native pair.
 * getSecond returns a wrapper that does not own the nested value.
 */
package com.evravio.magicplan.sdk.swig;

public class AppModeMaskActiveRead {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AppModeMaskActiveRead(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AppModeMaskActiveRead obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_AppModeMaskActiveRead(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return swigCPtr == 0;
  }

  public void setOwnership(boolean swigOwnObject) {
    swigCMemOwn = swigOwnObject;
  }

  public AppModeMaskActiveRead() {
    this(swigJNI.new_AppModeMaskActiveRead__SWIG_0(), true);
  }

  public AppModeMaskActiveRead(boolean first, AppModeMaskActive second) {
    // The nested AppModeMaskActive is passed by pointer, and the pointer is 0 when second is null.
    this(swigJNI.new_AppModeMaskActiveRead__SWIG_1(first, AppModeMaskActive.getCPtr(second), second), true);
  }

  public AppModeMaskActiveRead(AppModeMaskActiveRead p) {
    this(swigJNI.new_AppModeMaskActiveRead__SWIG_2(getCPtr(p), p), true);
  }

  public void setFirst(boolean value) {
    swigJNI.AppModeMaskActiveRead_first_set(swigCPtr, this, value);
  }

  public boolean getFirst() {
    return swigJNI.AppModeMaskActiveRead_first_get(swigCPtr, this);
  }

  public void setSecond(AppModeMaskActive value) {
    // This uses the same conversion as the constructor: a null value is passed as 0.
    swigJNI.AppModeMaskActiveRead_second_set(swigCPtr, this, AppModeMaskActive.getCPtr(value), value);
  }

  public AppModeMaskActive getSecond() {
    // A pointer of 0 gives null; any other pointer gets a wrapper with ownership false, and since
    // AppModeMaskActive.delete frees only owned objects, deleting that wrapper leaves the nested
    // native value alone.
    long cPtr = swigJNI.AppModeMaskActiveRead_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AppModeMaskActive(cPtr, false);
  }

}
