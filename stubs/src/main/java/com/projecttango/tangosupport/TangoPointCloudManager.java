package com.projecttango.tangosupport;

import com.google.atap.tangoservice.TangoXyzIjData;

/**
 * Stand-in for the Tango support library (see TangoSupport): keeps the latest depth point cloud.
 */
public class TangoPointCloudManager
{
    private TangoXyzIjData mLatest;

    public synchronized void updateXyzIj(TangoXyzIjData xyzIj)
    {
        mLatest = xyzIj;
    }

    public synchronized TangoXyzIjData getLatestXyzIj()
    {
        return mLatest;
    }
}
