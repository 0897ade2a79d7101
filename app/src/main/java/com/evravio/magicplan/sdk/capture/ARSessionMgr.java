package com.evravio.magicplan.sdk.capture;

/**
 * The native capture session.
 */
public class ARSessionMgr
{
    public static native boolean Init(String model);
}
