/*
 * Builds and reads a native vector of overlay messages: the no-argument constructor creates an
 * empty owned vector, add appends copies, and size and get read entries back as borrowed wrappers.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Java view of a native sequence of TutorialMgr.OverlayMessage (timed subtitles).
 */
public class OverlayMessages {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public OverlayMessages(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OverlayMessages obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_OverlayMessages(swigCPtr);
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
   * Owned, so delete or the finalizer frees the new vector.
   */
  public OverlayMessages() {
    this(swigJNI.new_OverlayMessages__SWIG_0(), true);
  }

  /**
   * The count comes back as a long while get takes an int index.
   */
  public long size() {
    return swigJNI.OverlayMessages_size(swigCPtr, this);
  }

  /**
   * The message is not owned by the returned wrapper and is invalid once this vector is deleted.
   */
  public TutorialMgr.OverlayMessage get(int i) {
    return new TutorialMgr.OverlayMessage(swigJNI.OverlayMessages_get(swigCPtr, this, i), false);
  }

  /**
   * The vector stores a copy, so x stays owned by its own wrapper.
   */
  public void add(TutorialMgr.OverlayMessage x) {
    // A null x passes address 0 to native code.
    swigJNI.OverlayMessages_add(swigCPtr, this, TutorialMgr.OverlayMessage.getCPtr(x), x);
  }
}
