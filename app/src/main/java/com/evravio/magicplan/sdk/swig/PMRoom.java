/*
 * Java handle on a native room, with its SymbolInstance base wrapping the same object through an
 * upcast address. Every getter, setter and compute call forwards the room's native address to
 * swigJNI and returns the native answer unchanged. Wall items, objects and outline points come
 * back as fresh wrappers built without ownership, or null for address 0. Only a room made with the
 * no-argument constructor is owned here and freed by delete or finalization.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A room of a floor: its outline, wall items and objects, and the surfaces computed from them.
 */
public class PMRoom extends SymbolInstance {
  /**
   * The native address of the room itself, kept beside the converted address given to the base
   * class. It is 0 once deleted.
   */
  private transient long swigCPtr;

  public PMRoom(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted to its own type, while this class keeps the original
    // address for room calls. Ownership is stored once, in the inherited flag.
    super(swigJNI.PMRoom_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PMRoom obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the room only while the inherited ownership flag is set, and clears the flag first so
   * repeated calls never free twice. The address is zeroed whether or not it was owned, then the
   * base wrapper is released.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PMRoom(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PMRoom() {
    // Creates a new native room that this wrapper owns, so delete or finalization frees it.
    this(swigJNI.new_PMRoom__SWIG_0(), true);
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public String getName() {
    return swigJNI.PMRoom_getName(swigCPtr, this);
  }

  public String getType() {
    return swigJNI.PMRoom_type_get(swigCPtr, this);
  }

  public void setType(String value) {
    swigJNI.PMRoom_type_set(swigCPtr, this, value);
  }

  public int getFloorType() {
    return swigJNI.PMRoom_floorType_get(swigCPtr, this);
  }

  public void setFloorType(int value) {
    swigJNI.PMRoom_floorType_set(swigCPtr, this, value);
  }

  /**
   * Moves the room to floor (null: out of its floor).
   */
  public void setFloor(Floor floor) {
    // Floor.getCPtr turns a null floor into address 0, which is how the null case in the method
    // comment reaches native code.
    swigJNI.PMRoom_setFloor(swigCPtr, this, Floor.getCPtr(floor), floor);
  }

  /**
   * Applies the room's form values (its label) to the room.
   */
  public void injectRoomProperties() {
    swigJNI.PMRoom_injectRoomProperties(swigCPtr, this);
  }

  public double getHeight() {
    return swigJNI.PMRoom_getHeight(swigCPtr, this);
  }

  public double computeArea() {
    return swigJNI.PMRoom_computeArea(swigCPtr, this);
  }

  public double computeVolume() {
    return swigJNI.PMRoom_computeVolume(swigCPtr, this);
  }

  public double computeWallsSurface() {
    return swigJNI.PMRoom_computeWallsSurface(swigCPtr, this);
  }

  public double computeDoorsSurface() {
    return swigJNI.PMRoom_computeDoorsSurface(swigCPtr, this);
  }

  public double computeWindowsSurface() {
    return swigJNI.PMRoom_computeWindowsSurface(swigCPtr, this);
  }

  public double computePerimeter() {
    return swigJNI.PMRoom_computePerimeter(swigCPtr, this);
  }

  public double computePerimeterWithoutDoors() {
    return swigJNI.PMRoom_computePerimeterWithoutDoors(swigCPtr, this);
  }

  /**
   * Writes the corners of the room's bounding box into min and max.
   */
  public void computeBoundingBox(Vector2d min, Vector2d max) {
    // Each vector is passed both as an address and as an object. This keeps the Java wrappers
    // reachable, so their finalizers cannot free them during the native call.
    swigJNI.PMRoom_computeBoundingBox(swigCPtr, this, Vector2d.getCPtr(min), min, Vector2d.getCPtr(max), max);
  }

  public long getWallItemsCount() {
    return swigJNI.PMRoom_getWallItemsCount(swigCPtr, this);
  }

  public WallItem getWallItemAt(long index) {
    long cPtr = swigJNI.PMRoom_getWallItemAt(swigCPtr, this, index);
    // Built with ownership false, so deleting this wrapper only drops the address and never frees
    // the wall item.
    return (cPtr == 0) ? null : new WallItem(cPtr, false);
  }

  public long getObjectsCount() {
    return swigJNI.PMRoom_getObjectsCount(swigCPtr, this);
  }

  public SymbolInstance getObjectAt(long index) {
    long cPtr = swigJNI.PMRoom_getObjectAt(swigCPtr, this, index);
    // The object comes back as a plain SymbolInstance that does not own it; address 0 becomes
    // null.
    return (cPtr == 0) ? null : new SymbolInstance(cPtr, false);
  }

  /**
   * The corner index of the outline, or null past the last one. The point belongs to the room.
   */
  public Point getPointAt(long index) {
    long cPtr = swigJNI.PMRoom_getPointAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new Point(cPtr, false);
  }

  public double getWallThickness() {
    return swigJNI.PMRoom_getWallThickness(swigCPtr, this);
  }
}
