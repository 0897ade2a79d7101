/*
 * Reads one allowed field value from native memory: getValue and getMode copy out its string and
 * integer mode, and fetchName looks up its name for a language.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * One allowed value of a form field, with its app mode and localized names.
 */
public class FieldValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FieldValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FieldValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native value at collection only when this wrapper owns it.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_FieldValue(swigCPtr);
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

  public String getValue() {
    return swigJNI.FieldValue_getValue(swigCPtr, this);
  }

  public int getMode() {
    return swigJNI.FieldValue_getMode(swigCPtr, this);
  }

  public FetchValueResult fetchName(String language) {
    // Address 0 becomes null; otherwise the result is wrapped without ownership, so deleting it
    // never frees the native result.
    long cPtr = swigJNI.FieldValue_fetchName(swigCPtr, this, language);
    return (cPtr == 0) ? null : new FetchValueResult(cPtr, false);
  }
}
