/*
 * Records usage events and activity lifecycle moments by writing them to the Android log under one
 * tag; nothing is kept between calls. Sessions and pause/resume log only the class name of the
 * context or activity, and events log a name with their parameters. Because no state is held, the
 * calls can come in any order.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Usage events. No analytics service is configured in this build, so events and sessions go to
 * the log under the tag "Analytics".
 */
public class Analytics
{
    private static final String TAG = "Analytics";

    public static void init(Context context)
    {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void startSession(Context context)
    {
        Log.d(TAG, "start " + context.getClass().getSimpleName());
    }

    public static void stopSession(Context context)
    {
        Log.d(TAG, "stop " + context.getClass().getSimpleName());
    }

    public static void onResume(Activity activity)
    {
        Log.d(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity)
    {
        Log.d(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static void logEvent(String name, Map<String, String> params)
    {
        Log.i(TAG, name + " " + params);
    }

    /**
     * keysAndValues alternate: key1, value1, key2, value2...
     */
    public static void logEvent(String name, String... keysAndValues)
    {
        StringBuilder s = new StringBuilder("{");
        // Pairs are read two at a time; with an odd count the last key has no value and is
        // dropped, so logEvent("open", "plan", "3", "x") logs open {plan=3}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (i > 0) s.append(", ");
            s.append(keysAndValues[i]).append('=').append(keysAndValues[i + 1]);
        }
        Log.i(TAG, name + " " + s.append('}'));
    }
}
