/*
 * Java handle on a native postal address, whose getters each forward the held address to swigJNI
 * and return a string.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Postal address of a plan.
 */
public class PlanAddress {
  /**
   * The native object's address. A value of 0 means none or already deleted, which isNull reports.
   */
  private transient long swigCPtr;
  /**
   * True only when delete must free the native object; PlanMeta.getAddress builds its wrappers
   * with false.
   */
  protected transient boolean swigCMemOwn;

  public PlanAddress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanAddress obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so a caller and the finalizer cannot both pass the ownership check. The flag is
   * cleared before freeing and the address zeroed, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanAddress(swigCPtr);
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

  public String getStreetNumber() {
    return swigJNI.PlanAddress_getStreetNumber(swigCPtr, this);
  }

  public String getStreet() {
    return swigJNI.PlanAddress_getStreet(swigCPtr, this);
  }

  public String getCity() {
    return swigJNI.PlanAddress_getCity(swigCPtr, this);
  }

  public String getProvince() {
    return swigJNI.PlanAddress_getProvince(swigCPtr, this);
  }

  public String getCountry() {
    return swigJNI.PlanAddress_getCountry(swigCPtr, this);
  }

  public String getPostalCode() {
    return swigJNI.PlanAddress_getPostalCode(swigCPtr, this);
  }
}
