/*
 * Wraps a native list of FormSession.AskForMoreInformation.Action entries behind a raw pointer,
 * sending every size, capacity, lookup and edit to swigJNI with that pointer. A flag records
 * whether this wrapper owns the native memory, and finalize calls delete so owned memory is freed
 * when the wrapper is collected.
 */
package com.evravio.magicplan.sdk.swig;

public class Actions {
  /**
   * Native address of the list; it is 0 after delete, which is what isNull reports.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Actions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Actions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free and the pointer is zeroed afterwards, so repeat
   * calls, including the later finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Actions(swigCPtr);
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

  public Actions() {
    this(swigJNI.new_Actions__SWIG_0(), true);
  }

  public Actions(long n) {
    this(swigJNI.new_Actions__SWIG_1(n), true);
  }

  public long size() {
    return swigJNI.Actions_size(swigCPtr, this);
  }

  public long capacity() {
    return swigJNI.Actions_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    swigJNI.Actions_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return swigJNI.Actions_isEmpty(swigCPtr, this);
  }

  public void clear() {
    swigJNI.Actions_clear(swigCPtr, this);
  }

  public void add(FormSession.AskForMoreInformation.Action x) {
    swigJNI.Actions_add(swigCPtr, this, FormSession.AskForMoreInformation.Action.getCPtr(x), x);
  }

  /**
   * The returned element wrapper is created with ownership false, so it is not marked as owning
   * the native element.
   */
  public FormSession.AskForMoreInformation.Action get(int i) {
    return new FormSession.AskForMoreInformation.Action(swigJNI.Actions_get(swigCPtr, this, i), false);
  }

  public void set(int i, FormSession.AskForMoreInformation.Action val) {
    swigJNI.Actions_set(swigCPtr, this, i, FormSession.AskForMoreInformation.Action.getCPtr(val), val);
  }

  public void remove(int i) {
    swigJNI.Actions_remove(swigCPtr, this, i);
  }

}
