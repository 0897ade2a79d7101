/*
 * Java handle on native plan statistics, holding only an address and an ownership flag with no
 * accessors.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Statistics of a plan.
 */
public class PlanStatistics {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, owned-only free with the flag cleared first, then the address zeroed, so
   * repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanStatistics(swigCPtr);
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
