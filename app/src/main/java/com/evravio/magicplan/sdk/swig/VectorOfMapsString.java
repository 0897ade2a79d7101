/*
 * Wraps a native vector of string-to-string maps with list-style calls (size, capacity, reserve,
 * add, get, set, remove, clear), each forwarding the held address to native code. Only a wrapper
 * created with ownership true frees the vector, once, in delete or finalize. Element wrappers
 * handed out by get never own what they point to.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

public class VectorOfMapsString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfMapsString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorOfMapsString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_VectorOfMapsString(swigCPtr);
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

  public VectorOfMapsString() {
    this(swigJNI.new_VectorOfMapsString__SWIG_0(), true);
  }

  /**
   * n is passed straight to the native constructor; the new vector is owned by this wrapper.
   */
  public VectorOfMapsString(long n) {
    this(swigJNI.new_VectorOfMapsString__SWIG_1(n), true);
  }

  public long size() {
    return swigJNI.VectorOfMapsString_size(swigCPtr, this);
  }

  public long capacity() {
    return swigJNI.VectorOfMapsString_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    swigJNI.VectorOfMapsString_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return swigJNI.VectorOfMapsString_isEmpty(swigCPtr, this);
  }

  public void clear() {
    swigJNI.VectorOfMapsString_clear(swigCPtr, this);
  }

  /**
   * A null map is passed as address 0.
   */
  public void add(MapStringString x) {
    swigJNI.VectorOfMapsString_add(swigCPtr, this, MapStringString.getCPtr(x), x);
  }

  /**
   * The element wrapper is built with ownership false, so deleting it never frees the stored map.
   * The index is an int, while size() returns a long.
   */
  public MapStringString get(int i) {
    return new MapStringString(swigJNI.VectorOfMapsString_get(swigCPtr, this, i), false);
  }

  /**
   * val's address is passed, or 0 when val is null.
   */
  public void set(int i, MapStringString val) {
    swigJNI.VectorOfMapsString_set(swigCPtr, this, i, MapStringString.getCPtr(val), val);
  }

  public void remove(int i) {
    swigJNI.VectorOfMapsString_remove(swigCPtr, this, i);
  }

}
