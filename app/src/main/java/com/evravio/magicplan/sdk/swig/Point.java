/*
 * Java handle on a native point, also reached through its SymbolInstance base, whose position
 * comes back as a vector the caller owns.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A point placed on a plan.
 */
public class Point extends SymbolInstance {
  private transient long swigCPtr;

  public Point(long cPtr, boolean cMemoryOwn) {
    super(swigJNI.Point_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the point only while the inherited flag is set and clears it first, then releases the
   * base wrapper.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public Vector2d getObjectPosition() {
    // Built with ownership true, so the returned Vector2d frees its native object when deleted or
    // finalized. Each call gives a new one.
    return new Vector2d(swigJNI.Point_getObjectPosition(swigCPtr, this), true);
  }
}
