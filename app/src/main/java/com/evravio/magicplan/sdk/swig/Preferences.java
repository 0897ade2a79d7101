package com.evravio.magicplan.sdk.swig;

/**
 * Native preferences of the engine. There is one instance, reached through get().
 */
public class Preferences {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Preferences(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Preferences obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The native object has no destructor exposed to Java, so this only forgets the pointer.
   */
  public synchronized void delete() {
    swigCMemOwn = false;
    swigCPtr = 0;
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public static Preferences get() {
    return new Preferences(swigJNI.Preferences_get(), false);
  }

  public void setDeviceTango(boolean tango) {
    swigJNI.Preferences_setDeviceTango(swigCPtr, this, tango);
  }

  public void setCeilingCaptureActivated(boolean activated) {
    swigJNI.Preferences_setCeilingCaptureActivated(swigCPtr, this, activated);
  }

  public boolean isAppModeValid(AppModeMaskActive mask) {
    return swigJNI.Preferences_isAppModeValid(swigCPtr, this, AppModeMaskActive.getCPtr(mask), mask);
  }
}
