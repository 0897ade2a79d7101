/*
 * Java handle on a native plan summary that is read without loading the plan. Getters forward the
 * held address, and getType maps the native code through PMPlanType.swigToEnum. Address and
 * location come back as non-owning wrappers or null. getListingByCustomerID and storageLocation
 * always return a wrapper, even for address 0. StorageLocation maps native storage codes to
 * constants, and Listing wraps one listing.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * What is known about a plan without loading it: name, type, dates, storage and sync state,
 * location and address.
 */
public class PlanMeta {
  /**
   * Address of the native summary. PlanManager.getMeta builds these wrappers without ownership.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanMeta(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanMeta obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only an owned summary; the flag is cleared before the native delete so it happens at
   * most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanMeta(swigCPtr);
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

  public String getName() {
    return swigJNI.PlanMeta_getName(swigCPtr, this);
  }

  public PMPlanType getType() {
    // A native code with no PMPlanType constant throws IllegalArgumentException here.
    return PMPlanType.swigToEnum(swigJNI.PlanMeta_getType(swigCPtr, this));
  }

  public String getMagicPlanVersion() {
    return swigJNI.PlanMeta_getMagicPlanVersion(swigCPtr, this);
  }

  public PlanMeta.Listing getListingByCustomerID(String customerID) {
    // There is no zero check, so this never returns null. A missing listing gives a Listing whose
    // isNull() is true, which should be tested before getListingID or isValid.
    return new PlanMeta.Listing(swigJNI.PlanMeta_getListingByCustomerID(swigCPtr, this, customerID), false);
  }

  public PlanAddress getAddress() {
    long cPtr = swigJNI.PlanMeta_getAddress(swigCPtr, this);
    // Null for address 0, otherwise a new non-owning wrapper on each call.
    return (cPtr == 0) ? null : new PlanAddress(cPtr, false);
  }

  public PlanLocation getLocation() {
    long cPtr = swigJNI.PlanMeta_getLocation(swigCPtr, this);
    return (cPtr == 0) ? null : new PlanLocation(cPtr, false);
  }

  /**
   * Where the plan is stored (see PlanMeta.StorageLocation). The wrapper does not own the options.
   */
  public StorageLocationOptions storageLocation() {
    // Never null either: the wrapper holds whatever address native code returned and never frees
    // it.
    return new StorageLocationOptions(swigJNI.PlanMeta_storageLocation(swigCPtr, this), false);
  }

  public String getErrorPreventingExport() {
    return swigJNI.PlanMeta_getErrorPreventingExport(swigCPtr, this);
  }

  public double getLastModificationDate() {
    // Returned as the raw native double with no conversion.
    return swigJNI.PlanMeta_getLastModificationDate(swigCPtr, this);
  }

  public long getFloorCount() {
    return swigJNI.PlanMeta_getFloorCount(swigCPtr, this);
  }

  public boolean isInConflict() {
    // isInConflict and the modification and transfer flags below each return the native boolean
    // unchanged.
    return swigJNI.PlanMeta_isInConflict(swigCPtr, this);
  }

  public boolean hasLocalModifications() {
    return swigJNI.PlanMeta_hasLocalModifications(swigCPtr, this);
  }

  public boolean hasRemoteModifications() {
    return swigJNI.PlanMeta_hasRemoteModifications(swigCPtr, this);
  }

  public boolean shouldUpload() {
    return swigJNI.PlanMeta_shouldUpload(swigCPtr, this);
  }

  public boolean shouldDownload() {
    return swigJNI.PlanMeta_shouldDownload(swigCPtr, this);
  }

  public void clearPlanDataLock(String planId) {
    swigJNI.PlanMeta_clearPlanDataLock(swigCPtr, this, planId);
  }

  /**
   * Where a plan is stored; every code comes from native code.
   */
  public static final class StorageLocation {
    /**
     * All three codes are read from native code when the class loads. Each constructor also sets
     * swigNext, but no later constant uses it.
     */
    public final static PlanMeta.StorageLocation StorageLocation_Local = new PlanMeta.StorageLocation("StorageLocation_Local", swigJNI.PlanMeta_StorageLocation_Local_get());
    public final static PlanMeta.StorageLocation StorageLocation_Cloud = new PlanMeta.StorageLocation("StorageLocation_Cloud", swigJNI.PlanMeta_StorageLocation_Cloud_get());
    public final static PlanMeta.StorageLocation StorageLocation_Unknown = new PlanMeta.StorageLocation("StorageLocation_Unknown", swigJNI.PlanMeta_StorageLocation_Unknown_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static PlanMeta.StorageLocation swigToEnum(int swigValue) {
      // The direct index path only hits if native codes happen to equal their positions 0, 1 and
      // 2. Otherwise the scan matches them, and any other code throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PlanMeta.StorageLocation.class + " with value " + swigValue);
    }

    private StorageLocation(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private StorageLocation(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private StorageLocation(String swigName, PlanMeta.StorageLocation swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order is Local, Cloud, Unknown, the order the direct lookup assumes.
     */
    private static PlanMeta.StorageLocation[] swigValues = { StorageLocation_Local, StorageLocation_Cloud, StorageLocation_Unknown };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * A listing of the plan at one customer of an export target.
   */
  public static class Listing {
    /**
     * Address of the native listing; 0 when getListingByCustomerID got no listing.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Listing(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(PlanMeta.Listing obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Listings from getListingByCustomerID are not owned, so delete only zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_PlanMeta_Listing(swigCPtr);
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

    public boolean isValid() {
      // Forwards the held address as is; on a wrapper with address 0, call isNull first.
      return swigJNI.PlanMeta_Listing_isValid(swigCPtr, this);
    }

    public String getListingID() {
      return swigJNI.PlanMeta_Listing_getListingID(swigCPtr, this);
    }
  }
}
