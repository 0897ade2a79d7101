package com.google.atap.tangoservice;

import java.nio.FloatBuffer;

/**
 * Stand-in for the Tango client library (see Tango): a depth point cloud, x, y, z of each point
 * in metres in the depth camera's frame (x right, y down, z forward).
 */
public class TangoXyzIjData
{
    public double timestamp;
    public int xyzCount;
    public FloatBuffer xyz;
}
