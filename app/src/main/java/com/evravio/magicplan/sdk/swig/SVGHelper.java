/*
 * Exposes two static native helpers, extractSVG and isSVGValid, that take strings directly and
 * need no instance. The instance members only manage a native address and its release through
 * delete() or finalize().
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Helpers for SVG images held in form values.
 */
public class SVGHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SVGHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SVGHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SVGHelper(swigCPtr);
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
   * Static, so the call passes only the string and no object address.
   */
  public static String extractSVG(String value) {
    return swigJNI.SVGHelper_extractSVG(value);
  }

  public static boolean isSVGValid(String svg) {
    return swigJNI.SVGHelper_isSVGValid(svg);
  }
}
