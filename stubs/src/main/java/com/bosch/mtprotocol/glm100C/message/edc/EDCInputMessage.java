package com.bosch.mtprotocol.glm100C.message.edc;

import com.bosch.mtprotocol.MtMessage;

/**
 * Stand-in for the Bosch measuring-tool protocol library: the device's EDC reply, carrying its
 * measured result in metres (0 when it has none).
 */
public class EDCInputMessage implements MtMessage
{
    private final float mResult;

    public EDCInputMessage(float result)
    {
        mResult = result;
    }

    public float getResult()
    {
        return mResult;
    }
}
