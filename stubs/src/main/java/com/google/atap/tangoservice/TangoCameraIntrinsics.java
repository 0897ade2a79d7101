package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the pinhole model of a camera, in pixels.
 */
public class TangoCameraIntrinsics
{
    public static final int TANGO_CAMERA_COLOR = 0;

    public int width;
    public int height;
    public double fx;
    public double fy;
    public double cx;
    public double cy;
}
