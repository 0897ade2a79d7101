/*
 * Keeps the native address of a sequence of symbol instance pointers with an ownership flag;
 * setOwnership moves the duty to free it, and delete() frees only while that flag is set.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of symbol instance pointers.
 */
public class SymbolInstancesPtr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolInstancesPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolInstancesPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolInstancesPtr(swigCPtr);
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
