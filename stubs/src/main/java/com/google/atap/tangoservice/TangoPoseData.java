package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the pose of the target frame in the base
 * frame at a time: it maps a point of the target frame into the base frame. Rotation as a unit
 * quaternion x, y, z, w.
 */
public class TangoPoseData
{
    public static final int COORDINATE_FRAME_START_OF_SERVICE = 1;
    public static final int COORDINATE_FRAME_AREA_DESCRIPTION = 2;
    public static final int COORDINATE_FRAME_DEVICE = 4;
    public static final int COORDINATE_FRAME_IMU = 5;
    public static final int COORDINATE_FRAME_CAMERA_COLOR = 8;
    public static final int COORDINATE_FRAME_CAMERA_DEPTH = 9;

    public static final int POSE_INVALID = 1;
    public static final int POSE_VALID = 2;

    public int statusCode = POSE_INVALID;
    public int baseFrame;
    public int targetFrame;
    public double timestamp;
    public double[] translation = { 0, 0, 0 };
    public double[] rotation = { 0, 0, 0, 1 };

    public float[] getTranslationAsFloats()
    {
        return new float[] { (float) translation[0], (float) translation[1], (float) translation[2] };
    }

    public float[] getRotationAsFloats()
    {
        return new float[] { (float) rotation[0], (float) rotation[1], (float) rotation[2], (float) rotation[3] };
    }
}
