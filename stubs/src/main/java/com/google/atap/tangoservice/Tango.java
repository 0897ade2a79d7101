package com.google.atap.tangoservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.atap.tango.TangoClientLibLoader;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.UUID;

import stubs.tango.Recording;

/**
 * Stand-in for the Tango service client (the device can't be had): a device that plays back a
 * recorded capture, the file that TangoClientLibLoader.sRecording names (format in
 * stubs.tango.Recording). Once connected and listened to, it hands each recorded frame to the
 * listener at its recorded time after the connection, on the main looper: the device pose, a colour
 * camera frame and the depth points. Poses asked for come from the frames played so far.
 */
public class Tango
{
    public static final String PERMISSIONTYPE_ADF_LOAD_SAVE = "ADF_LOAD_SAVE_PERMISSION";
    public static final int TANGO_INTENT_ACTIVITYCODE = 3;

    /** Whether the user has granted the permissions that the app asks for; tests set it. */
    public static boolean sPermissionGranted = true;
    /** Whether the device's Tango service is older than this client library; tests set it. */
    public static boolean sServiceOutOfDate = false;

    public interface OnTangoUpdateListener
    {
        void onPoseAvailable(TangoPoseData pose);

        void onFrameAvailable(int cameraId);

        void onXyzIjAvailable(TangoXyzIjData xyzIj);

        void onTangoEvent(TangoEvent event);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TangoConfig mConfig;
    private Recording mRecording;

    /** The service is bound at once: the runnable runs next on the main looper. */
    public Tango(Context context, Runnable onServiceBound)
    {
        mHandler.post(onServiceBound);
    }

    public static boolean hasPermission(Context context, String permissionType)
    {
        // The context and permission type are ignored; the real call asks the Tango service
        // whether that permission was granted.
        return sPermissionGranted;
    }

    public static Intent getRequestPermissionIntent(String permissionType)
    {
        Intent intent = new Intent("android.intent.action.REQUEST_TANGO_PERMISSION");
        intent.putExtra("PERMISSIONTYPE", permissionType);
        return intent;
    }

    public TangoConfig getConfig(int configType)
    {
        // The config type is ignored and a fresh config comes back, while the real call fills the
        // config from the service according to the type asked for.
        return new TangoConfig();
    }

    public void connect(TangoConfig config)
    {
        if (sServiceOutOfDate) throw new TangoOutOfDateException("Tango service out of date");
        if (!TangoClientLibLoader.loadedSuccessfully()) throw new TangoErrorException("no Tango device");
        try {
            mRecording = Recording.read(TangoClientLibLoader.sRecording);
        } catch (IOException e) {
            throw new TangoErrorException(e.getMessage());
        }
        mConfig = config;
        Recording.sPlaying = mRecording;
    }

    /** Starts the playback; poses are reported for the pairs whose base is a world frame. */
    public void connectListener(ArrayList<TangoCoordinateFramePair> framePairs, final OnTangoUpdateListener listener)
    {
        final Recording recording = connected();
        final ArrayList<TangoCoordinateFramePair> pairs = new ArrayList<TangoCoordinateFramePair>(framePairs);
        long start = SystemClock.uptimeMillis();
        double firstTime = recording.frames.get(0).time;
        for (final Recording.Frame frame : recording.frames) {
            // The listener runs on the main looper here, while the real service calls it on
            // threads of its own; onTangoEvent is never called here, though the real service
            // reports its events through it.
            mHandler.postAtTime(new Runnable()
            {
                @Override
                public void run()
                {
                    recording.play(frame);
                    for (TangoCoordinateFramePair pair : pairs) {
                        listener.onPoseAvailable(getPoseAtTime(frame.time, pair));
                    }
                    if (mConfig.getBoolean("config_enable_color_camera")) {
                        listener.onFrameAvailable(TangoCameraIntrinsics.TANGO_CAMERA_COLOR);
                    }
                    if (mConfig.getBoolean("config_enable_depth")) {
                        TangoXyzIjData xyzIj = new TangoXyzIjData();
                        xyzIj.timestamp = frame.time;
                        xyzIj.xyzCount = frame.depth.length / 3;
                        xyzIj.xyz = FloatBuffer.wrap(frame.depth.clone());
                        listener.onXyzIjAvailable(xyzIj);
                    }
                }
            }, this, start + Math.round((frame.time - firstTime) * 1000));
        }
    }

    private Recording connected()
    {
        if (mRecording == null || Recording.sPlaying != mRecording) throw new TangoErrorException("not connected");
        return mRecording;
    }

    /** Device poses in the area description (or start of service), and the fixed IMU extrinsics. */
    public TangoPoseData getPoseAtTime(double timestamp, TangoCoordinateFramePair framePair)
    {
        Recording recording = connected();
        double[] pose = null;
        if (framePair.baseFrame == TangoPoseData.COORDINATE_FRAME_IMU) {
            int frame = frame(framePair.targetFrame);
            pose = frame < 0 ? null : recording.imu(frame);
        } else if (framePair.targetFrame == TangoPoseData.COORDINATE_FRAME_DEVICE) {
            pose = recording.device(timestamp);
        }
        return pose(pose, framePair.baseFrame, framePair.targetFrame, timestamp == 0 ? recording.playedTime() : timestamp);
    }

    /** The Recording index of a camera or device frame; -1 for others. */
    public static int frame(int coordinateFrame)
    {
        switch (coordinateFrame) {
            case TangoPoseData.COORDINATE_FRAME_DEVICE:
                return Recording.DEVICE;
            case TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR:
                return Recording.COLOR;
            case TangoPoseData.COORDINATE_FRAME_CAMERA_DEPTH:
                return Recording.DEPTH;
            default:
                return -1;
        }
    }

    /** The pose data of a transform; invalid for null. */
    public static TangoPoseData pose(double[] m, int baseFrame, int targetFrame, double timestamp)
    {
        TangoPoseData pose = new TangoPoseData();
        pose.baseFrame = baseFrame;
        pose.targetFrame = targetFrame;
        pose.timestamp = timestamp;
        if (m != null) {
            pose.statusCode = TangoPoseData.POSE_VALID;
            pose.translation = new double[] { m[12], m[13], m[14] };
            pose.rotation = Recording.quaternion(m);
        }
        return pose;
    }

    public TangoCameraIntrinsics getCameraIntrinsics(int cameraId)
    {
        Recording recording = connected();
        if (cameraId != TangoCameraIntrinsics.TANGO_CAMERA_COLOR) throw new TangoInvalidException("no such camera");
        TangoCameraIntrinsics intrinsics = new TangoCameraIntrinsics();
        intrinsics.width = recording.width;
        intrinsics.height = recording.height;
        intrinsics.fx = recording.fx;
        intrinsics.fy = recording.fy;
        intrinsics.cx = recording.cx;
        intrinsics.cy = recording.cy;
        return intrinsics;
    }

    /** The recording holds no images: the texture stays as it is. */
    public void connectTextureId(int cameraId, int textureId)
    {
        connected();
    }

    /** The time of the latest colour frame. */
    public double updateTexture(int cameraId)
    {
        // No texture is updated and the camera id is ignored; the real call updates the connected
        // texture with the latest camera image.
        return connected().playedTime();
    }

    /** The area learnt is not kept: the name of the description is returned only. */
    public String saveAreaDescription()
    {
        connected();
        return UUID.randomUUID().toString();
    }

    public void disconnect()
    {
        mHandler.removeCallbacksAndMessages(this);
        if (Recording.sPlaying == mRecording) Recording.sPlaying = null;
        mRecording = null;
    }
}
