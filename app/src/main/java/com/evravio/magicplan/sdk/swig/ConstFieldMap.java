/*
 * Wraps a native string-to-Field map of the const kind. Only an owning wrapper passes it to
 * swigJNI.delete_ConstFieldMap, and only on the first delete or finalize.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native map from string to Field.
 */
public class ConstFieldMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConstFieldMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConstFieldMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Guarding on a nonzero address means calling delete more than once does nothing extra.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ConstFieldMap(swigCPtr);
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
