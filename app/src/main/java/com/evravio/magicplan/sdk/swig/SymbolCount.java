/*
 * Keeps the native address of a symbol use count with an ownership flag. delete() is synchronized
 * and frees at most once, and finalize() calls it, so an owning wrapper frees its count when
 * collected.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * How many times a symbol is used.
 */
public class SymbolCount {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolCount(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolCount obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolCount(swigCPtr);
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
