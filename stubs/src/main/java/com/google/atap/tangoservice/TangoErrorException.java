package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the service failed to do what was asked.
 */
public class TangoErrorException extends TangoException
{
    public TangoErrorException(String message)
    {
        super(message);
    }
}
