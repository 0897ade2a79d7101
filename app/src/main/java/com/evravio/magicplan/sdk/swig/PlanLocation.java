/*
 * Java handle on a native plan position, whose getters return latitude and longitude as doubles
 * read through the held address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Geographic position of a plan.
 */
public class PlanLocation {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanLocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanLocation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only an owned object. Wrappers from PlanMeta.getLocation are not owned, so their delete
   * just zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanLocation(swigCPtr);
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

  public double getLatitude() {
    return swigJNI.PlanLocation_getLatitude(swigCPtr, this);
  }

  public double getLongitude() {
    return swigJNI.PlanLocation_getLongitude(swigCPtr, this);
  }
}
