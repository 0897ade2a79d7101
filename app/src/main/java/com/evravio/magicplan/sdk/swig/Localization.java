/*
 * Wraps a native localization object by address, freed once by delete when owned;
 * getCurrentLanguage is static and asks native code directly, so it needs no instance or address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Language and country the native engine localizes its texts for.
 */
public class Localization {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Localization(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Localization obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Localization(swigCPtr);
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
   * Returns whatever string native code reports at the time of each call; nothing is stored on
   * this side.
   */
  public static String getCurrentLanguage() {
    return swigJNI.Localization_getCurrentLanguage();
  }
}
