package com.projecttango.tangosupport;

import com.google.atap.tangoservice.Tango;
import com.google.atap.tangoservice.TangoCameraIntrinsics;
import com.google.atap.tangoservice.TangoInvalidException;
import com.google.atap.tangoservice.TangoPoseData;
import com.google.atap.tangoservice.TangoXyzIjData;

import stubs.tango.Recording;

/**
 * Stand-in for the Tango support library, over the recording that the stand-in device plays
 * (com.google.atap.tangoservice.Tango): poses of the device's frames at a time, and a plane fitted
 * to the depth points seen around a point of the colour image.
 *
 * Engine 1 (OpenGL) gives the world with y up (x, z, -y of the area description), the colour
 * camera as the scene camera that draws it (looking along -z, y up), and the depth camera in the
 * frame its points are given in. Engine 0 gives the frames as Tango has them. Only the display
 * rotation 0 is known.
 */
public class TangoSupport
{
    private static final int ENGINE_OPENGL = 1;
    private static final double[] OPENGL_T_WORLD = { 1, 0, 0, 0, 0, 0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
    private static final double[] CAMERA_T_OPENGL_CAMERA = { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1 };

    public static class IntersectionPointPlaneModelPair
    {
        public double[] intersectionPoint;
        public double[] planeModel;
    }

    public static class TangoMatrixTransformData
    {
        public float[] matrix;
        public int statusCode = TangoPoseData.POSE_INVALID;
    }

    /**
     * Does nothing in this stub, whereas the support library's initialize sets up its native part
     * and must run before its other calls.
     */
    public static void initialize()
    {
    }

    /** The pose of a device or camera frame in a world frame at a time; null if none is known. */
    private static double[] transform(double timestamp, int baseFrame, int targetFrame, int engine)
    {
        Recording recording = Recording.sPlaying;
        int frame = Tango.frame(targetFrame);
        double[] device = recording == null ? null : recording.device(timestamp);
        if (device == null || frame < 0 || baseFrame == TangoPoseData.COORDINATE_FRAME_IMU) return null;
        double[] m = Recording.multiply(device, recording.inDevice(frame));
        if (engine == ENGINE_OPENGL) {
            m = Recording.multiply(OPENGL_T_WORLD, m);
            if (frame == Recording.COLOR) m = Recording.multiply(m, CAMERA_T_OPENGL_CAMERA);
        }
        return m;
    }

    /**
     * Every base frame but the IMU reads as the area description here, so start of service and
     * area description give the same pose, which the library keeps apart.
     */
    public static TangoPoseData getPoseAtTime(double timestamp, int baseFrame, int targetFrame, int engine, int displayRotation)
    {
        return Tango.pose(transform(timestamp, baseFrame, targetFrame, engine), baseFrame, targetFrame, timestamp);
    }

    public static TangoMatrixTransformData getMatrixTransformAtTime(double timestamp, int baseFrame, int targetFrame, int engine, int displayRotation)
    {
        TangoMatrixTransformData data = new TangoMatrixTransformData();
        double[] m = transform(timestamp, baseFrame, targetFrame, engine);
        if (m != null) {
            data.matrix = new float[16];
            for (int i = 0; i < 16; i++) data.matrix[i] = (float) m[i];
            data.statusCode = TangoPoseData.POSE_VALID;
        }
        return data;
    }

    /** The pose of frame 2 at time 2 in frame 1 at time 1, both seen from the area description. */
    public static TangoPoseData calculateRelativePose(double timestamp1, int frame1, double timestamp2, int frame2)
    {
        int world = TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION;
        double[] worldT1 = transform(timestamp1, world, frame1, 0);
        double[] worldT2 = transform(timestamp2, world, frame2, 0);
        double[] m = worldT1 == null || worldT2 == null ? null : Recording.multiply(Recording.invert(worldT1), worldT2);
        return Tango.pose(m, frame1, frame2, timestamp2);
    }

    /** The colour-camera pixel where a depth point shows, or null behind the camera. */
    private static double[] project(double[] colorTdepth, TangoCameraIntrinsics intrinsics, DepthPoint point)
    {
        double[] p = Recording.apply(colorTdepth, point.x, point.y, point.z, 1);
        if (p[2] <= 0) return null;
        return new double[] { intrinsics.fx * p[0] / p[2] + intrinsics.cx, intrinsics.fy * p[1] / p[2] + intrinsics.cy };
    }

    private static class DepthPoint
    {
        final float x, y, z;

        DepthPoint(TangoXyzIjData xyzIj, int i)
        {
            x = xyzIj.xyz.get(i * 3);
            y = xyzIj.xyz.get(i * 3 + 1);
            z = xyzIj.xyz.get(i * 3 + 2);
        }
    }

    private static double[] matrix(TangoPoseData pose)
    {
        if (pose == null || pose.statusCode != TangoPoseData.POSE_VALID) throw new TangoInvalidException("no pose");
        return Recording.matrix(pose.translation[0], pose.translation[1], pose.translation[2],
                pose.rotation[0], pose.rotation[1], pose.rotation[2], pose.rotation[3]);
    }

    /**
     * Fits a plane, by least squares, to the depth points that show within a quarter of the image
     * width of the pixel (u, v) (fractions of the image), and intersects it with the colour
     * camera's ray through that pixel. Both are given in the depth camera's frame; the plane as
     * a, b, c, d of ax + by + cz + d = 0, its normal toward the camera.
     */
    public static IntersectionPointPlaneModelPair fitPlaneModelNearClick(TangoXyzIjData xyzIj, TangoCameraIntrinsics intrinsics,
                                                                        TangoPoseData colorTdepthPose, float u, float v)
    {
        double[] colorTdepth = matrix(colorTdepthPose);
        double px = u * intrinsics.width, py = v * intrinsics.height, radius = intrinsics.width / 4.0;
        double[] sum = new double[3];
        double[] products = new double[6];
        int n = 0;
        for (int i = 0; i < xyzIj.xyzCount; i++) {
            DepthPoint point = new DepthPoint(xyzIj, i);
            double[] pixel = project(colorTdepth, intrinsics, point);
            if (pixel == null || Math.hypot(pixel[0] - px, pixel[1] - py) > radius) continue;
            double[] p = { point.x, point.y, point.z };
            for (int k = 0; k < 3; k++) sum[k] += p[k];
            products[0] += p[0] * p[0];
            products[1] += p[0] * p[1];
            products[2] += p[0] * p[2];
            products[3] += p[1] * p[1];
            products[4] += p[1] * p[2];
            products[5] += p[2] * p[2];
            n++;
        }
        if (n < 3) throw new TangoInvalidException("too few depth points near the click");
        double[] c = { sum[0] / n, sum[1] / n, sum[2] / n };
        double xx = products[0] / n - c[0] * c[0], xy = products[1] / n - c[0] * c[1], xz = products[2] / n - c[0] * c[2];
        double yy = products[3] / n - c[1] * c[1], yz = products[4] / n - c[1] * c[2], zz = products[5] / n - c[2] * c[2];
        // The normal is the direction of least spread: solved along the axis that the plane
        // spreads least along.
        double detX = yy * zz - yz * yz, detY = xx * zz - xz * xz, detZ = xx * yy - xy * xy;
        double[] normal;
        if (detX >= detY && detX >= detZ) {
            normal = new double[] { detX, xz * yz - xy * zz, xy * yz - xz * yy };
        } else if (detY >= detZ) {
            normal = new double[] { xz * yz - xy * zz, detY, xy * xz - yz * xx };
        } else {
            normal = new double[] { xy * yz - xz * yy, xy * xz - yz * xx, detZ };
        }
        double length = Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]);
        if (length == 0) throw new TangoInvalidException("the points near the click make no plane");
        double d = 0;
        for (int k = 0; k < 3; k++) {
            normal[k] /= length;
            d -= normal[k] * c[k];
        }
        if (d < 0) {
            for (int k = 0; k < 3; k++) normal[k] = -normal[k];
            d = -d;
        }
        // The ray from the colour camera through the pixel, in the depth frame.
        double[] depthTcolor = Recording.invert(colorTdepth);
        double[] origin = Recording.apply(depthTcolor, 0, 0, 0, 1);
        double[] ray = Recording.apply(depthTcolor, (px - intrinsics.cx) / intrinsics.fx, (py - intrinsics.cy) / intrinsics.fy, 1, 0);
        double along = normal[0] * ray[0] + normal[1] * ray[1] + normal[2] * ray[2];
        double t = -(normal[0] * origin[0] + normal[1] * origin[1] + normal[2] * origin[2] + d) / along;
        if (!(t > 0)) throw new TangoInvalidException("the plane is not in front of the camera");
        IntersectionPointPlaneModelPair pair = new IntersectionPointPlaneModelPair();
        pair.intersectionPoint = new double[] { origin[0] + t * ray[0], origin[1] + t * ray[1], origin[2] + t * ray[2] };
        pair.planeModel = new double[] { normal[0], normal[1], normal[2], d };
        return pair;
    }

    /** The depth point that shows nearest the pixel (u, v), in the depth camera's frame; null if none. */
    public static float[] getDepthAtPointNearestNeighbor(TangoXyzIjData xyzIj, TangoCameraIntrinsics intrinsics,
                                                         TangoPoseData colorTdepthPose, float u, float v)
    {
        double[] colorTdepth = matrix(colorTdepthPose);
        float[] nearest = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < xyzIj.xyzCount; i++) {
            DepthPoint point = new DepthPoint(xyzIj, i);
            double[] pixel = project(colorTdepth, intrinsics, point);
            if (pixel == null) continue;
            double distance = Math.hypot(pixel[0] - u * intrinsics.width, pixel[1] - v * intrinsics.height);
            if (distance < best) {
                best = distance;
                nearest = new float[] { point.x, point.y, point.z };
            }
        }
        return nearest;
    }
}
