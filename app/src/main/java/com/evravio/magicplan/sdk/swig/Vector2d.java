/*
 * Wraps a native 2D vector; the no-argument constructor creates a fresh native one and owns it,
 * while the pointer constructor adopts an existing object with the ownership given. x and y read
 * the coordinates through swigJNI on every call.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A 2D point or vector.
 */
public class Vector2d {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Vector2d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Vector2d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Vector2d(swigCPtr);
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

  public Vector2d() {
    // Owned, so delete or finalize passes the new object to swigJNI.delete_Vector2d.
    this(swigJNI.new_Vector2d(), true);
  }

  public double x() {
    return swigJNI.Vector2d_x(swigCPtr, this);
  }

  public double y() {
    return swigJNI.Vector2d_y(swigCPtr, this);
  }
}
