/*
 * Wraps a native export target by address. Each getter passes that address and the wrapper to
 * swigJNI and returns the text read from the native object, and delete releases the object only
 * when this wrapper owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * An export target offered by the web service: its name, texts, policy and URLs.
 */
public class ExportConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ExportConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExportConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_ExportConfig(swigCPtr);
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

  public String getID() {
    // Passing this alongside the address keeps the wrapper referenced, so finalize cannot run
    // delete while the native call reads the object.
    return swigJNI.ExportConfig_getID(swigCPtr, this);
  }

  public String getName() {
    return swigJNI.ExportConfig_getName(swigCPtr, this);
  }

  public String getDescription() {
    return swigJNI.ExportConfig_getDescription(swigCPtr, this);
  }

  public String getLogo() {
    return swigJNI.ExportConfig_getLogo(swigCPtr, this);
  }

  public String getPolicy() {
    return swigJNI.ExportConfig_getPolicy(swigCPtr, this);
  }

  public String getListURL() {
    return swigJNI.ExportConfig_getListURL(swigCPtr, this);
  }

  public String getKey() {
    // Like the other getters, this one needs a wrapper that has not been deleted, since it reads
    // through swigCPtr.
    return swigJNI.ExportConfig_getKey(swigCPtr, this);
  }

  public String getConfirmationURL() {
    return swigJNI.ExportConfig_getConfirmationURL(swigCPtr, this);
  }
}
