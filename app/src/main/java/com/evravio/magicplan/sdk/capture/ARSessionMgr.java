/*
 * Java proxies for the engine's capture session. Get wraps the session's address, and
 * getM_videoCalibrationConfig wraps the address of its calibration settings. Neither proxy owns
 * memory. Init and ActivateCalibration are static calls straight into the engine.
 */
package com.evravio.magicplan.sdk.capture;

/**
 * The native capture session (SWIG-style proxy: the engine owns the objects).
 */
public class ARSessionMgr
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected ARSessionMgr(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static ARSessionMgr Get()
    {
        // A new non-owning proxy is made on every call.
        return new ARSessionMgr(nativeGet(), false);
    }

    public VideoCalibrationConfig getM_videoCalibrationConfig()
    {
        return new VideoCalibrationConfig(nativeGetVideoCalibrationConfig(swigCPtr), false);
    }

    public static native boolean Init(String model);

    /**
     * While on, the frames of the session count toward the camera calibration.
     */
    public static native void ActivateCalibration(boolean activate);

    public static class VideoCalibrationConfig
    {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected VideoCalibrationConfig(long cPtr, boolean cMemoryOwn)
        {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        /**
         * Writes the flag into the engine's configuration at once through the address.
         */
        public void setM_isActivated(boolean activated)
        {
            nativeSetActivated(swigCPtr, activated);
        }
    }

    private static native long nativeGet();
    private static native long nativeGetVideoCalibrationConfig(long session);
    private static native void nativeSetActivated(long config, boolean activated);
}
