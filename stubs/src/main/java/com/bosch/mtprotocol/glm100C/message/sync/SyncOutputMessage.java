package com.bosch.mtprotocol.glm100C.message.sync;

import com.bosch.mtprotocol.MtMessage;

/**
 * Stand-in for the Bosch measuring-tool protocol library: the sync request of the GLM 100 C; a
 * sync control of 1 asks the device to send each new result.
 */
public class SyncOutputMessage implements MtMessage
{
    private int mSyncControl;

    public void setSyncControl(int syncControl)
    {
        mSyncControl = syncControl;
    }

    public int getSyncControl()
    {
        return mSyncControl;
    }
}
