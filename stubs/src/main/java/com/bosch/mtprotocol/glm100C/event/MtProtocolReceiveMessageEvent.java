package com.bosch.mtprotocol.glm100C.event;

import com.bosch.mtprotocol.MtMessage;
import com.bosch.mtprotocol.MtProtocol;

/**
 * Stand-in for the Bosch measuring-tool protocol library: a message came from the device.
 */
public class MtProtocolReceiveMessageEvent implements MtProtocol.MTProtocolEvent
{
    private final MtMessage mMessage;

    public MtProtocolReceiveMessageEvent(MtMessage message)
    {
        mMessage = message;
    }

    public MtMessage getMessage()
    {
        return mMessage;
    }
}
