/*
 * Wraps a native locale: formatPrice chooses between two native entry points by exact class, and
 * the usual ownership fields decide whether delete frees the native object.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Native locale used to format prices; native code calls formatPrice back through the director.
 */
public class Locale {
  /**
   * Zero after delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Locale(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Locale obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only an owned locale, and only once; the finalizer also calls this.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Locale(swigCPtr);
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
   * Native code reaches this through the director when a Java subclass is connected. A plain Locale
   * takes the dispatching call; a subclass gets the explicit base version, so a super call from an
   * override does not loop back into it.
   */
  public String formatPrice(double price) {
    // The test is exact class equality, so a subclass of a subclass also takes the explicit path.
    return (getClass() == Locale.class) ? swigJNI.Locale_formatPrice(swigCPtr, this, price) : swigJNI.Locale_formatPriceSwigExplicitLocale(swigCPtr, this, price);
  }
}
