/*
 * Wraps a native set of storage-location flags. hasOption asks native code about one
 * PlanMeta.StorageLocation by its integer code, and getValue reads the whole set at once.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Set of PlanMeta.StorageLocation flags telling where a plan is stored.
 */
public class StorageLocationOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StorageLocationOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StorageLocationOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_StorageLocationOptions(swigCPtr);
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

  public boolean hasOption(PlanMeta.StorageLocation option) {
    // The option is sent as option.swigValue(), so a null option throws NullPointerException
    // before any native call.
    return swigJNI.StorageLocationOptions_hasOption(swigCPtr, this, option.swigValue());
  }

  /**
   * All flags as one number.
   */
  public long getValue() {
    return swigJNI.StorageLocationOptions_getValue(swigCPtr, this);
  }
}
