/*
 * Handle with no accessors: the first delete zeroes the pointer whether or not it was owned, so a
 * handle that did not own its native object just lets go of it, while an owning one first passes
 * it to swigJNI.delete_SymbolsCountDetailed.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of SymbolsCountFloor.
 */
public class SymbolsCountDetailed {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolsCountDetailed(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolsCountDetailed obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolsCountDetailed(swigCPtr);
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
