/*
 * Holds the native address of a symbol image and whether this wrapper owns it; delete() frees
 * owned memory once and zeroes the address, so later calls and isNull() see no object.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * An image of a symbol.
 */
public class SymbolImage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolImage(swigCPtr);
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
