package com.google.atap.tango;

/**
 * Stand-in for the Tango client library loader: this machine is no Tango device, so the library
 * never loads.
 */
public class TangoClientLibLoader
{
    public static boolean loadedSuccessfully()
    {
        return false;
    }
}
