/*
 * Wraps the native defaults object. Get returns a non-owning wrapper around it,
 * GetDevSymbolsBucket returns a non-owning bucket or null, and setSymbolsBucket passes a bucket's
 * address to native code along with this instance's own address.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Process-wide defaults of the native engine, such as the storage buckets it uses.
 */
public class Defaults {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Defaults(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Defaults obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Defaults(swigCPtr);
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

  public static Defaults Get() {
    // Built with ownership false, so delete or finalize on this wrapper never hands the defaults
    // to swigJNI for release.
    return new Defaults(swigJNI.Defaults_Get(), false);
  }

  public static BucketSpec GetDevSymbolsBucket() {
    long cPtr = swigJNI.Defaults_GetDevSymbolsBucket();
    return (cPtr == 0) ? null : new BucketSpec(cPtr, false);
  }

  public void setSymbolsBucket(BucketSpec bucket) {
    // A null bucket is passed as address 0. The wrappers themselves are passed too, so they stay
    // referenced for the duration of the native call.
    swigJNI.Defaults_setSymbolsBucket(swigCPtr, this, BucketSpec.getCPtr(bucket), bucket);
  }
}
