/*
 * Gathers static helpers for the capture view: pose-to-matrix and matrix-to-pose conversions, a
 * plane frame built from point, normal and up (in Rajawali and float-array forms, both through
 * planeAxes), the depth camera's OpenGL pose, and a pinhole projection. The depth-camera pose
 * composes OPENGL_T_TANGO_WORLD, the device pose and the device's extrinsics, so callers pass only
 * Tango data.
 */
package com.evravio.magicplan.capture;

import android.opengl.Matrix;

import com.google.atap.tangoservice.TangoPoseData;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Conversions between Tango poses, Rajawali matrices and OpenGL arrays. A pose (and its matrix)
 * maps points of its target frame into its base frame; matrices are column-major.
 */
final class TangoUtils {
    /**
     * Up in Tango's world frames (start of service, area description), whose Z axis points away
     * from gravity.
     */
    static final Vector3 TANGO_WORLD_UP = new Vector3(0.0, 0.0, 1.0);

    /** The OpenGL world has Y up: it is Tango's world turned so that X, Y, Z become X, Z, -Y. */
    private static final Matrix4 OPENGL_T_TANGO_WORLD = new Matrix4(new double[]{
            1, 0, 0, 0,
            0, 0, -1, 0,
            0, 1, 0, 0,
            0, 0, 0, 1});

    /**
     * Clip distances of the projection, in the units of the poses: nothing nearer than 0.1 or
     * farther than 100 is drawn.
     */
    private static final float NEAR_PLANE = 0.1f;
    private static final float FAR_PLANE = 100.0f;

    private TangoUtils() {
    }

    /**
     * The matrix of a pose: its rotation, then its translation.
     */
    static Matrix4 tangoPoseToMatrix(TangoPoseData pose) {
        Vector3 position = new Vector3(pose.translation[0], pose.translation[1], pose.translation[2]);
        // Tango gives x, y, z, w. Rajawali's setAll writes the rotation of the conjugate of the
        // quaternion it is given, so the conjugate goes in to get the pose's own rotation.
        Quaternion orientation = new Quaternion(pose.rotation[3], pose.rotation[0], pose.rotation[1], pose.rotation[2]).conjugate();
        // Unit scale, since a pose is rigid.
        return new Matrix4().setAll(position, new Vector3(1.0, 1.0, 1.0), orientation);
    }

    /**
     * The pose of a rigid matrix, valid; its frames are left for the caller to set.
     */
    static TangoPoseData matrixToTangoPose(Matrix4 matrix) {
        Vector3 position = matrix.getTranslation();
        // fromMatrix reads the rotation of the matrix as it is (no conjugate here).
        Quaternion orientation = new Quaternion().fromMatrix(matrix);
        TangoPoseData pose = new TangoPoseData();
        pose.translation = new double[]{position.x, position.y, position.z};
        // Stored in Tango's x, y, z, w order, unlike the w-first Quaternion constructor used in
        // tangoPoseToMatrix.
        pose.rotation = new double[]{orientation.x, orientation.y, orientation.z, orientation.w};
        // Marked valid because it comes from a matrix, not from tracking.
        pose.statusCode = TangoPoseData.POSE_VALID;
        return pose;
    }

    /**
     * The frame of a plane, in the frame its point and normal are given in: Z along the normal, Y
     * along up as projected on the plane, X = Y × Z, origin at the point. For a plane facing up or
     * down, Y follows the axis of the given frame that lies flattest in the plane instead.
     */
    static Matrix4 matrixFromPointNormalUp(double[] point, double[] normal, Vector3 up) {
        double[] axes = planeAxes(new double[]{normal[0], normal[1], normal[2]}, new double[]{up.x, up.y, up.z});
        double[] m = new double[16];
        // The 12 axis values fill columns 0 to 2 and column 3 gets the point, giving a
        // column-major rigid transform.
        System.arraycopy(axes, 0, m, 0, 12);
        m[12] = point[0];
        m[13] = point[1];
        m[14] = point[2];
        m[15] = 1.0;
        return new Matrix4(m);
    }

    /**
     * The same frame as an OpenGL array; up has a fourth component, which is not read.
     */
    static float[] matrixFromPointNormalUp(float[] point, float[] normal, float[] up) {
        double[] axes = planeAxes(new double[]{normal[0], normal[1], normal[2]}, new double[]{up[0], up[1], up[2]});
        float[] m = new float[16];
        for (int i = 0; i < 12; i++) {
            // Computed in double, narrowed to float only here.
            m[i] = (float) axes[i];
        }
        m[12] = point[0];
        m[13] = point[1];
        m[14] = point[2];
        m[15] = 1.0f;
        return m;
    }

    /**
     * Columns X, Y, Z of a plane frame (4 values each, the fourth 0).
     */
    private static double[] planeAxes(double[] normal, double[] up) {
        // The normal must have length: unit returns null for a zero one, and the next line then
        // throws.
        double[] z = unit(normal);
        // Up minus its part along the normal: e.g. normal (0, 0, 1) and up (0, 1, 1) give dot 1,
        // subtract (0, 0, 1), and leave Y = (0, 1, 0).
        double[] y = unit(minus(up, scaled(z, dot(up, z))));
        if (y == null) {
            // Up is along the normal: the frame axis nearest the plane gives Y instead.
            int flattest = 0;
            // Picks the axis with the smallest normal component; e.g. normal (0, 0, 1) gives 0,
            // the X axis, since ties keep the lower index.
            for (int i = 1; i < 3; i++) {
                if (Math.abs(z[i]) < Math.abs(z[flattest])) {
                    flattest = i;
                }
            }
            double[] axis = new double[3];
            axis[flattest] = 1.0;
            // The chosen axis projected onto the plane; it cannot vanish, because the smallest
            // component of a unit normal is at most 1/√3.
            y = unit(minus(axis, scaled(z, dot(axis, z))));
        }
        // X = Y × Z written out, making X, Y, Z a right-handed orthonormal basis.
        double[] x = {y[1] * z[2] - y[2] * z[1], y[2] * z[0] - y[0] * z[2], y[0] * z[1] - y[1] * z[0]};
        // Each fourth component is 0, marking the column as a direction.
        return new double[]{x[0], x[1], x[2], 0, y[0], y[1], y[2], 0, z[0], z[1], z[2], 0};
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static double[] scaled(double[] a, double s) {
        return new double[]{a[0] * s, a[1] * s, a[2] * s};
    }

    private static double[] minus(double[] a, double[] b) {
        return new double[]{a[0] - b[0], a[1] - b[1], a[2] - b[2]};
    }

    /** a at length 1; null if a has (almost) no length. */
    private static double[] unit(double[] a) {
        double length = Math.sqrt(dot(a, a));
        // The 1e-6 threshold treats near-zero vectors as having no direction, which is what sends
        // planeAxes to its fallback.
        return length < 1e-6 ? null : scaled(a, 1.0 / length);
    }

    /**
     * The pose in the OpenGL world of the depth camera, for a device pose in Tango's world. Its
     * orientation is the one Rajawali objects take (the conjugate of the matrix's rotation).
     */
    static Pose toDepthCameraOpenGlPose(TangoPoseData devicePose, TangoDeviceExtrinsics extrinsics) {
        // Multiplied left to right, a point in the depth camera frame goes to the device frame,
        // then to Tango's world, then to the OpenGL world.
        Matrix4 openGlTDepth = OPENGL_T_TANGO_WORLD.clone()
                .multiply(tangoPoseToMatrix(devicePose))
                .multiply(extrinsics.getDeviceTDepthCamera());
        // Conjugated after fromMatrix, which reads the matrix's own rotation.
        return new Pose(openGlTDepth.getTranslation(), new Quaternion().fromMatrix(openGlTDepth).conjugate());
    }

    /**
     * The OpenGL projection of a pinhole camera of that size (pixels) and those focal lengths and
     * principal point, with the image's Y axis pointing down.
     */
    static Matrix4 calculateProjectionMatrix(int width, int height, double fx, double fy, double cx, double cy) {
        // Image extents scaled to the near plane: e.g. width 640, cx 320 and fx 500 give left
        // -0.064 and right 0.064.
        float left = (float) (-cx / fx * NEAR_PLANE);
        float right = (float) ((width - cx) / fx * NEAR_PLANE);
        // Top uses +cy and bottom -(height - cy) because image rows grow downward while OpenGL's Y
        // grows up; e.g. height 480, cy 240 and fy 500 give top 0.048 and bottom -0.048.
        float top = (float) (cy / fy * NEAR_PLANE);
        float bottom = (float) (-(height - cy) / fy * NEAR_PLANE);
        float[] projection = new float[16];
        // frustumM takes left, right, bottom, top in that order and writes a column-major matrix.
        Matrix.frustumM(projection, 0, left, right, bottom, top, NEAR_PLANE, FAR_PLANE);
        return new Matrix4(projection);
    }
}
