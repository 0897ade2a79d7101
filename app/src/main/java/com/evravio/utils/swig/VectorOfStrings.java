/*
 * Wraps a native vector pointer; size() and get(i) read through utilsJNI, and delete() frees the
 * vector only when this wrapper owns it, which vectors handed out by MapStringVectorOfStrings.get
 * don't.
 */
package com.evravio.utils.swig;

/**
 * Java view of a native vector of strings.
 */
public class VectorOfStrings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfStrings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorOfStrings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        utilsJNI.delete_VectorOfStrings(swigCPtr);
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

  public long size() {
    return utilsJNI.VectorOfStrings_size(swigCPtr, this);
  }

  /**
   * The index is an int while size() returns a long, so a loop compares against size() and passes
   * int indices.
   */
  public String get(int i) {
    return utilsJNI.VectorOfStrings_get(swigCPtr, this, i);
  }
}
