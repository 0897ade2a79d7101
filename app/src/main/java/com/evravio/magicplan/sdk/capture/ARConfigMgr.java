/*
 * Java proxies for the engine's per-device capture configuration. Get wraps the engine's
 * configuration address, and the two getters wrap the addresses of its IMU and camera parts in new
 * proxies. None of the proxies owns memory, so each one reads live engine values through its
 * address on every call. The static natives load the configuration, either from a known device
 * model and OS version or from an XML file.
 */
package com.evravio.magicplan.sdk.capture;

/**
 * The capture configuration of this device model held by the native engine (SWIG-style proxy:
 * the engine owns the objects).
 */
public class ARConfigMgr
{
    /**
     * Native address of the wrapped configuration. It is transient, so it is lost on
     * serialization.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected ARConfigMgr(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static ARConfigMgr Get()
    {
        // Each call makes a new proxy around the same engine address.
        return new ARConfigMgr(nativeGet(), false);
    }

    public IMUConfig getM_imuConfig()
    {
        // The proxy reads through this address on every getter call, so it always sees current
        // engine values.
        return new IMUConfig(nativeGetImuConfig(swigCPtr), false);
    }

    public CameraConfig getM_cameraConfig()
    {
        return new CameraConfig(nativeGetCameraConfig(swigCPtr), false);
    }

    /**
     * From the known devices; false when the model is unknown.
     */
    public static native boolean InitConfig(String model, int major, int minor);

    /**
     * Loads the configuration from an XML file instead of from the model table.
     */
    public static native boolean InitConfigFromXmlFile(String path);

    public static native void SetNeedLandscapePortraitRotation(boolean needRotation);

    /**
     * The sampling of the accelerometer and gyroscope.
     */
    public static class IMUConfig
    {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected IMUConfig(long cPtr, boolean cMemoryOwn)
        {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        /** Seconds between two samples. */
        public double getM_period()
        {
            // For example, 0.01 means 100 samples per second.
            return nativeGetPeriod(swigCPtr);
        }
    }

    /**
     * The camera's frame width and its focal length, in pixels of that width.
     */
    public static class CameraConfig
    {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected CameraConfig(long cPtr, boolean cMemoryOwn)
        {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        public int getM_width()
        {
            return nativeGetWidth(swigCPtr);
        }

        public double getM_fovX()
        {
            // Worked example: with a width of 640 and a value of 500, the horizontal field of view
            // is 2·atan(320/500), which is about 65°.
            return nativeGetFovX(swigCPtr);
        }
    }

    /**
     * Each native below takes the address returned by the call before it in the chain:
     * configuration, then its part, then the field.
     */
    private static native long nativeGet();
    private static native long nativeGetImuConfig(long config);
    private static native long nativeGetCameraConfig(long config);
    private static native double nativeGetPeriod(long imuConfig);
    private static native int nativeGetWidth(long cameraConfig);
    private static native double nativeGetFovX(long cameraConfig);
}
