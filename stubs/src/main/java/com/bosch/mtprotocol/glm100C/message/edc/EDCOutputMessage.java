package com.bosch.mtprotocol.glm100C.message.edc;

import com.bosch.mtprotocol.MtMessage;

/**
 * Stand-in for the Bosch measuring-tool protocol library: the EDC request of the GLM 50 C; a sync
 * control of 1 asks the device to send each new result, the device mode selects its measuring
 * mode.
 */
public class EDCOutputMessage implements MtMessage
{
    private int mSyncControl;
    private int mDevMode;

    public void setSyncControl(int syncControl)
    {
        mSyncControl = syncControl;
    }

    public void setDevMode(int devMode)
    {
        mDevMode = devMode;
    }

    public int getSyncControl()
    {
        return mSyncControl;
    }

    public int getDevMode()
    {
        return mDevMode;
    }
}
