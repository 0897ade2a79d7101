/*
 * Wraps a native string-to-Symbol map of the const kind. It stores the address and ownership, and
 * delete hands an owned map to swigJNI.delete_ConstSymbolMap once.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native map from string to Symbol.
 */
public class ConstSymbolMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConstSymbolMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConstSymbolMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ConstSymbolMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Address 0 marks a wrapper that was deleted or built empty.
   */
  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }
}
