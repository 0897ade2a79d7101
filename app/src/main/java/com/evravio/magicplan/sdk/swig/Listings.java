/*
 * Wraps a native growable list of PlanMeta.Listing entries. It exposes size, capacity, reserve,
 * add, indexed get, set and remove through swigJNI calls on a held native pointer, and an
 * ownership flag decides whether delete frees that list.
 */
package com.evravio.magicplan.sdk.swig;

public class Listings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Listings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Listings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed after the first release, so finalize and repeated delete calls never
   * free the list twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Listings(swigCPtr);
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
   * Both public constructors create a list this wrapper owns; the second passes n on to its own
   * native entry point.
   */
  public Listings() {
    this(swigJNI.new_Listings__SWIG_0(), true);
  }

  public Listings(long n) {
    this(swigJNI.new_Listings__SWIG_1(n), true);
  }

  public long size() {
    return swigJNI.Listings_size(swigCPtr, this);
  }

  public long capacity() {
    return swigJNI.Listings_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    swigJNI.Listings_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return swigJNI.Listings_isEmpty(swigCPtr, this);
  }

  public void clear() {
    swigJNI.Listings_clear(swigCPtr, this);
  }

  public void add(PlanMeta.Listing x) {
    swigJNI.Listings_add(swigCPtr, this, PlanMeta.Listing.getCPtr(x), x);
  }

  public PlanMeta.Listing get(int i) {
    // The element wrapper is built with ownership false, so deleting or collecting it does not
    // free the element's native memory.
    return new PlanMeta.Listing(swigJNI.Listings_get(swigCPtr, this, i), false);
  }

  public void set(int i, PlanMeta.Listing val) {
    swigJNI.Listings_set(swigCPtr, this, i, PlanMeta.Listing.getCPtr(val), val);
  }

  public void remove(int i) {
    swigJNI.Listings_remove(swigCPtr, this, i);
  }

}
