package com.google.atap.tangoservice;

/**
 * Stand-in for the Tango client library (see Tango): the base of its errors. Unchecked, as the
 * app catches it around code that declares none.
 */
public class TangoException extends RuntimeException
{
    public TangoException(String message)
    {
        super(message);
    }
}
