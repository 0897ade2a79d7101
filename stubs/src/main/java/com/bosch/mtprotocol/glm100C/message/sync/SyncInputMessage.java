package com.bosch.mtprotocol.glm100C.message.sync;

import com.bosch.mtprotocol.MtMessage;

/**
 * Stand-in for the Bosch measuring-tool protocol library: the device's Sync reply, carrying its
 * measured result in metres (0 when it has none).
 */
public class SyncInputMessage implements MtMessage
{
    private final float mResult;

    public SyncInputMessage(float result)
    {
        mResult = result;
    }

    public float getResult()
    {
        return mResult;
    }
}
