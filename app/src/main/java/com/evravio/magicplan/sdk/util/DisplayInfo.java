/*
 * Caches screen metrics and a phone/tablet classification in static fields that init fills from a
 * context's resources. Until init runs, the getters return width and height 0, density 1 and the
 * phone type, so dpToPx returns its input unchanged; isInitialized tells callers whether the
 * values are real. The Tango flag is independent of init and is only ever switched on, by
 * setDeviceTango.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size, density and device type, read once at start.
 */
public class DisplayInfo
{
    public static final int DEVICE_TYPE_PHONE = 0;
    public static final int DEVICE_TYPE_TABLET = 1;

    private static boolean sInitialized = false;
    private static boolean sDeviceTango = false;
    private static int sDeviceType = DEVICE_TYPE_PHONE;
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static float sScreenDensity = 1f;

    public static boolean isInitialized()
    {
        return sInitialized;
    }

    public static void init(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        sScreenDensity = metrics.density;
        // Tablets are the screens of at least 600 dp on their shortest side.
        Configuration configuration = context.getResources().getConfiguration();
        // For example, a display whose smallest width is 720 dp is a tablet, and one of 411 dp is
        // a phone.
        sDeviceType = configuration.smallestScreenWidthDp >= 600 ? DEVICE_TYPE_TABLET : DEVICE_TYPE_PHONE;
        sInitialized = true;
    }

    public static void setDeviceTango()
    {
        sDeviceTango = true;
    }

    public static boolean isDeviceTango()
    {
        return sDeviceTango;
    }

    /**
     * 0 for a phone, 1 for a tablet.
     */
    public static int getDeviceType()
    {
        return sDeviceType;
    }

    public static int getScreenWidth()
    {
        return sScreenWidth;
    }

    public static int getScreenHeight()
    {
        return sScreenHeight;
    }

    public static float getScreenDensity()
    {
        return sScreenDensity;
    }

    public static int dpToPx(int dp)
    {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp at 1.5 gives
        // 4.5, which rounds to 5.
        return Math.round(dp * sScreenDensity);
    }
}
