/*
 * Wraps a native sequence of ConstSymbolInstanceWithId by address. An owning wrapper releases the
 * sequence once, on delete or finalize, while a non-owning one only forgets the address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of ConstSymbolInstanceWithId.
 */
public class ConstSymbolInstancesWithIds {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConstSymbolInstancesWithIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConstSymbolInstancesWithIds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // With ownership off, the sequence is left untouched and only this wrapper's address is
      // cleared.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ConstSymbolInstancesWithIds(swigCPtr);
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
