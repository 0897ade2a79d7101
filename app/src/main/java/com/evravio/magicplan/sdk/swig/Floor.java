/*
 * Wraps a native floor. Callers either adopt an existing floor by address or build a new owned one
 * from a floor-type code. They then read its label, type and rooms, and ask native code for
 * perimeter, wall surface and volume figures.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * One floor of a plan and its rooms.
 */
public class Floor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Floor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Floor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Floor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new native floor is owned, so delete or finalize frees it; pass a code such as
   * FloorType.FloorTypeGround.swigValue().
   */
  public Floor(int floorType) {
    this(swigJNI.new_Floor__SWIG_1(floorType), true);
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public String getLabel() {
    return swigJNI.Floor_getLabel(swigCPtr, this);
  }

  /**
   * The raw code converts back with FloorType.swigToEnum.
   */
  public int getFloorType() {
    return swigJNI.Floor_getFloorType(swigCPtr, this);
  }

  public boolean isEmpty() {
    return swigJNI.Floor_isEmpty(swigCPtr, this);
  }

  public long getRoomCount() {
    return swigJNI.Floor_getRoomCount(swigCPtr, this);
  }

  public PMRoom getRoomAt(long index) {
    // A zero address becomes null; the room wrapper is created without ownership, so deleting it
    // leaves the native room in place.
    long cPtr = swigJNI.Floor_getRoomAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new PMRoom(cPtr, false);
  }

  /**
   * Each figure is computed by native code on every call; nothing is cached on the Java side.
   */
  public double computePerimeter() {
    return swigJNI.Floor_computePerimeter(swigCPtr, this);
  }

  public double computePerimeterWithoutDoors() {
    return swigJNI.Floor_computePerimeterWithoutDoors(swigCPtr, this);
  }

  public double computeWallsSurface() {
    return swigJNI.Floor_computeWallsSurface(swigCPtr, this);
  }

  public double computeWallsSurfaceWithoutOp() {
    return swigJNI.Floor_computeWallsSurfaceWithoutOp(swigCPtr, this);
  }

  public double computeVolume() {
    return swigJNI.Floor_computeVolume(swigCPtr, this);
  }
}
