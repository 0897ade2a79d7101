/*
 * Java handle on a loaded native plan. It reads identification, floors, the current floor index,
 * the base path and wall surfaces from native code. Floors can be reached by position
 * (getFloorCount, getFloorAt), by floor type code (getFloor, doesFloorExists) or as a whole Floors
 * collection. Every returned object is wrapped without ownership, and the wrapper is null when
 * native code gives address 0. getFloorInformation fills a caller-built FloorInformation in place;
 * its getters read the totals back.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A loaded plan: its identification, floors and surface totals.
 */
public class PlanData {
  /**
   * The native plan's address. PlanManager's loadPlan, createPlan and duplicatePlan build wrappers
   * that do not own it.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlanData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlanData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and a caller cannot both free the plan. The flag drops before
   * the native delete, and the address is zeroed even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_PlanData(swigCPtr);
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

  public PlanIdentification identification() {
    long cPtr = swigJNI.PlanData_identification(swigCPtr, this);
    // A new non-owning wrapper on every call; null when native code returns address 0.
    return (cPtr == 0) ? null : new PlanIdentification(cPtr, false);
  }

  public long getFloorCount() {
    return swigJNI.PlanData_getFloorCount(swigCPtr, this);
  }

  public Floor getFloorAt(long index) {
    long cPtr = swigJNI.PlanData_getFloorAt(swigCPtr, this, index);
    // index is a long passed unchanged, and address 0 comes back as null rather than throwing.
    return (cPtr == 0) ? null : new Floor(cPtr, false);
  }

  /**
   * The plan's floor of floorType, or null.
   */
  public Floor getFloor(int floorType) {
    long cPtr = swigJNI.PlanData_getFloor(swigCPtr, this, floorType);
    return (cPtr == 0) ? null : new Floor(cPtr, false);
  }

  /**
   * floorType is the same int code that getFloor and addFloorWithType take.
   */
  public boolean doesFloorExists(int floorType) {
    return swigJNI.PlanData_doesFloorExists(swigCPtr, this, floorType);
  }

  /**
   * The plan takes floor, which the caller no longer owns.
   */
  public void addFloorWithType(Floor floor, int floorType) {
    // This passes the floor's address and object only. It does not change the Floor wrapper's own
    // ownership flag, and Floor.getCPtr sends 0 for a null floor.
    swigJNI.PlanData_addFloorWithType(swigCPtr, this, Floor.getCPtr(floor), floor, floorType);
  }

  public Floors getFloors() {
    long cPtr = swigJNI.PlanData_getFloors(swigCPtr, this);
    // The collection is wrapped without ownership, so deleting it never frees the plan's floors.
    return (cPtr == 0) ? null : new Floors(cPtr, false);
  }

  public long getCurrentFloorIdx() {
    return swigJNI.PlanData_getCurrentFloorIdx(swigCPtr, this);
  }

  public String getBasePath() {
    return swigJNI.PlanData_getBasePath(swigCPtr, this);
  }

  public double computeWallsSurface() {
    // computeWallsSurfaceWithoutOp is a separate native call; both return the native double
    // unchanged.
    return swigJNI.PlanData_computeWallsSurface(swigCPtr, this);
  }

  public double computeWallsSurfaceWithoutOp() {
    return swigJNI.PlanData_computeWallsSurfaceWithoutOp(swigCPtr, this);
  }

  /**
   * Fills info with the totals of the floors of its floor type.
   */
  public void getFloorInformation(PlanData.FloorInformation info) {
    // info works as input and output: the floor type given to its constructor is read by native
    // code, and the totals are read back through its getters afterward. Passing the object beside
    // its address keeps it alive during the call.
    swigJNI.PlanData_getFloorInformation(swigCPtr, this, PlanData.FloorInformation.getCPtr(info), info);
  }

  /**
   * Totals of one kind of floor, filled by PlanData.getFloorInformation.
   */
  public static class FloorInformation {
    /**
     * Address of the native record. Records from the int constructor are owned; those built from a
     * raw address keep the flag passed in.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public FloorInformation(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(PlanData.FloorInformation obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees the record only if owned, clearing the flag first so a second call or the finalizer
     * does nothing more.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_PlanData_FloorInformation(swigCPtr);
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
     * floorType is a FloorType code.
     */
    public FloorInformation(int floorType) {
      // Builds a new native record that this wrapper owns, so delete or finalization frees it.
      this(swigJNI.new_PlanData_FloorInformation__SWIG_1(floorType), true);
    }

    public int getRoomCount() {
      // Each getter returns one native field as is; roomCount and the other counts are ints, and
      // the surfaces, volume and perimeter are doubles.
      return swigJNI.PlanData_FloorInformation_roomCount_get(swigCPtr, this);
    }

    public int getWindowCount() {
      return swigJNI.PlanData_FloorInformation_windowCount_get(swigCPtr, this);
    }

    public int getOfficeOrBedroom() {
      return swigJNI.PlanData_FloorInformation_officeOrBedroom_get(swigCPtr, this);
    }

    public int getConferenceOrBathroom() {
      return swigJNI.PlanData_FloorInformation_conferenceOrBathroom_get(swigCPtr, this);
    }

    public double getSurfaceWithWallsSum() {
      return swigJNI.PlanData_FloorInformation_surfaceWithWallsSum_get(swigCPtr, this);
    }

    public double getSurfaceWithInteriorWallsSum() {
      return swigJNI.PlanData_FloorInformation_surfaceWithInteriorWallsSum_get(swigCPtr, this);
    }

    public double getSurfaceWithoutWallsSum() {
      return swigJNI.PlanData_FloorInformation_surfaceWithoutWallsSum_get(swigCPtr, this);
    }

    public double getVolumeSum() {
      return swigJNI.PlanData_FloorInformation_volumeSum_get(swigCPtr, this);
    }

    public double getExteriorPerimeter() {
      return swigJNI.PlanData_FloorInformation_exteriorPerimeter_get(swigCPtr, this);
    }

    public int getFloorType() {
      // Returns the floor type code held by the record, as set by the int constructor.
      return swigJNI.PlanData_FloorInformation_floorType_get(swigCPtr, this);
    }
  }
}
