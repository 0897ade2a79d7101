package com.bosch.mtprotocol;

/**
 * Stand-in for the Bosch measuring-tool protocol library: what a protocol reports to its
 * observers.
 */
public interface MtProtocol
{
    interface MTProtocolEvent
    {
    }

    interface MTProtocolEventObserver
    {
        void onEvent(MTProtocolEvent event);
    }
}
