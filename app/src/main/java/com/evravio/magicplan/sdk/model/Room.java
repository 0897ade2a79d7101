package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.swig.PMRoom;
import com.evravio.magicplan.sdk.swig.Vector2d;

/**
 * Java peer of a room of a floor; the floor owns the native room. Lengths in metres.
 */
public class Room extends NativeObject
{
    private static final long serialVersionUID = 1L;

    private final Floor mFloor;

    public Room(Floor floor, PMRoom room)
    {
        super(PMRoom.getCPtr(room));
        mFloor = floor;
    }

    @Override
    protected void createNative()
    {
    }

    @Override
    protected void destroyNative()
    {
    }

    public PMRoom getSwigRoom()
    {
        return new PMRoom(getNativeObject(), false);
    }

    public Floor getFloor()
    {
        return mFloor;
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
        Vector2d min = new Vector2d();
        Vector2d max = new Vector2d();
        getSwigRoom().computeBoundingBox(min, max);
        double[] dimensions = { max.x() - min.x(), max.y() - min.y() };
        min.delete();
        max.delete();
        return dimensions;
    }
}
