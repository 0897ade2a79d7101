package stubs.tango;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the Tango stand-in (com.google.atap.tangoservice.Tango): a recorded capture read from a
 * text file, and the device poses it gives as far as it has been played.
 *
 * One record a line, fields separated by spaces; '#' starts a comment. Lengths in metres, times in
 * seconds, rotations as unit quaternions x y z w.
 *   intrinsics W H FX FY CX CY          the colour camera's pinhole model, in pixels
 *   extrinsics FRAME TX TY TZ QX QY QZ QW
 *                                       the pose of FRAME (device, color or depth) in the IMU frame
 *   frame T TX TY TZ QX QY QZ QW        the device's pose in the area description at time T, as the
 *                                       device reported it then (frames in time order)
 *   depth X Y Z X Y Z ...               the depth points of the frame above, in the depth camera's
 *                                       frame
 *   closure T TX TY TZ QX QY QZ QW      loop closure: once the frame above has been played, the
 *                                       device's pose at time T (of an earlier frame) reads as given
 * Axes: the area description has z up; the device x right, y up, z toward the user; the cameras
 * x right, y down, z forward. Matrices here are 4x4 rigid transforms, column-major.
 */
public class Recording
{
    public static final int DEVICE = 0;
    public static final int COLOR = 1;
    public static final int DEPTH = 2;
    private static final String[] FRAMES = { "device", "color", "depth" };

    /** The recording the connected device plays, or null. */
    public static volatile Recording sPlaying;

    public static class Frame
    {
        public final double time;
        final double[] pose;
        public float[] depth = new float[0];
        final List<double[]> closures = new ArrayList<double[]>();

        Frame(double time, double[] pose)
        {
            this.time = time;
            this.pose = pose;
        }
    }

    public int width;
    public int height;
    public double fx, fy, cx, cy;
    public final List<Frame> frames = new ArrayList<Frame>();
    private final double[][] mImuT = new double[3][];
    private final TreeMap<Double, double[]> mPoses = new TreeMap<Double, double[]>();
    private double mPlayedTime = -1;

    public static Recording read(String path) throws IOException
    {
        Recording recording = new Recording();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                int hash = line.indexOf('#');
                String[] f = (hash < 0 ? line : line.substring(0, hash)).trim().split("\\s+");
                if (f[0].equals("intrinsics")) {
                    recording.width = Integer.parseInt(f[1]);
                    recording.height = Integer.parseInt(f[2]);
                    recording.fx = Double.parseDouble(f[3]);
                    recording.fy = Double.parseDouble(f[4]);
                    recording.cx = Double.parseDouble(f[5]);
                    recording.cy = Double.parseDouble(f[6]);
                } else if (f[0].equals("extrinsics")) {
                    for (int i = 0; i < FRAMES.length; i++) {
                        if (FRAMES[i].equals(f[1])) recording.mImuT[i] = matrix(f, 2);
                    }
                } else if (f[0].equals("frame")) {
                    recording.frames.add(new Frame(Double.parseDouble(f[1]), matrix(f, 2)));
                } else if (f[0].equals("depth")) {
                    float[] depth = new float[f.length - 1];
                    for (int i = 0; i < depth.length; i++) depth[i] = Float.parseFloat(f[i + 1]);
                    last(recording).depth = depth;
                } else if (f[0].equals("closure")) {
                    double[] closure = matrix(f, 2);
                    closure[15] = Double.parseDouble(f[1]);  // the time rides in the unused corner
                    last(recording).closures.add(closure);
                }
            }
        } finally {
            in.close();
        }
        for (double[] imuT : recording.mImuT) {
            if (imuT == null) throw new IOException(path + ": extrinsics of device, color and depth needed");
        }
        return recording;
    }

    private static Frame last(Recording recording) throws IOException
    {
        if (recording.frames.isEmpty()) throw new IOException("depth or closure before any frame");
        return recording.frames.get(recording.frames.size() - 1);
    }

    /** Takes the frame as played: its pose and the closures after it become the device's. */
    public synchronized void play(Frame frame)
    {
        mPoses.put(frame.time, frame.pose);
        for (double[] closure : frame.closures) {
            double[] pose = closure.clone();
            pose[15] = 1;
            mPoses.put(closure[15], pose);
        }
        mPlayedTime = frame.time;
    }

    /** The time of the frame played last; -1 before the first. */
    public synchronized double playedTime()
    {
        return mPlayedTime;
    }

    /**
     * The device's pose in the area description at a time (0 = the latest), that of the last frame
     * at or before it; null before the first frame or past the frames played.
     */
    public synchronized double[] device(double time)
    {
        if (time == 0) time = mPlayedTime;
        if (time > mPlayedTime) return null;
        Map.Entry<Double, double[]> entry = mPoses.floorEntry(time);
        return entry == null ? null : entry.getValue();
    }

    /** The pose of DEVICE, COLOR or DEPTH in the IMU frame. */
    public double[] imu(int frame)
    {
        return mImuT[frame];
    }

    /** The pose of DEVICE, COLOR or DEPTH in the device frame. */
    public double[] inDevice(int frame)
    {
        return multiply(invert(mImuT[DEVICE]), mImuT[frame]);
    }

    /** The transform of fields TX TY TZ QX QY QZ QW from index i. */
    static double[] matrix(String[] f, int i)
    {
        double[] v = new double[7];
        for (int k = 0; k < 7; k++) v[k] = Double.parseDouble(f[i + k]);
        double norm = Math.sqrt(v[3] * v[3] + v[4] * v[4] + v[5] * v[5] + v[6] * v[6]);
        return matrix(v[0], v[1], v[2], v[3] / norm, v[4] / norm, v[5] / norm, v[6] / norm);
    }

    public static double[] matrix(double tx, double ty, double tz, double x, double y, double z, double w)
    {
        return new double[] {
                1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
                2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
                2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0,
                tx, ty, tz, 1 };
    }

    /** The rotation of a transform as a quaternion x, y, z, w. */
    public static double[] quaternion(double[] m)
    {
        double trace = m[0] + m[5] + m[10];
        double x, y, z, w;
        if (trace > 0) {
            double s = 2 * Math.sqrt(trace + 1);
            w = s / 4;
            x = (m[6] - m[9]) / s;
            y = (m[8] - m[2]) / s;
            z = (m[1] - m[4]) / s;
        } else if (m[0] > m[5] && m[0] > m[10]) {
            double s = 2 * Math.sqrt(1 + m[0] - m[5] - m[10]);
            x = s / 4;
            w = (m[6] - m[9]) / s;
            y = (m[4] + m[1]) / s;
            z = (m[8] + m[2]) / s;
        } else if (m[5] > m[10]) {
            double s = 2 * Math.sqrt(1 + m[5] - m[0] - m[10]);
            y = s / 4;
            w = (m[8] - m[2]) / s;
            x = (m[4] + m[1]) / s;
            z = (m[9] + m[6]) / s;
        } else {
            double s = 2 * Math.sqrt(1 + m[10] - m[0] - m[5]);
            z = s / 4;
            w = (m[1] - m[4]) / s;
            x = (m[8] + m[2]) / s;
            y = (m[9] + m[6]) / s;
        }
        return new double[] { x, y, z, w };
    }

    /** a times b: b's transform first. */
    public static double[] multiply(double[] a, double[] b)
    {
        double[] m = new double[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                double s = 0;
                for (int k = 0; k < 4; k++) s += a[k * 4 + row] * b[col * 4 + k];
                m[col * 4 + row] = s;
            }
        }
        return m;
    }

    /** The inverse of a rigid transform: transposed rotation, translation taken back. */
    public static double[] invert(double[] a)
    {
        double[] m = new double[16];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) m[col * 4 + row] = a[row * 4 + col];
            m[12 + col] = -(a[col * 4] * a[12] + a[col * 4 + 1] * a[13] + a[col * 4 + 2] * a[14]);
        }
        m[15] = 1;
        return m;
    }

    /** The point p (x, y, z) moved by the transform m; w = 0 moves a direction. */
    public static double[] apply(double[] m, double x, double y, double z, double w)
    {
        return new double[] {
                m[0] * x + m[4] * y + m[8] * z + m[12] * w,
                m[1] * x + m[5] * y + m[9] * z + m[13] * w,
                m[2] * x + m[6] * y + m[10] * z + m[14] * w };
    }
}
