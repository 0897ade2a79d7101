/*
 * Wraps a native profile sequence by address. get(i) reads one element through the native call and
 * hands back a non-owning Profile, while delete(), also reached from finalize(), frees the
 * sequence only when this wrapper owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of Profile.
 */
public class ProfileVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ProfileVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProfileVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ProfileVector(swigCPtr);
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
   * The element is not owned by the returned wrapper and is invalid once this vector is deleted.
   */
  public Profile get(int i) {
    // Passing false means that deleting or finalizing the returned Profile never frees the
    // element.
    return new Profile(swigJNI.ProfileVector_get(swigCPtr, this, i), false);
  }
}
