package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics native-crash kit; nothing is collected.
 */
public class CrashlyticsNdk extends Kit
{
}
