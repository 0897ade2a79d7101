/*
 * Keeps its own native pointer beside the upcast pointer held by its SymbolInstance base, and
 * shares the base's ownership flag. Deleting goes through WallItem first: an owned object is freed
 * once via delete_WallItem, with the flag cleared, so the base's delete then only zeroes its own
 * pointer.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A door, window or other item placed in a wall.
 */
public class WallItem extends SymbolInstance {
  private transient long swigCPtr;

  public WallItem(long cPtr, boolean cMemoryOwn) {
    // The base gets the pointer converted by WallItem_SWIGUpcast and takes the ownership flag;
    // this class keeps the unconverted one.
    super(swigJNI.WallItem_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(WallItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_WallItem(swigCPtr);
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

  /**
   * The middle of the item, on its wall.
   */
  public Vector2d getObjectPosition() {
    // The returned Vector2d owns its native object, so the caller's delete or the collector
    // releases it.
    return new Vector2d(swigJNI.WallItem_getObjectPosition(swigCPtr, this), true);
  }

  /**
   * The direction of its wall, in radians.
   */
  public double getObjectRotation() {
    return swigJNI.WallItem_getObjectRotation(swigCPtr, this);
  }

  public double getWidth() {
    return swigJNI.WallItem_getWidth(swigCPtr, this);
  }

  public int getOrientation() {
    return swigJNI.WallItem_getOrientation(swigCPtr, this);
  }

  public String getSymbolID() {
    return swigJNI.WallItem_getSymbolID(swigCPtr, this);
  }
}
