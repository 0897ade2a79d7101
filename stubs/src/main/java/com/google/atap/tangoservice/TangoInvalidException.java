package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the request cannot be answered from what the device has.
 */
public class TangoInvalidException extends TangoException
{
    public TangoInvalidException(String message)
    {
        super(message);
    }
}
