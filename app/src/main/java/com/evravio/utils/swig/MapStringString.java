/*
 * Wraps a native map pointer plus a flag saying whether this wrapper frees it; delete(), also run
 * by finalize, frees owned memory once and then zeroes the pointer, so repeat calls do nothing.
 */
package com.evravio.utils.swig;

/**
 * Java view of a native map from string to string.
 */
public class MapStringString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapStringString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapStringString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        utilsJNI.delete_MapStringString(swigCPtr);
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
