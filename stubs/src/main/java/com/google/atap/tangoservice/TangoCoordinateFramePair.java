package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): a base frame and a target frame, as the
 * COORDINATE_FRAME_ values of TangoPoseData.
 */
public class TangoCoordinateFramePair
{
    public int baseFrame;
    public int targetFrame;

    public TangoCoordinateFramePair()
    {
    }

    public TangoCoordinateFramePair(int baseFrame, int targetFrame)
    {
        this.baseFrame = baseFrame;
        this.targetFrame = targetFrame;
    }
}
