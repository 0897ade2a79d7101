/*
 * Walks a native string-to-string map through a native iterator object, reading the current key
 * and value and advancing with next. Built from a MapStringString, the iterator is owned by its
 * wrapper and freed on delete.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

public class MapStringStringIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapStringStringIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapStringStringIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed after the first release, so repeated calls and finalize do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_MapStringStringIterator(swigCPtr);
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

  public MapStringStringIterator(MapStringString map) {
    // A null map reaches native code as pointer 0. The new iterator is created with ownership
    // true.
    this(swigJNI.new_MapStringStringIterator(MapStringString.getCPtr(map), map), true);
  }

  /**
   * Advancing, testing and reading all act on the same native iterator through swigCPtr.
   */
  public void next() {
    swigJNI.MapStringStringIterator_next(swigCPtr, this);
  }

  public boolean hasNext() {
    return swigJNI.MapStringStringIterator_hasNext(swigCPtr, this);
  }

  public String getKey() {
    return swigJNI.MapStringStringIterator_getKey(swigCPtr, this);
  }

  public String getValue() {
    return swigJNI.MapStringStringIterator_getValue(swigCPtr, this);
  }

}
