/*
 * Wraps one native entry of the sorted plan list by address and reads its two members through
 * native calls. getSecond wraps the stored PlanMeta without ownership, so the entry must outlive
 * it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * One entry of the sorted plan list: plan id (first) and its PlanMeta (second).
 */
public class SortedMeta {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SortedMeta(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SortedMeta obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SortedMeta(swigCPtr);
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

  public String getFirst() {
    return swigJNI.SortedMeta_first_get(swigCPtr, this);
  }

  public PlanMeta getSecond() {
    long cPtr = swigJNI.SortedMeta_second_get(swigCPtr, this);
    // A zero address becomes null rather than a wrapper whose isNull() is true.
    return (cPtr == 0) ? null : new PlanMeta(cPtr, false);
  }
}
