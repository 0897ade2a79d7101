package com.evravio.magicplan.capture;

import android.opengl.Matrix;

import com.google.atap.tangoservice.TangoPoseData;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Measurement of a wall.
 */
public class TangoWallMeasurement {
    // Timestamp of the measurement.
    private double mTimestamp = Double.MAX_VALUE;

    // Device extrinsic pose.
    private TangoDeviceExtrinsics mDeviceExtrinsics = null;

    // Wall pose and transform.
    private TangoPoseData mAdfTDevicePose = null;
    private TangoPoseData mAdfTPlanePose = null;
    private Vector3 mWallPositionInAdf = null;
    private Quaternion mWallOrientationInAdf = null;
    private Vector3 mWallNormalInAdf = null;
    /**
     * The plane equation is n · x + d = 0 with n the wall normal; this holds d.
     */
    private double mWallScalarInAdf = 0.0;

    private float[] mOpenGlTDepthTransform = null;
    private float[] mOpenGlTPlaneTransform = null;
    private Vector3 mWallPositionInOpenGL = null;
    private Quaternion mWallOrientationInOpenGL = null;

    private Vector3 mWallNormalInOpenGL = null;
    private double mWallScalarInOpenGL = 0.0;


    /**
     * Create wall measurement from device pose.
     * @param timestamp timestamp of measurement
     * @param adfTDevicePose device pose in ADF
     * @param adfTPlanePose plane pose in ADF
     * @param openGlTDepthTransform OpenGL to depth
     * @param openGlTPlaneTransform OpenGL to plane
     */
    public TangoWallMeasurement(double timestamp, TangoPoseData adfTDevicePose, TangoPoseData adfTPlanePose,
                                float[] openGlTDepthTransform, float[] openGlTPlaneTransform) {
        // Each pose field must be set before the compute call that reads it; a null plane pose or
        // transform leaves the matching position, orientation, normal and scalar null.
        mTimestamp = timestamp;
        mAdfTDevicePose = adfTDevicePose;
        mAdfTPlanePose = adfTPlanePose;
        computeWallEquationInAdf();
        mOpenGlTDepthTransform = openGlTDepthTransform;
        mOpenGlTPlaneTransform = openGlTPlaneTransform;
        computeWallEquationInOpenGL();
    }

    /**
     * Create wall measurement from a point and a normal in the depth frame.
     * @param timestamp timestamp of measurement
     * @param deviceExtrinsics device pose in the extrinsics world
     * @param adfTDevicePose device pose in ADF
     * @param openGlTDepthTransform depth pose in OpenGL world.
     * @param point point lying on the wall for measurement referenced in depth frame
     * @param normal normal of the wall for measurement referenced in the depth frame
     */
    public TangoWallMeasurement(double timestamp, TangoDeviceExtrinsics deviceExtrinsics, TangoPoseData adfTDevicePose,
                                float[] openGlTDepthTransform, double[] point, double[] normal) {
        mTimestamp = timestamp;
        // Extrinsics, device pose and depth transform must be assigned before the compute calls
        // that read them. With a null point or normal, the plane pose, plane transform and both
        // wall equations stay null.
        mDeviceExtrinsics = deviceExtrinsics;
        mAdfTDevicePose = adfTDevicePose;
        computePlanePoseInAdf(point, normal);
        mOpenGlTDepthTransform = openGlTDepthTransform;
        computePlaneTransformInOpenGL(point, normal);
    }

    /**
     * Get the timestamp for the measurement.
     *
     * @return the timestamp for the measurement
     */
    public double getTimeStamp() {
        return mTimestamp;
    }

    /**
     * Get positions of the IMU, color and depth camera.
     *
     * @return device extrinsics positions
     */
    public TangoDeviceExtrinsics getDeviceExtrinsics() {
        return mDeviceExtrinsics;
    }

    /**
     * Get device pose in ADF.
     *
     * @return device pose in ADF
     */
    public TangoPoseData getDevicePoseInAdf() {
        return mAdfTDevicePose;
    }


    /**
     * Get plane pose in ADF.
     *
     * @return plane pose transform in ADF
     */
    public TangoPoseData getPlanePoseInAdf() {
        return mAdfTPlanePose;
    }


    /**
     * Get measured wall position in ADF.
     *
     * @return wall position in ADF
     */
    public Vector3 getWallPositionInAdf() {
        return mWallPositionInAdf;
    }

    /**
     * Get measured orientation in ADF.
     *
     * @return plane orientation in ADF
     */
    public Quaternion getWallOrientationInAdf() {
        return mWallOrientationInAdf;
    }

    /**
     * Get measured wall normal in ADF.
     *
     * @return wall normal in ADF
     */
    public Vector3 getWallNormalInAdf() {
        return mWallNormalInAdf;
    }

    /**
     * Get the scalar term of the measured plane equation in ADF.
     *
     * @return plane equation scalar in ADF
     */
    public double getWallScalarInAdf() {
        return mWallScalarInAdf;
    }

    /**
     * Get measured surface position and orientation in OpenGL world frame.
     *
     * @return the position and orientation of plane in OpenGL world frame
     */
    public float[] getPlaneTransformInOpenGL() {
        return mOpenGlTPlaneTransform;
    }

    /**
     * Get depth camera pose in the OpenGL world frame.
     *
     * @return depth camera pose in OpenGL world frame
     */
    public float[] getDepthTransformInOpenGL() {
        return mOpenGlTDepthTransform;
    }


    /**
     * Get measured wall position in OpenGL.
     *
     * @return wall position in OpenGL
     */
    public Vector3 getWallPositionInOpenGL() {
        return mWallPositionInOpenGL;
    }

    /**
     * Get measured orientation in OpenGL.
     *
     * @return plane orientation in OpenGL
     */
    public Quaternion getWallOrientationInOpenGL() {
        return mWallOrientationInOpenGL;
    }

    /**
     * Get measured wall normal in OpenGL.
     *
     * @return wall normal in OpenGL
     */
    public Vector3 getWallNormalInOpenGL() {
        return mWallNormalInOpenGL;
    }

    /**
     * Get the scalar term of the measured plane equation in OpenGL.
     *
     * @return plane equation scalar in OpenGL
     */
    public double getWallScalarInOpenGL() {
        return mWallScalarInOpenGL;
    }

    /**
     * Get a value indicating whether the plane is horizontal or not
     *
     * @return true if plane is horizontal, false otherwise
     */
    public boolean isHorizontal() {
        // Normals here are unit length, being a rotated +Z, so acos of the dot is the angle in
        // degrees; within 15 of up or down counts as horizontal. E.g. a Y component of 0.97 is
        // about 14 degrees.
        double qUpAngle =
                Math.acos(this.getWallNormalInOpenGL().dot(Vector3.Y)) * (180.0 / Math.PI);
        double qDownAngle =
                Math.acos(this.getWallNormalInOpenGL().dot(Vector3.NEG_Y)) * (180.0 / Math.PI);
        return Math.abs(qUpAngle) < 15.0 || Math.abs(qDownAngle) < 15.0;
    }

    /**
     * Get a value indicating whether the plane is parallel to floor or not
     *
     * @return true if plane is parallel to floor, false otherwise
     */
    public boolean isParallelToFloor() {
        boolean result = false;
        if (this.isHorizontal()) {
            double dot = Vector3.dot(this.getWallNormalInOpenGL(), Vector3.Y);
            // A horizontal plane whose normal points up (+Y in OpenGL) is a floor; pointing down
            // makes it a ceiling.
            result = dot >= 0;
        }
        return result;
    }


    /**
     * Get a value indicating whether the plane is parallel to ceiling or not
     *
     * @return true if plane is parallel to ceiling, false otherwise
     */
    public boolean isParallelToCeiling() {
        boolean result = false;
        if (this.isHorizontal()) {
            double dot = Vector3.dot(this.getWallNormalInOpenGL(), Vector3.Y);
            result = dot < 0;
        }
        return result;
    }


    //                       Computes transforms in ADF area description space.                       //

    /**
     * Compute the transform of the wall in the ADF frame.
     *
     * @param point point lying on the wall
     * @param normal normal of the measured plane
     */
    private void computePlanePoseInAdf(double[] point, double[] normal) {
        if (point != null && normal != null) {
            mAdfTPlanePose = computePlanePoseInAdf(mDeviceExtrinsics, mAdfTDevicePose, point, normal);
            computeWallEquationInAdf();
        }
    }

    /**
     * Compute the transform of a plane in the ADF space.
     *
     * @param deviceExtrinsics positions of the IMU, color and depth camera
     * @param adfTdevicePose pose of the device in ADF
     * @param point point in depth frame coordinates that lies on the plane
     * @param normal of the measured plane
     * @return pose in ADF
     */
    public static TangoPoseData computePlanePoseInAdf(final TangoDeviceExtrinsics deviceExtrinsics,
                                                final TangoPoseData adfTdevicePose,
                                                double[] point, double[] normal) {
        TangoPoseData result = null;
        // Returns null unless all four inputs are non-null.
        if (deviceExtrinsics != null && adfTdevicePose != null && point != null && normal != null) {

            // Get the transform from ADF to device.
            Matrix4 adfTdevice = new Matrix4(TangoUtils.tangoPoseToMatrix(adfTdevicePose));

            // Extract world to device rotation.
            final Vector3 devicePosition = adfTdevice.getTranslation();
            final Quaternion deviceOrientation = new Quaternion().fromMatrix(adfTdevice);
            final Vector3 deviceNormal = new Vector3(0.0, 0.0, 1.0);
            deviceNormal.rotateBy(deviceOrientation);

            // Fit transform such that Z is normal of the plane.
            final Vector3 depthUp = TangoUtils.TANGO_WORLD_UP.clone();  // Assuming gravity.
            // Cloned so adfTdevice survives for the product below. adfTdevice times deviceTDepth
            // is the depth camera in ADF; its inverse maps ADF into the depth frame, so world up
            // comes out in depth coordinates, the frame point and normal are given in.
            final Matrix4 depthTAdf = adfTdevice.clone().multiply(deviceExtrinsics.getDeviceTDepthCamera()).inverse();
            depthTAdf.rotateVector(depthUp);
            final Matrix4 depthTplane = TangoUtils.matrixFromPointNormalUp(point, normal, depthUp);
            // Chains ADF, device, depth and plane. multiply changes adfTdevice in place, so this
            // must be its last use.
            final Matrix4 adfTplane = adfTdevice.multiply(deviceExtrinsics.getDeviceTDepthCamera()).multiply(depthTplane);
            result = TangoUtils.matrixToTangoPose(adfTplane);
            // Plane poses are labelled area description to device, the same frames update uses
            // when it rebuilds the pose.
            result.baseFrame = TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION;
            result.targetFrame = TangoPoseData.COORDINATE_FRAME_DEVICE;
        }
        return result;
    }

    /**
     * Update plane pose in ADF from new device pose.
     *
     * @param adfTDevicePose new device pose in ADF
     */
    public void update(TangoPoseData adfTDevicePose) {
        // A null pose is ignored. Otherwise both stored poses must already be set.
        if (adfTDevicePose != null) {
            final Matrix4 worldTDevice = TangoUtils.tangoPoseToMatrix(mAdfTDevicePose);
            final Matrix4 newWorldTDevice = TangoUtils.tangoPoseToMatrix(adfTDevicePose);
            final Matrix4 worldTPlane = TangoUtils.tangoPoseToMatrix(mAdfTPlanePose);
            // Keeps the plane fixed relative to the device: new device pose times the plane as
            // seen from the old device pose. The stored device pose is replaced only after this
            // uses it.
            final Matrix4 newWorldTPlane = newWorldTDevice.multiply(worldTDevice.inverse().multiply(worldTPlane));

            mAdfTDevicePose = adfTDevicePose;
            mAdfTPlanePose = TangoUtils.matrixToTangoPose(newWorldTPlane);
            mAdfTPlanePose.baseFrame = TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION;
            mAdfTPlanePose.targetFrame = TangoPoseData.COORDINATE_FRAME_DEVICE;

            computeWallEquationInAdf();
        }
    }

    /**
     * Compute plane equation from the plane pose in ADF.
     */
    private void computeWallEquationInAdf() {
        if (mAdfTPlanePose != null) {
            final Matrix4 adfTWallMatrix = TangoUtils.tangoPoseToMatrix(mAdfTPlanePose);
            mWallPositionInAdf = adfTWallMatrix.getTranslation();
            mWallOrientationInAdf = new Quaternion().fromMatrix(adfTWallMatrix);
            mWallNormalInAdf = new Vector3(0.0, 0.0, 1.0);
            mWallNormalInAdf.rotateBy(mWallOrientationInAdf);
            // d = -n · p so every wall point x satisfies n · x + d = 0; e.g. n = (0, 1, 0) and p =
            // (0, 2, 0) give d = -2.
            mWallScalarInAdf = -Vector3.dot(mWallNormalInAdf, mWallPositionInAdf);
        }
    }

    //                       Computes transforms in OpenGL world space.                               //

    /**
     * Compute the transform of a plane in the OpenGL space.
     *  @param point point in depth frame coordinates that lies on the plane
     * @param normal of the measured plane
     */
    private void computePlaneTransformInOpenGL(double[] point, double[] normal) {
        if (point != null && normal != null) {
            mOpenGlTPlaneTransform = computePlaneTransformInOpenGL(mOpenGlTDepthTransform, point, normal);
            computeWallEquationInOpenGL();
        }
    }

    /**
     * Compute the transform of a plane in the OpenGL space.
     *
     * @param openGlTdepth pose of the device depth camera in OpenGL frame
     * @param point point in depth frame coordinates that lies on the plane
     * @param normal of the measured plane
     * @return position and orientation of plane in OpenGLWorld frame
     */
    public static float[] computePlaneTransformInOpenGL(final float[] openGlTdepth, double[] point, double[] normal) {
        float[] result = null;
        if (openGlTdepth != null && point != null && normal != null) {
            // w = 0 marks a direction, so only the rotation of the inverse acts on it.
            final float[] openGlUp = new float[]{ 0.0f, 1.0f, 0.0f, 0.0f };
            final float depthTOpenGl_array[] = new float[16];
            // The inverse maps the OpenGL world into the depth frame, so up comes out in depth
            // coordinates like point and normal.
            Matrix.invertM(depthTOpenGl_array, 0, openGlTdepth, 0);
            final float[] depthUp = new float[4];
            Matrix.multiplyMV(depthUp, 0, depthTOpenGl_array, 0, openGlUp, 0);
            // Narrowed to float to match depthUp for the float overload.
            final float[] floatPoint = new float[] { (float) point[0], (float) point[1], (float) point[2] };
            final float[] floatNormal = new float[] { (float) normal[0], (float) normal[1], (float) normal[2] };
            final float[] depthTplane = TangoUtils.matrixFromPointNormalUp(floatPoint, floatNormal, depthUp);
            result = new float[ 16 ];
            // android.opengl.Matrix uses column-major 4x4 arrays; result = openGlTdepth *
            // depthTplane places the plane in the OpenGL world.
            Matrix.multiplyMM(result, 0, openGlTdepth, 0, depthTplane, 0);
        }
        return result;
    }

    /**
     * Compute plane equation from the plane pose in OpenGL.
     */
    private void computeWallEquationInOpenGL() {
        if (mOpenGlTPlaneTransform != null) {
            final Matrix4 openGlTWallMatrix = new Matrix4(mOpenGlTPlaneTransform);
            mWallPositionInOpenGL = openGlTWallMatrix.getTranslation();
            mWallOrientationInOpenGL = new Quaternion().fromMatrix(openGlTWallMatrix).conjugate();
            mWallNormalInOpenGL = new Vector3(0.0, 0.0, 1.0);
            mWallNormalInOpenGL.rotateBy(mWallOrientationInOpenGL);
            mWallScalarInOpenGL = -Vector3.dot(mWallNormalInOpenGL, mWallPositionInOpenGL);
        }
    }


    /**
     * Update measured plane pose in OpenGL world frame from new device pose.
     *
     * @param openGlTDepth new depth pose in OpenGL world frame
     */
    public void update(float[] openGlTDepth) {
        if (openGlTDepth != null) {
            final float depthTOpenGl_array[] = new float[16];
            // Relies on the stored depth transform: new * old^-1 moves everything as the depth
            // camera moved, keeping the plane fixed relative to it. The stored transform is
            // replaced only afterwards.
            Matrix.invertM(depthTOpenGl_array, 0, mOpenGlTDepthTransform, 0);
            final float newOpenGlTOldOpenGl_array[] = new float[16];
            Matrix.multiplyMM(newOpenGlTOldOpenGl_array, 0, openGlTDepth, 0, depthTOpenGl_array, 0);
            final float openGlTPlane_array[] = new float[16];
            Matrix.multiplyMM(openGlTPlane_array, 0, newOpenGlTOldOpenGl_array, 0, mOpenGlTPlaneTransform, 0);

            mOpenGlTPlaneTransform = openGlTPlane_array;
            mOpenGlTDepthTransform = openGlTDepth;

            computeWallEquationInOpenGL();
        }
    }

    /**
     * Intersect two plane measurements.
     *
     * @param otherWallMeasurement measured surface to intersect with current one.
     * @return the point at which the two plane intersect
     */
    public Vector3 intersect(TangoWallMeasurement otherWallMeasurement) {
        // Compute the transform that express the second plane in the first plane coordinate system.
        float[] openGlTPlane = getPlaneTransformInOpenGL();
        // Both measurements must have a plane transform; it is null when the measurement was built
        // from a null point or normal.
        float[] openGlTOtherPlane = otherWallMeasurement.getPlaneTransformInOpenGL();
        final float planeTOpenGl_array[] = new float[16];
        Matrix.invertM(planeTOpenGl_array, 0, openGlTPlane, 0);
        final float firstPlaneTsecondPlane_array[] = new float[16];
        Matrix.multiplyMM(firstPlaneTsecondPlane_array, 0, planeTOpenGl_array, 0, openGlTOtherPlane, 0);

        // Follow the X axis of the second plane from its position to the point where
        // its Z coordinate in the first plane frame is zero.
        float[] wallPsecond = new float[3];
        // Column-major layout: entries 12 to 14 are the second plane's origin and 0 to 2 its X
        // axis, both in the first plane's frame.
        wallPsecond[0] = firstPlaneTsecondPlane_array[12];
        wallPsecond[1] = firstPlaneTsecondPlane_array[13];
        wallPsecond[2] = firstPlaneTsecondPlane_array[14];
        float[] wallTXsecond = new float[3];
        wallTXsecond[0] = firstPlaneTsecondPlane_array[0];
        wallTXsecond[1] = firstPlaneTsecondPlane_array[1];
        wallTXsecond[2] = firstPlaneTsecondPlane_array[2];
        float[] wallPintersection = new float[4];
        // Solves p + t·x with z = 0, so t = -pz/xz. E.g. p = (1, 0, 2), x = (1, 0, -1) gives 3.
        // Only the X coordinate in the first plane is kept; an X axis with xz = 0 divides by zero.
        wallPintersection[0] = wallPsecond[0] - (wallTXsecond[0] / wallTXsecond[2]) * wallPsecond[2];
        wallPintersection[1] = 0.0f;
        wallPintersection[2] = 0.0f;
        // w = 1 so the plane's translation applies when mapping back to the world.
        wallPintersection[3] = 1.0f;

        // Transform wall intersection back to OpenGL world coordinates.
        float[] worldPIntersection = new float[4];
        Matrix.multiplyMV(worldPIntersection, 0, openGlTPlane, 0, wallPintersection, 0);

        return new Vector3(worldPIntersection[0], worldPIntersection[1], worldPIntersection[2]);
    }
}
