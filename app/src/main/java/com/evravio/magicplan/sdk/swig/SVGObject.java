/*
 * Holds the native address of an SVG image and whether this wrapper must free it; delete() frees
 * it at most once and leaves the address at 0, so isNull() then reports true.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A parsed SVG image.
 */
public class SVGObject {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SVGObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SVGObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SVGObject(swigCPtr);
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
