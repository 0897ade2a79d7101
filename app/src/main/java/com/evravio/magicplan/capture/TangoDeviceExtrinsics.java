package com.evravio.magicplan.capture;

import com.google.atap.tangoservice.TangoPoseData;

import org.rajawali3d.math.Matrix4;

/**
 * Extrinsic matrix of coming from Tango service.
 */
class TangoDeviceExtrinsics {
    private Matrix4 mImuTDevice = null;
    private Matrix4 mImuTColorCamera = null;
    private Matrix4 mImuTDepthCamera = null;
    private Matrix4 mDeviceTColorCamera = null;
    private Matrix4 mDeviceTDepthCamera = null;

    /**
     * Create new extrinsics lists.
     *
     * @param imuTDevicePose        extrinsics pose of IMU w.r.t. device.
     * @param imuTColorCameraPose   extrinsics pose of IMU w.r.t. color camera.
     * @param imuTDepthCameraPose   extrinsics pose of IMU w.r.t. depth camera.
     */
    public TangoDeviceExtrinsics(TangoPoseData imuTDevicePose, TangoPoseData imuTColorCameraPose,
                                 TangoPoseData imuTDepthCameraPose) {
        // Rajawali's inverse and multiply change the matrix they are called on and return it, so
        // deviceTImu is a fresh matrix that later steps consume.
        Matrix4 deviceTImu = TangoUtils.tangoPoseToMatrix(imuTDevicePose).inverse();
        Matrix4 imuTColorCamera = TangoUtils.tangoPoseToMatrix(imuTColorCameraPose);
        Matrix4 imuTDepthCamera = TangoUtils.tangoPoseToMatrix(imuTDepthCameraPose);

        // Cloned because multiply overwrites deviceTImu, which the color product below still
        // needs; this line must stay before that one.
        mDeviceTDepthCamera = deviceTImu.clone().multiply(imuTDepthCamera);
        mDeviceTColorCamera = deviceTImu.multiply(imuTColorCamera);

        // Converted again from the pose, since the device matrix above was inverted and then
        // overwritten in place.
        mImuTDevice = TangoUtils.tangoPoseToMatrix(imuTDevicePose);
        mImuTColorCamera = TangoUtils.tangoPoseToMatrix(imuTColorCameraPose);
        mImuTDepthCamera = TangoUtils.tangoPoseToMatrix(imuTDepthCameraPose);
    }

    /**
     * Get IMU w.r.t. device matrix
     *
     * @return IMU w.r.t. device matrix
     */
    public Matrix4 getImuTDevice() {
        return mImuTDevice;
    }

    /**
     * Get IMU w.r.t. color camera matrix
     *
     * @return IMU w.r.t. color camera matrix
     */
    public Matrix4 getImuTColorCamera() {
        return mImuTColorCamera;
    }

    /**
     * Get IMU w.r.t. depth camera matrix
     * @return IMU w.r.t. depth camera matrix
     */
    public Matrix4 getImuTDepthCamera() {
        return mImuTDepthCamera;
    }

    /**
     * Get device w.r.t. color camera matrix
     * @return device w.r.t. color camera matrix
     */
    public Matrix4 getDeviceTColorCamera() {
        return mDeviceTColorCamera;
    }

    /**
     * Get device w.r.t. depth camera matrix
     * @return device w.r.t. depth camera matrix
     */
    public Matrix4 getDeviceTDepthCamera() {
        return mDeviceTDepthCamera;
    }
}
