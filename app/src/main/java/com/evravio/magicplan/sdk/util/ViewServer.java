/*
 * Keeps one process-wide instance that records the open activities and which one has focus. All
 * access is synchronized on that instance or on the class, and get ignores its context argument.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the activity windows and of the focused one for view debugging.
 */
public class ViewServer
{
    private static ViewServer sServer;

    private final List<Activity> mWindows = new ArrayList<Activity>();
    private Activity mFocusedWindow;

    public static synchronized ViewServer get(Context context)
    {
        if (sServer == null) {
            sServer = new ViewServer();
        }
        return sServer;
    }

    public synchronized void addWindow(Activity activity)
    {
        // An activity is listed at most once; adding it again does nothing.
        if (!mWindows.contains(activity)) mWindows.add(activity);
    }

    public synchronized void removeWindow(Activity activity)
    {
        mWindows.remove(activity);
        // Removing the focused activity also clears the focus field, so the instance keeps no
        // reference to it.
        if (mFocusedWindow == activity) mFocusedWindow = null;
    }

    public synchronized void setFocusedWindow(Activity activity)
    {
        mFocusedWindow = activity;
    }
}
