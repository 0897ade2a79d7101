/*
 * Holds a native object handle as a long and frees that object through delete, whether called
 * directly or from finalize, only when this wrapper owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Reads the web service reply that carries the user's export profiles.
 */
public class ProfileResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ProfileResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProfileResponse obj) {
    // A null wrapper maps to handle 0, the same value delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free so no later call frees the same object
        // again.
        swigCMemOwn = false;
        swigJNI.delete_ProfileResponse(swigCPtr);
      }
      // The handle is zeroed even when it is not owned, so isNull reports true afterwards.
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
  public static ProfileVector ProcessProfileResponse(String response) {
    long cPtr = swigJNI.ProfileResponse_ProcessProfileResponse(response);
    return (cPtr == 0) ? null : new ProfileVector(cPtr, true);
  }
}
