/*
 * Runs Session.update on the calling thread, at most one at a time, then calls the listener before
 * returning. A static flag under the class lock makes an overlapping call return false at once.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;

/**
 * Brings the native session up to date before the plans are listed.
 */
public class SessionUpdater
{
    public interface Listener
    {
        void onUpdateDone();
    }

    private static boolean sUpdating = false;

    /**
     * False while another update runs: the caller tries again later. Otherwise the listener has
     * run when this returns.
     */
    public static boolean update(Activity activity, Listener listener)
    {
        synchronized (SessionUpdater.class) {
            if (sUpdating) return false;
            sUpdating = true;
        }
        try {
            Session.update();
        } finally {
            synchronized (SessionUpdater.class) {
                sUpdating = false;
            }
        }
        listener.onUpdateDone();
        return true;
    }
}
