/*
 * Reads web service replies in native code. ProcessExportConfigsResponse turns a reply into a
 * sequence of export targets and ProcessReleaseUser turns one into a user; each result is wrapped
 * with ownership, so the caller's delete or finalize releases it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Reads the web service reply that lists the export targets and the user that goes with them.
 */
public class ExportConfigResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ExportConfigResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExportConfigResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ExportConfigResponse(swigCPtr);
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
   * The returned vector is new and owned by the caller's wrapper; null when nothing was read.
   */
  public static ExportConfigVector ProcessExportConfigsResponse(String response) {
    long cPtr = swigJNI.ExportConfigResponse_ProcessExportConfigsResponse(response);
    // Address 0 becomes null instead of a wrapper that would report isNull.
    return (cPtr == 0) ? null : new ExportConfigVector(cPtr, true);
  }

  /**
   * The returned user is new and owned by the caller's wrapper; null when the reply has none.
   */
  public static User ProcessReleaseUser(String response) {
    long cPtr = swigJNI.ExportConfigResponse_ProcessReleaseUser(response);
    // The same null rule applies. A non-null user must be deleted, or left to finalize, to release
    // the native user.
    return (cPtr == 0) ? null : new User(cPtr, true);
  }
}
