package com.evravio.magicplan.sdk.capture;

/**
 * The capture configuration of this device model held by the native engine.
 */
public class ARConfigMgr
{
    /**
     * From the known devices; false when the model is unknown.
     */
    public static native boolean InitConfig(String model, int major, int minor);

    public static native boolean InitConfigFromXmlFile(String path);
}
