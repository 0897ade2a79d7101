/*
 * Wraps a native description by pointer with ownership-based deletion; the nested InnerType is a
 * separate wrapper with its own pointer and flag, so deleting a description never touches an
 * InnerType handle, and each is released through its own swigJNI call.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Description of a kind of wall item.
 */
public class WallItemDescription {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public WallItemDescription(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WallItemDescription obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_WallItemDescription(swigCPtr);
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
   * Door and window sub-type of a wall item.
   */
  public static class InnerType {
    /**
     * Independent of any enclosing WallItemDescription: this pointer is zeroed only by
     * InnerType.delete.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public InnerType(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(WallItemDescription.InnerType obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          // The flag is cleared before this call, so a second delete, including the one from
          // finalize, skips it.
          swigJNI.delete_WallItemDescription_InnerType(swigCPtr);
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
  }
}
