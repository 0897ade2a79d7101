/*
 * Holds a native map of forms by address with an ownership flag; only an owning wrapper frees the
 * map, once, when delete or the finalizer runs.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native map from string to Form.
 */
public class FormMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FormMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FormMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FormMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  /**
   * Setting false leaves freeing to whoever else holds the map.
   */
  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }
}
