package com.bosch.mtprotocol;

/**
 * Stand-in for the Bosch measuring-tool protocol library (a device library that can't be had):
 * a message sent to or received from a laser meter.
 */
public interface MtMessage
{
}
