/*
 * Wraps a native floor pointer and reaches it through a fresh non-owning swig proxy on each call,
 * so no Java object frees it; createNative and destroyNative do nothing. Rooms are wrapped the
 * same way. Moving a room changes both the native link and Room's Java back-reference. Statistics
 * come from the owning plan's data, looked up by this floor's type, so they need mPlan to be set.
 */
package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.swig.PlanData;

/**
 * Java peer of a floor of a loaded plan; the plan owns the native floor. A new floor belongs to a
 * plan once Plan.addFloor took it.
 */
public class Floor extends NativeObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Set by the wrapping constructor or by Plan.addFloor; a floor made with Floor(int) has null
     * here until then.
     */
    private Plan mPlan;

    public Floor(Plan plan, com.evravio.magicplan.sdk.swig.Floor floor)
    {
        super(com.evravio.magicplan.sdk.swig.Floor.getCPtr(floor));
        mPlan = plan;
    }

    /**
     * A new floor of floorType (swig FloorType values), empty.
     */
    public Floor(int floorType)
    {
        super(newFloor(floorType));
    }

    private static long newFloor(int floorType)
    {
        com.evravio.magicplan.sdk.swig.Floor floor = new com.evravio.magicplan.sdk.swig.Floor(floorType);
        // Ownership false stops the swig proxy from freeing the native floor when the proxy is
        // collected, so the pointer stays valid for this peer.
        floor.setOwnership(false);
        return com.evravio.magicplan.sdk.swig.Floor.getCPtr(floor);
    }

    @Override
    protected void createNative()
    {
    }

    @Override
    protected void destroyNative()
    {
    }

    com.evravio.magicplan.sdk.swig.Floor getSwigFloor()
    {
        // Ownership false: dropping this proxy leaves the native floor alone.
        return new com.evravio.magicplan.sdk.swig.Floor(getNativeObject(), false);
    }

    public Plan getPlan()
    {
        return mPlan;
    }

    void setPlan(Plan plan)
    {
        mPlan = plan;
    }

    public String getName()
    {
        return getSwigFloor().getLabel();
    }

    /**
     * The floor's level: -1 basement, 0 ground floor, 1 first floor...
     */
    public int getType()
    {
        return getSwigFloor().getFloorType();
    }

    public int getRoomCount()
    {
        return (int) getSwigFloor().getRoomCount();
    }

    public boolean isEmpty()
    {
        return getSwigFloor().isEmpty();
    }

    /**
     * The floor takes the room, once, from the floor that held it; the plan is saved.
     */
    public void addRoom(Room room)
    {
        // The native room is linked first, then the Java back-reference; both must change together
        // for Room.getFloor to match the native side.
        room.getSwigRoom().setFloor(getSwigFloor());
        room.setFloor(this);
    }

    /**
     * Takes the room out of this floor; dispose also lets its native room go.
     */
    public void removeRoom(Room room, boolean dispose)
    {
        room.getSwigRoom().setFloor(null);
        room.setFloor(null);
        if (dispose) {
            room.disposeNative();
        }
    }

    public Room getRoomAt(int index)
    {
        com.evravio.magicplan.sdk.swig.PMRoom room = getSwigFloor().getRoomAt(index);
        // Each call makes a new Room peer, so two calls for one index give different objects over
        // the same native room.
        return room == null ? null : new Room(this, room);
    }

    /**
     * Ground surface of the rooms, walls left out.
     */
    public double getSurface()
    {
        // The value comes from the plan statistics, so it matches getFloorStats and is not a sum
        // of Room.getSurface.
        return getFloorStats().areaWithoutWalls;
    }

    public double getPerimeter()
    {
        return getSwigFloor().computePerimeter();
    }

    public double getPerimeterWithoutDoors()
    {
        return getSwigFloor().computePerimeterWithoutDoors();
    }

    public double getWallsSurface()
    {
        return getSwigFloor().computeWallsSurface();
    }

    public double getWallsSurfaceWithoutOp()
    {
        return getSwigFloor().computeWallsSurfaceWithoutOp();
    }

    public Stats getFloorStats()
    {
        // Looks up the plan's information for this floor's type. info.delete frees the native
        // struct after the last read, so no field may be read after it.
        PlanData.FloorInformation info = new PlanData.FloorInformation(getSwigFloor().getFloorType());
        mPlan.getPlanData().getFloorInformation(info);
        Stats stats = new Stats();
        stats.areaSum = info.getSurfaceWithWallsSum();
        stats.areaWithInteriorWallsOnly = info.getSurfaceWithInteriorWallsSum();
        stats.areaWithoutWalls = info.getSurfaceWithoutWallsSum();
        stats.volume = info.getVolumeSum();
        stats.perimeter = info.getExteriorPerimeter();
        stats.rooms = info.getRoomCount();
        stats.windows = info.getWindowCount();
        // The engine counts bedrooms in residential plans and offices in the others, and likewise
        // bathrooms or conference rooms; each count stands for both names.
        stats.bedrooms = stats.offices = info.getOfficeOrBedroom();
        stats.bathrooms = stats.conferences = info.getConferenceOrBathroom();
        info.delete();
        return stats;
    }
}
