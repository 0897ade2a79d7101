package com.google.atap.tango;

import java.io.File;

/**
 * Stand-in for the Tango client library loader: this machine is no Tango device. It acts as one
 * when given a recorded capture to play back (the setting sRecording, a file path, from the system
 * property tango.recording; see com.google.atap.tangoservice.Tango).
 */
public class TangoClientLibLoader
{
    public static String sRecording = System.getProperty("tango.recording", "");

    public static boolean loadedSuccessfully()
    {
        return sRecording != null && new File(sRecording).isFile();
    }
}
