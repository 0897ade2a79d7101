/*
 * Java handle on a native plan identity, whose getters forward the held address and whose getType
 * maps the native code to a PMPlanType constant.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Identity of a plan: id, name and plan type.
 */
public class PlanIdentification {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanIdentification(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanIdentification obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Non-owning wrappers, such as those from PlanData.identification, only have their address
   * zeroed here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanIdentification(swigCPtr);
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
   * App-mode bits (see AppMode) that go with a plan type.
   */
  public static int GetAppMode(PMPlanType type) {
    // Sends the type's int code, so a null type throws NullPointerException before any native
    // call.
    return swigJNI.PlanIdentification_GetAppMode(type.swigValue());
  }

  public String getId() {
    return swigJNI.PlanIdentification_getId(swigCPtr, this);
  }

  public String getName() {
    return swigJNI.PlanIdentification_getName(swigCPtr, this);
  }

  public PMPlanType getType() {
    // A native code with no PMPlanType constant makes swigToEnum throw IllegalArgumentException.
    return PMPlanType.swigToEnum(swigJNI.PlanIdentification_getType(swigCPtr, this));
  }
}
