/*
 * Walks a native map from strings to string vectors, reading the current key and its vector of
 * values and advancing with next. An iterator built from a MapStringVectorOfStrings is owned by
 * its wrapper and freed on delete.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringVectorOfStrings;
import com.evravio.utils.swig.VectorOfStrings;

public class MapStringVectorOfStringsIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapStringVectorOfStringsIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapStringVectorOfStringsIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed after the first release, so repeated calls and finalize never free the
   * iterator twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_MapStringVectorOfStringsIterator(swigCPtr);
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

  public MapStringVectorOfStringsIterator(MapStringVectorOfStrings map) {
    // A null map becomes pointer 0 before reaching native code.
    this(swigJNI.new_MapStringVectorOfStringsIterator(MapStringVectorOfStrings.getCPtr(map), map), true);
  }

  public void next() {
    swigJNI.MapStringVectorOfStringsIterator_next(swigCPtr, this);
  }

  public boolean hasNext() {
    return swigJNI.MapStringVectorOfStringsIterator_hasNext(swigCPtr, this);
  }

  public String getKey() {
    return swigJNI.MapStringVectorOfStringsIterator_getKey(swigCPtr, this);
  }

  public VectorOfStrings getValue() {
    // The value vector is wrapped with ownership false, so deleting or collecting it does not free
    // its native memory.
    return new VectorOfStrings(swigJNI.MapStringVectorOfStringsIterator_getValue(swigCPtr, this), false);
  }

}
