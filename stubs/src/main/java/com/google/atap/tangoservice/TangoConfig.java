package com.google.atap.tangoservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tango client library (see Tango): the settings a connection is made with.
 */
public class TangoConfig
{
    private final Map<String, Boolean> mBooleans = new HashMap<String, Boolean>();

    public void putBoolean(String key, boolean value)
    {
        mBooleans.put(key, value);
    }

    boolean getBoolean(String key)
    {
        Boolean value = mBooleans.get(key);
        return value != null && value;
    }
}
