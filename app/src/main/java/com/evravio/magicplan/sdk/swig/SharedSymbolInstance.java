/*
 * Keeps the native address of a shared symbol instance with an ownership flag. setOwnership can
 * hand the duty of freeing to or from native code, and delete() acts on the flag as it stands at
 * that moment.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A symbol instance shared between its owners.
 */
public class SharedSymbolInstance {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SharedSymbolInstance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SharedSymbolInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SharedSymbolInstance(swigCPtr);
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
