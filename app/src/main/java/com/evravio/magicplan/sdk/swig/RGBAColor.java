/*
 * Holds the native address of a colour and whether this wrapper owns it; only an owning wrapper
 * frees the native colour, once, when delete() is called or the wrapper is finalized.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A colour as RGBA components.
 */
public class RGBAColor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public RGBAColor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RGBAColor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_RGBAColor(swigCPtr);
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
