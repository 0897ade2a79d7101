/*
 * Holds the native address of a SymbolManagerElementPlaceInFileReminderer with an ownership flag.
 * delete() frees the native object at most once, only when owned, and finalize() also calls it, so
 * an owning wrapper releases it when collected.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Remembers where catalogue elements sit in their file.
 */
public class SymbolManagerElementPlaceInFileReminderer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolManagerElementPlaceInFileReminderer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolManagerElementPlaceInFileReminderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolManagerElementPlaceInFileReminderer(swigCPtr);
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
