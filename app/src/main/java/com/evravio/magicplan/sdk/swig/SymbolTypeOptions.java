/*
 * Holds a native pointer and a flag saying whether this wrapper owns it; delete, run by hand or by
 * finalize, passes an owned pointer to swigJNI once and then zeroes it, so later calls see isNull.
 * hasOneOf forwards its long argument together with the pointer.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Set of SymbolType flags.
 */
public class SymbolTypeOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolTypeOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolTypeOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolTypeOptions(swigCPtr);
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

  public boolean hasOneOf(long options) {
    return swigJNI.SymbolTypeOptions_hasOneOf(swigCPtr, this, options);
  }
}
