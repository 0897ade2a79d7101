package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): a service event, handed on to the UX
 * library. The recordings hold none, so the stand-in device never sends one.
 */
public class TangoEvent
{
}
