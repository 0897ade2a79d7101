/*
 * Holds a native room pointer and reaches it through a new non-owning PMRoom proxy on each call. A
 * room built with Room() allocates its own native room in createNative and frees it in
 * destroyNative, while a room built from a floor's PMRoom only wraps it. Geometry getters pass
 * straight to the native compute methods, and the label is written as a form field value.
 */
package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.swig.FormValue;
import com.evravio.magicplan.sdk.swig.PMRoom;
import com.evravio.magicplan.sdk.swig.Vector2d;
import com.evravio.magicplan.sdk.swig.swig;

/**
 * Java peer of a room of a floor; the floor owns the native room. A new room owns its native room
 * until a floor takes it (Floor.addRoom). Lengths in metres.
 */
public class Room extends NativeObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Java side of the link that Floor.addRoom and removeRoom keep next to the native one.
     */
    private Floor mFloor;

    public Room(Floor floor, PMRoom room)
    {
        super(PMRoom.getCPtr(room));
        mFloor = floor;
    }

    /**
     * A new room of no floor yet.
     */
    public Room()
    {
        super();
    }

    @Override
    protected void createNative()
    {
        PMRoom room = new PMRoom();
        // Ownership false keeps the proxy from freeing the room; destroyNative frees it
        // explicitly.
        room.setOwnership(false);
        mNativeObject = PMRoom.getCPtr(room);
    }

    @Override
    protected void destroyNative()
    {
        // A proxy that owns the pointer, deleted at once, frees the native room.
        new PMRoom(mNativeObject, true).delete();
    }

    public PMRoom getSwigRoom()
    {
        return new PMRoom(getNativeObject(), false);
    }

    /**
     * The floor that last took the room (Floor.addRoom), null once it gave it back.
     */
    public Floor getFloor()
    {
        return mFloor;
    }

    void setFloor(Floor floor)
    {
        mFloor = floor;
    }

    /**
     * The type of the room's floor (swig FloorType values).
     */
    public int getFloorType()
    {
        return getSwigRoom().getFloorType();
    }

    public void setFloorType(int floorType)
    {
        getSwigRoom().setFloorType(floorType);
    }

    /**
     * One of the engine's room types (swig.getPMRoomType...).
     */
    public String getRoomType()
    {
        return getSwigRoom().getType();
    }

    public void setRoomType(String roomType)
    {
        getSwigRoom().setType(roomType);
    }

    /**
     * The label the user gave the room names it.
     */
    public String getRoomLabel()
    {
        // Returns the room's name as getName gives it, not a separate read of the label field.
        return getName();
    }

    public void setRoomLabel(String label)
    {
        PMRoom room = getSwigRoom();
        // The label goes in through a temporary FormValue, freed once setValue returns;
        // injectRoomProperties runs after the value is set.
        FormValue value = new FormValue(label);
        room.setValue(swig.getFieldLabel(), value);
        value.delete();
        room.injectRoomProperties();
    }

    public String getName()
    {
        return getSwigRoom().getName();
    }

    public double getSurface()
    {
        return getSwigRoom().computeArea();
    }

    public double getVolume()
    {
        return getSwigRoom().computeVolume();
    }

    public double getWallsSurface()
    {
        return getSwigRoom().computeWallsSurface();
    }

    public double getDoorsSurface()
    {
        return getSwigRoom().computeDoorsSurface();
    }

    public double getWindowsSurface()
    {
        return getSwigRoom().computeWindowsSurface();
    }

    public double getPerimeter()
    {
        return getSwigRoom().computePerimeter();
    }

    public double getPerimeterWithoutDoors()
    {
        return getSwigRoom().computePerimeterWithoutDoors();
    }

    /**
     * Width and length of the room's bounding box.
     */
    public double[] getMainDimensions()
    {
        // computeBoundingBox fills both corners, which are freed after use. Example: min (1, 2)
        // and max (5, 4.5) give {4.0, 2.5}.
        Vector2d min = new Vector2d();
        Vector2d max = new Vector2d();
        getSwigRoom().computeBoundingBox(min, max);
        double[] dimensions = { max.x() - min.x(), max.y() - min.y() };
        min.delete();
        max.delete();
        return dimensions;
    }
}
