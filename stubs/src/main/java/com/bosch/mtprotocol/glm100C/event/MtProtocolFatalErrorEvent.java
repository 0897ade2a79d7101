package com.bosch.mtprotocol.glm100C.event;

import com.bosch.mtprotocol.MtProtocol;

/**
 * Stand-in for the Bosch measuring-tool protocol library: the device sent a frame that can't be
 * read, a frame could not be sent, or no reply came in time.
 */
public class MtProtocolFatalErrorEvent implements MtProtocol.MTProtocolEvent
{
}
