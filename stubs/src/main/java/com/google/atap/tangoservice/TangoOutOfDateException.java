package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the device's Tango service is older than this client library.
 */
public class TangoOutOfDateException extends TangoException
{
    public TangoOutOfDateException(String message)
    {
        super(message);
    }
}
