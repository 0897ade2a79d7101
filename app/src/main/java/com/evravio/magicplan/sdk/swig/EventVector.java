/*
 * Wraps a native sequence of Event objects with list-style access through swigJNI. Sizes are
 * reported as long and indices are taken as int, and ownership follows the usual swigCMemOwn
 * rules.
 */
package com.evravio.magicplan.sdk.swig;

public class EventVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public EventVector(long cPtr, boolean cMemoryOwn) {
	  swigCMemOwn = cMemoryOwn;
	  swigCPtr = cPtr;
  }

  public static long getCPtr(EventVector obj) {
	  return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_EventVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull () {
	return swigCPtr == 0;
  }

  public void setOwnership (boolean cMemoryOwn) {	
	  swigCMemOwn = cMemoryOwn;
  }

  public EventVector() {
    this(swigJNI.new_EventVector__SWIG_0(), true);
  }

  /**
   * Passes n to the native constructor, and the resulting wrapper owns the vector.
   */
  public EventVector(long n) {
    this(swigJNI.new_EventVector__SWIG_1(n), true);
  }

  public long size() {
    return swigJNI.EventVector_size(swigCPtr, this);
  }

  public long capacity() {
    return swigJNI.EventVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    swigJNI.EventVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return swigJNI.EventVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    swigJNI.EventVector_clear(swigCPtr, this);
  }

  /**
   * Passes the element's pointer, or 0 for null, and keeps the Java object reachable during the
   * call.
   */
  public void add(Event x) {
    swigJNI.EventVector_add(swigCPtr, this, Event.getCPtr(x), x);
  }

  /**
   * The returned Event does not own its native object, so deleting it frees nothing and only
   * clears that wrapper's pointer.
   */
  public Event get(int i) {
    return new Event(swigJNI.EventVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Event val) {
    swigJNI.EventVector_set(swigCPtr, this, i, Event.getCPtr(val), val);
  }

  public void remove(int i) {
    swigJNI.EventVector_remove(swigCPtr, this, i);
  }
}
