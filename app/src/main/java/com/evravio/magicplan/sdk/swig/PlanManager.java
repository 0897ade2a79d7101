/*
 * Java handle on the native plan manager. Instance wraps the shared native object without
 * ownership. refresh, listPlans, filterStorage, filter and sort return nothing and act only on
 * native state. getMeta and getSortedMetas give views of plan summaries. Plans are opened with
 * loadPlan, createPlan or duplicatePlan, addressed by string id, and unloadPlan, removePlan and
 * updateMeta take the same id. Every object this class returns is wrapped with ownership false, so
 * no wrapper it hands out frees native memory.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Native list of the plans on this device and in the cloud: listing, sorting, loading and
 * removing them.
 */
public class PlanManager {
  /**
   * Address of the native manager. For wrappers from Instance it is never freed by delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * On the shared instance ownership is false, so this only zeroes the address; other wrappers of
   * the same manager are unaffected.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanManager(swigCPtr);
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
   * The shared manager. The wrapper does not own it.
   */
  public static PlanManager Instance() {
    // A new wrapper is built on every call, so two calls return distinct Java objects for the same
    // address. Compare them with getCPtr, not ==.
    return new PlanManager(swigJNI.PlanManager_Instance(), false);
  }

  public static String GetPlanThumbName() {
    return swigJNI.PlanManager_GetPlanThumbName();
  }

  public void refresh() {
    swigJNI.PlanManager_refresh(swigCPtr, this);
  }

  public void filterStorage(long options) {
    // options is passed unchanged as a long and interpreted natively.
    swigJNI.PlanManager_filterStorage__SWIG_0(swigCPtr, this, options);
  }

  public void filter(String text) {
    swigJNI.PlanManager_filter__SWIG_0(swigCPtr, this, text);
  }

  public void sort(PlanManager.SortingScheme scheme) {
    // The scheme's int code crosses to native code: ByDate 0, ByName 1, ByCity 2. A null scheme
    // throws NullPointerException.
    swigJNI.PlanManager_sort__SWIG_0(swigCPtr, this, scheme.swigValue());
  }

  /**
   * Null when no plan has this id.
   */
  public PlanMeta getMeta(String planId) {
    long cPtr = swigJNI.PlanManager_getMeta(swigCPtr, this, planId);
    return (cPtr == 0) ? null : new PlanMeta(cPtr, false);
  }

  public void listPlans() {
    swigJNI.PlanManager_listPlans(swigCPtr, this);
  }

  public PlanData loadPlan(String planId) {
    long cPtr = swigJNI.PlanManager_loadPlan(swigCPtr, this, planId);
    // Null when native code returns address 0. Otherwise the plan is wrapped without ownership, so
    // deleting the wrapper only drops the address.
    return (cPtr == 0) ? null : new PlanData(cPtr, false);
  }

  public void unloadPlan(String planId) {
    swigJNI.PlanManager_unloadPlan(swigCPtr, this, planId);
  }

  public PlanData createPlan(PMPlanType type) {
    // A null type throws NullPointerException before the native call; the new plan is wrapped
    // without ownership like loadPlan's.
    long cPtr = swigJNI.PlanManager_createPlan(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new PlanData(cPtr, false);
  }

  public PlanData duplicatePlan(String planId) {
    long cPtr = swigJNI.PlanManager_duplicatePlan(swigCPtr, this, planId);
    // Same rule as loadPlan: null for address 0, otherwise a non-owning handle.
    return (cPtr == 0) ? null : new PlanData(cPtr, false);
  }

  public boolean removePlan(String planId) {
    // Returns the native boolean unchanged; no Java state changes.
    return swigJNI.PlanManager_removePlan__SWIG_0(swigCPtr, this, planId);
  }

  public boolean updateMeta(String planId) {
    return swigJNI.PlanManager_updateMeta(swigCPtr, this, planId);
  }

  public String getPlanId(PlanData plan) {
    // The plan is passed as an address and an object, and a null plan sends address 0.
    return swigJNI.PlanManager_getPlanId(swigCPtr, this, PlanData.getCPtr(plan), plan);
  }

  public SortedMetas getSortedMetas() {
    long cPtr = swigJNI.PlanManager_getSortedMetas(swigCPtr, this);
    // A non-owning view, rebuilt on every call, or null for address 0.
    return (cPtr == 0) ? null : new SortedMetas(cPtr, false);
  }

  public String getPlanDirectory(String planId) {
    return swigJNI.PlanManager_getPlanDirectory(swigCPtr, this, planId);
  }

  /**
   * Order of the plan list, with int codes from 0 in declaration order.
   */
  public static final class SortingScheme {
    public final static PlanManager.SortingScheme SortingScheme_ByDate = new PlanManager.SortingScheme("SortingScheme_ByDate");
    public final static PlanManager.SortingScheme SortingScheme_ByName = new PlanManager.SortingScheme("SortingScheme_ByName");
    public final static PlanManager.SortingScheme SortingScheme_ByCity = new PlanManager.SortingScheme("SortingScheme_ByCity");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static PlanManager.SortingScheme swigToEnum(int swigValue) {
      // Codes 0 to 2 equal their array positions, so every known code takes the direct path; any
      // other code throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PlanManager.SortingScheme.class + " with value " + swigValue);
    }

    private SortingScheme(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private SortingScheme(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private SortingScheme(String swigName, PlanManager.SortingScheme swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order matches code order, which is what lets swigToEnum index by code.
     */
    private static PlanManager.SortingScheme[] swigValues = { SortingScheme_ByDate, SortingScheme_ByName, SortingScheme_ByCity };
    /**
     * Reset to 0 after the three constants used it, since its initializer runs after theirs.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
