/*
 * Wraps a native catalogue and, nested in it, a native symbol usage status. Both keep an address
 * plus an ownership flag, pass the object to swigJNI for release only when they own it, and fall
 * back to finalize if delete is never called.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * The catalogue of symbols used by a plan.
 */
public class Catalog {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Catalog(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Catalog obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address after the first call makes later calls do nothing, including the one
    // from finalize.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so even if that call throws, a later delete
        // will not pass the object to swigJNI again.
        swigCMemOwn = false;
        swigJNI.delete_Catalog(swigCPtr);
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

  /**
   * How a catalogue symbol is used in the plan.
   */
  public static class SymbolPlanUsageStatus {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public SymbolPlanUsageStatus(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Catalog.SymbolPlanUsageStatus obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      // Same release rule as Catalog.delete, applied through
      // swigJNI.delete_Catalog_SymbolPlanUsageStatus.
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_Catalog_SymbolPlanUsageStatus(swigCPtr);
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
}
