package com.evravio.magicplan;

/**
 * Build flags of the app.
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
