/*
 * Holds a native pair of a boolean (first) and an int (second), each read and written through
 * swigJNI on the stored pointer. The three constructors make a default pair, a pair from given
 * values, or a copy of another pair. Each one marks the new object as owned, so delete or finalize
 * frees it.
 */
package com.evravio.magicplan.sdk.swig;

public class AppModeMaskActive {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AppModeMaskActive(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AppModeMaskActive obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owned object is freed natively, but the pointer is zeroed either way, so repeat calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_AppModeMaskActive(swigCPtr);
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

  public AppModeMaskActive() {
    this(swigJNI.new_AppModeMaskActive__SWIG_0(), true);
  }

  public AppModeMaskActive(boolean first, int second) {
    this(swigJNI.new_AppModeMaskActive__SWIG_1(first, second), true);
  }

  public AppModeMaskActive(AppModeMaskActive p) {
    // getCPtr turns a null argument into pointer 0 before the native copy.
    this(swigJNI.new_AppModeMaskActive__SWIG_2(getCPtr(p), p), true);
  }

  public void setFirst(boolean value) {
    swigJNI.AppModeMaskActive_first_set(swigCPtr, this, value);
  }

  public boolean getFirst() {
    return swigJNI.AppModeMaskActive_first_get(swigCPtr, this);
  }

  public void setSecond(int value) {
    swigJNI.AppModeMaskActive_second_set(swigCPtr, this, value);
  }

  public int getSecond() {
    return swigJNI.AppModeMaskActive_second_get(swigCPtr, this);
  }

}
