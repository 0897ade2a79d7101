package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit: remembers the user e-mail that reports would carry; nothing is
 * sent.
 */
public class Crashlytics extends Kit
{
    private static String sUserEmail;

    /**
     * Only kept here, and nothing is sent; the real Crashlytics attaches this e-mail to the crash
     * reports it uploads.
     */
    public static void setUserEmail(String email)
    {
        sUserEmail = email;
    }
}
