/*
 * Runs a depth-camera room capture screen. Each new point cloud is fitted to a plane at the screen
 * centre, scored, sorted into wall, floor or ceiling, and shown through the renderer, while the
 * user presses buttons to record walls and horizontal surfaces. Tango callback threads, the OpenGL
 * frame callback and the UI thread share the measurement fields; they are guarded by synchronizing
 * on the activity, and a lock-free flag hands new colour frames from the Tango thread to the GL
 * thread. Recorded walls are packed as ten doubles each and passed to native methods that validate
 * the next wall, count walls and build the Room. onResume connects the service, onPause clears the
 * capture and disconnects, and finishing runs a background task that may save the area
 * description, re-poses the walls and writes the room result before closing.
 */
package com.evravio.magicplan.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.atap.tango.ux.TangoUx;
import com.google.atap.tango.ux.TangoUxLayout;
import com.google.atap.tango.ux.UxExceptionEvent;
import com.google.atap.tango.ux.UxExceptionEventListener;
import com.google.atap.tangoservice.Tango;
import com.google.atap.tangoservice.TangoCameraIntrinsics;
import com.google.atap.tangoservice.TangoConfig;
import com.google.atap.tangoservice.TangoCoordinateFramePair;
import com.google.atap.tangoservice.TangoErrorException;
import com.google.atap.tangoservice.TangoEvent;
import com.google.atap.tangoservice.TangoException;
import com.google.atap.tangoservice.TangoInvalidException;
import com.google.atap.tangoservice.TangoOutOfDateException;
import com.google.atap.tangoservice.TangoPoseData;
import com.google.atap.tangoservice.TangoXyzIjData;
import com.projecttango.tangosupport.TangoPointCloudManager;
import com.projecttango.tangosupport.TangoSupport;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Toolbox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.scene.ASceneFrameCallback;
import org.rajawali3d.surface.RajawaliSurfaceView;

/**
 * Also serves as the touch listener of the AR surface view, so a press on the view is forwarded to
 * the renderer's picking.
 */
public class TangoCaptureActivity extends Activity implements View.OnTouchListener {
    private static final String TAG = TangoCaptureActivity.class.getSimpleName();
    /**
     * Texture id 0 marks that no OpenGL texture is connected to the colour camera. onPause resets
     * to it so that the next frame callback connects the renderer's current texture again.
     */
    private static final int sInvalidTextureId = 0;
    /**
     * Device pose relative to the area description frame. It is the only pair registered for pose
     * callbacks, and it is also used to pose point clouds and measurements.
     */
    private static final TangoCoordinateFramePair sTangoFramePairAreaDescription = new TangoCoordinateFramePair(
            TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION, TangoPoseData.COORDINATE_FRAME_DEVICE);
    private static final TangoCoordinateFramePair sTangoFramePairAreaLocalization = new TangoCoordinateFramePair(
            TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION, TangoPoseData.COORDINATE_FRAME_START_OF_SERVICE);
    /**
     * Expected depth error as a fraction of distance. computePrecision multiplies it by the
     * camera-to-wall distance, so a wall 2 m away gives 0.035 × 2 = 0.07 m, which is shown in
     * yellow.
     */
    private static final double sTangoPrecisionPercentage = 0.035;
    private static final int sFloorCeilingRenderingSolution = 1;

    private static final double sWallDistanceThresholdForFloorAndCeiling = 1.0; // meters
    private static final double sWallToWallDistanceForWallMeasurementRemoval = 0.5; // meters
    /**
     * A new shot closes the plan when its OpenGL position lies within this distance of the first
     * recorded wall, once more than three walls are counted.
     */
    private static final double sWallToWallDistanceForPlanClosure = 0.3; // meters
    /**
     * Read by FinishPlanTask to decide whether the area description is saved. The UX listener
     * assigns it.
     */
    private boolean mTangoStatusOk;

    /**
     * Taken from the launching intent's "room" extra and handed to the native construction calls
     * together with the plane lists.
     */
    private Room mRoom = null;

    private Tango mTango = null;
    private boolean mIsPointCloudVisualizationEnabled = false;
    private boolean mIsTangoUxEnabled = true;
    private TangoUx mTangoUx = null;
    private TangoUxLayout mTangoUxLayout = null;
    private TangoPointCloudManager mTangoPointCloudManager = null;
    private TangoCameraIntrinsics mTangoCameraIntrinsics = null;
    /**
     * IMU-to-sensor transforms, read once per connection by setupExtrinsics.
     * computeWallMeasurement needs them to express a fitted plane in the area description frame.
     */
    private TangoDeviceExtrinsics mTangoDeviceExtrinsics = null;

    /**
     * Latest automatic plane fit at the screen centre, refreshed on each non-empty point cloud. It
     * is null when the fit fails or no depth data exists yet.
     */
    private TangoWallMeasurement mLastWallMeasurement = null;
    private boolean mIsLastWallMeasurementHorizontal = false;
    private boolean mIsLastWallMeasurementParallelToFloor = false;
    private boolean mIsLastWallMeasurementParallelToCeiling = false;
    private boolean mIsLastWallMeasurementFloor = false;
    private boolean mIsLastWallMeasurementCeiling = false;
    /**
     * Horizontal shot last recorded by the user as floor. It is kept so the renderer can drop it
     * when a newer floor shot replaces it.
     */
    private TangoWallMeasurement mWallMeasurementParallelToFloor = null;
    /**
     * Floor plane used for the ceiling height. It is the user's shot if there is one; otherwise it
     * is the best automatic upward-facing horizontal fit seen so far.
     */
    private TangoWallMeasurement mFloorMeasurement = null;
    /**
     * Once true, automatic floor fits no longer overwrite mFloorMeasurement. Only onPause clears
     * it.
     */
    private boolean mIsFloorMeasurementTaggedByUser = false;
    private TangoWallMeasurement mWallMeasurementParallelToCeiling = null;
    private TangoWallMeasurement mCeilingMeasurement = null;
    private boolean mIsCeilingMeasurementTaggedByUser = false;
    /**
     * Double.MIN_VALUE is the smallest positive double and marks "no height yet".
     * updateCeilingHeight only stores heights above zero, so the sentinel can't be produced by a
     * real computation.
     */
    private double mCeilingHeight = Double.MIN_VALUE;
    /**
     * Double.MAX_VALUE means no precision is known. updatePrecision shows "NA" in white in that
     * case.
     */
    private double mPrecision = Double.MAX_VALUE;
    /**
     * Vertical walls recorded by the user, in capture order. Index 0 is the wall that closes the
     * plan, and undo removes the last entry.
     */
    private List<TangoWallMeasurement> mWallMeasurementList = null;
    /**
     * Wall count as returned by the native room construction, not the list size. Plan closure
     * needs it above 3, and a successful finish needs at least 4.
     */
    private int mNbRealWalls = 0;
    /**
     * Distance in meters from the colour camera to the last fitted plane. It stays MAX_VALUE until
     * a distance is computed and is compared against 2.5 m before recording is allowed.
     */
    private double mDist2Wall = Double.MAX_VALUE;
    /**
     * Share of sampled depth points lying on the fitted plane near the aim point, capped at 1. It
     * is recomputed in computeWallMeasurement and passed to the renderer with each camera pose.
     */
    private double mPlaneScore = 1.0;
    private RajawaliSurfaceView mSurfaceView = null;
    private TangoCaptureRenderer mRenderer = null;
    /**
     * True only after connect, renderer registration and support initialisation have all
     * succeeded. The GL callback checks it under the activity lock, and onPause clears it under
     * that lock.
     */
    private boolean mIsConnected = false;
    /**
     * Capture time of the colour image whose pose was last pushed to the renderer, so each frame's
     * pose is computed once.
     */
    private double mCameraPoseTimestamp = 0;
    /**
     * Non-null while a finish task runs, so a second finish request does not start another one.
     */
    private FinishPlanTask mFinishPlanTask = null;

    /**
     * Texture id last given to connectTextureId. It is written on the GL thread and reset in
     * onPause.
     */
    private int mConnectedTextureIdGlThread = sInvalidTextureId;
    /**
     * Set by the Tango thread when a colour frame arrives and consumed with compareAndSet on the
     * GL thread, so each arrival triggers at most one updateTexture.
     */
    private AtomicBoolean mIsFrameAvailableTangoThread = new AtomicBoolean(false);
    /**
     * Capture time of the colour image currently in the texture. It is also the colour timestamp
     * used when fitting planes, so fits match the image on screen.
     */
    private double mRgbTimestampGlThread = 0;

    private Button mDoneButton = null;
    private Button mHelpButton = null;
    private Button mTorchButton = null;
    private Button mUndoButton = null;
    private RelativeLayout mWallEdgeLayout = null;
    private RelativeLayout mWallLayout = null;
    private ImageView mWallImage1 = null;
    private ImageView mWallImage2 = null;
    private ImageButton mWallButton = null;
    private TextView mWallText = null;
    private TextView mCeilingHeightText = null;
    private TextView mPrecisionText = null;
    private TextView mTangoMessage = null;
    private Vector<Boolean> isTangoStatusOkArray = new Vector<Boolean>(10);

    /**
     * Timestamp of the last valid device pose used for speed. All tip timers below are measured
     * against it.
     */
    private double mLastTimestamp =0;
    private Vector3 mLastPos =null;
    private Quaternion mLastQuat =null;
    /**
     * Starts true, so the wall button stays hidden until a pose shows the device moving slower
     * than 0.05 m/s.
     */
    private boolean mIsInMotion=true;

    /**
     * Each of these holds the last pose time at which its condition was fine. manageMessages shows
     * the matching tip once more than 2 s have passed since then, and 0 means never set.
     */
    private double mEndWrongWallTimestamp = 0.0;
    private double mEndNotFlatSurface = 0.0;
    private double mEndCaptureNotStarted = 0.0;
    private double mEndStaringAtFloorCeiling = 0.0;
    private double mEndWalltooFar = 0.0;


    /**
     * When true, the service uses drift correction instead of area learning: no ADF permission is
     * requested and no area description is saved.
     */
    private boolean mUseDriftCorrection = false;

    /**
     * Gates every Tango listener callback. The connection runnable sets it after its attempts, and
     * onPause clears it.
     */
    private boolean mTangoActive = false;

    /**
     * Turns Tango UX exception events into a status text, which is logged and shown in the Tango
     * message view.
     */
    private UxExceptionEventListener mUxExceptionListener = new UxExceptionEventListener() {

        @Override
        public void onUxExceptionEvent(UxExceptionEvent uxExceptionEvent) {
            if (uxExceptionEvent.getStatus() == 1) {

            }

            String message = "";
            mTangoStatusOk = true;
            if (!mTangoStatusOk) {

                switch (uxExceptionEvent.getType()) {
                    case 0: {
                        message = "Camera Over Exposed";
                        break;
                    }
                    case 1: {
                        message = "Camera Under Exposed";
                        break;
                    }
                    case 2: {
                        message = "Invalid poses in MotionTracking - Moving Too Fast";
                        break;
                    }
                    case 3: {
                        message = "Invalid poses in MotionTracking - Too Few Features";
                        break;
                    }
                    case 4: {
                        message = "Very few depth points in Point-cloud";
                        break;
                    }
                    case 5: {
                        message = "Device lying on surface";
                        break;
                    }
                    case 6: {
                        message = "Invalid poses in MotionTracking - Motion Track Invalid";
                        break;
                    }
                    case 7: {
                        message = "TangoService is not responding";
                        break;
                    }
                    case 8: {
                        message = "Device not running on ART";
                        break;
                    }
                    case 9: {
                        message = "Tango needs update";
                        break;
                    }
                    case 10: {
                        message = "Bad Holding Posture";
                        break;
                    }
                }

            } else {
                message = "Tango OK";
            }

            Log.i(TAG, message);
            updateTangoMessage(message);
        }
    };

    /**
     * Builds the views and the Tango helpers only. The service connection waits for onResume, so
     * every resume reconnects after onPause has disconnected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the fullscreen style
        // applies to the inflated layout.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen); //Remove statusbar
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_tango);

        // The room comes from the intent's serializable "room" extra and stays null if the caller
        // passed none.
        if (mRoom == null) {
            mRoom = (Room) getIntent().getSerializableExtra("room");
        }

        mSurfaceView = (RajawaliSurfaceView) findViewById(R.id.ar_view);
        // The renderer is attached to the surface before this activity registers as touch
        // listener, so presses can be picked against its scene.
        mRenderer = new TangoCaptureRenderer(this);
        mRenderer.setPointCloudVisualizationEnabled(mIsPointCloudVisualizationEnabled);
        mSurfaceView.setSurfaceRenderer(mRenderer);
        mSurfaceView.setOnTouchListener(this);
        // Keeps the GL surface behind the window, so the buttons and the UX layout drawn in the
        // same layout stay visible above it.
        mSurfaceView.setZOrderOnTop(false);

        // Get buttons and Hide unused active buttons
        mDoneButton = (Button) findViewById(R.id.doneButton);
        mHelpButton = (Button) findViewById(R.id.helpButton);
        mHelpButton.setVisibility(View.GONE);
        mTorchButton = (Button) findViewById(R.id.torchButton);
        mTorchButton.setVisibility(View.GONE);
        mUndoButton = (Button) findViewById(R.id.undoButton);
        mWallEdgeLayout = (RelativeLayout) findViewById(R.id.wallEdgeLayout);
        mWallLayout = (RelativeLayout) findViewById(R.id.wallLayout);
        mWallImage1 = (ImageView) findViewById(R.id.wallImage1);
        mWallImage2 = (ImageView) findViewById(R.id.wallImage2);
        mWallButton = (ImageButton) findViewById(R.id.wallButton);
        mWallText = (TextView) findViewById(R.id.wallText);
        mCeilingHeightText = (TextView) findViewById(R.id.ceilingHeightText);
        mPrecisionText = (TextView) findViewById(R.id.precisionText);
        mTangoMessage = (TextView) findViewById(R.id.TangoMessage);

        // Holds the most recent point cloud handed over from the Tango thread. Plane fits and
        // scoring read it back with getLatestXyzIj.
        mTangoPointCloudManager = new TangoPointCloudManager();
        mWallMeasurementList = new ArrayList<TangoWallMeasurement>();

        // Initialize Tango UX object
        if (mIsTangoUxEnabled) {
            mTangoUxLayout = (TangoUxLayout) findViewById(R.id.layout_tangoux);
            // TangoUx draws service-state overlays into the given layout and reports exceptions to
            // mUxExceptionListener; it is started and stopped together with the connection.
            mTangoUx = new TangoUx(this);
            mTangoUx.setLayout(mTangoUxLayout);
            mTangoUx.setHoldPosture(0);
            mTangoUx.setUxExceptionEventListener(mUxExceptionListener);

            // Set a bool array for checking status histogram
            for (Boolean b : isTangoStatusOkArray) {
                b = Boolean.valueOf(true);
            }
        }

        // Zero position and identity orientation, so the first speed is measured against the
        // origin.
        mLastPos = new Vector3();
        mLastQuat = new Quaternion();
    }

    /**
     * Resumes rendering, then connects at once if drift correction is used or the area learning
     * permission is already granted. Otherwise the permission screen opens, and onResume runs
     * again when it returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mSurfaceView.onResume();

        if (mUseDriftCorrection || Tango.hasPermission(this, Tango.PERMISSIONTYPE_ADF_LOAD_SAVE)) {
            connectAndStartTango();
        } else {
            // Request ADF Permission
            startActivityForResult(Tango.getRequestPermissionIntent(Tango.PERMISSIONTYPE_ADF_LOAD_SAVE), Tango.TANGO_INTENT_ACTIVITYCODE);
        }
    }

    /**
     * Clears the capture and disconnects under the activity lock. The GL frame callback checks
     * mIsConnected under the same lock, so it cannot call the service after the disconnect.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mSurfaceView.onPause();

        synchronized (this) {
            // The renderer's copy of the wall count is reset first. Each removeWallMeasurement
            // call below recounts through the native side and copies the result back.
            mRenderer.mNbRealWalls = 0;
            // Removes from the head until the list is empty. Each call also removes the wall from
            // the renderer and asks the native construction for a new count.
            while (!mWallMeasurementList.isEmpty())
                removeWallMeasurement(mWallMeasurementList.get(0));

            mLastWallMeasurement = null;
            mIsLastWallMeasurementHorizontal = false;
            mIsLastWallMeasurementParallelToFloor = false;
            mIsLastWallMeasurementParallelToCeiling = false;
            mIsLastWallMeasurementFloor = false;
            mIsLastWallMeasurementCeiling = false;
            mWallMeasurementParallelToFloor = null;
            mFloorMeasurement = null;
            mIsFloorMeasurementTaggedByUser = false;
            mWallMeasurementParallelToCeiling = null;
            mCeilingMeasurement = null;
            mIsCeilingMeasurementTaggedByUser = false;
            mCeilingHeight = Double.MIN_VALUE;
            mPrecision = Double.MAX_VALUE;
            mNbRealWalls = 0;

            // Listener callbacks are gated off, the GL frame callback is removed and the texture
            // state is reset before disconnect, so a later connection registers a fresh callback
            // and binds the texture again.
            if (mIsConnected) {
                mTangoActive = false;
                if (mTangoUx != null) {
                    mTangoUx.stop();
                }
                mRenderer.getCurrentScene().clearFrameCallbacks();
                mConnectedTextureIdGlThread = sInvalidTextureId;
                mIsFrameAvailableTangoThread.set(false);
                try {
                    mTango.disconnect();
                } catch (TangoErrorException e) {
                    Log.e(TAG, "[onPause]", e);
                }
                mIsConnected = false;
            }
        }
    }

    /**
     * Only a cancelled Tango permission request is handled, by showing a toast and closing the
     * capture. A granted request falls through, and onResume then connects.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Tango.TANGO_INTENT_ACTIVITYCODE
                && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(this, "Area Learning Permissions Required!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Starts the UX overlay and creates the Tango object. Its runnable performs the connection
     * once the service is ready, and on final failure it posts the toast and finish through
     * runOnUiThread.
     */
    private void connectAndStartTango() {
        synchronized (this) {
            // Prevents a second connection while one is live, for example when onResume runs again
            // after the permission screen.
            if (!mIsConnected) {
                if (mTangoUx != null) {
                    mTangoUx.start(new TangoUx.StartParams());
                }

                // The runnable makes up to four attempts (nbTries 0 to 3), 3 s apart. An
                // out-of-date service stops the loop at once, and the fourth error or security
                // failure stops the UX and closes the activity.
                mTango = new Tango(TangoCaptureActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        // Try to connect several times, pausing between attempts
                        for (int nbTries = 0; nbTries <= 3; nbTries++) {
                            try {
                                connectTango();
                                connectRenderer();
                                TangoSupport.initialize();
                                // Set only after connect, renderer registration and support
                                // initialisation have all succeeded, so the GL callback does not
                                // reach a half-configured service.
                                mIsConnected = true;
                                break;
                            } catch (TangoOutOfDateException e) {
                                if (mTangoUx != null) {
                                    mTangoUx.showTangoOutOfDate();
                                }
                                Log.e(TAG, "[connectAndStartTango] Tango Service outdated", e);
                                break;
                            } catch (TangoErrorException e) {
                                Log.e(TAG, "[connectAndStartTango] Tango Exception! Try again!", e);
                                if (nbTries < 3) {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (Exception e2) {
                                    }
                                } else {
                                    if (mTangoUx != null) {
                                        mTangoUx.stop();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "Tango Exception! Try again!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                }
                            } catch (SecurityException e) {
                                Log.e(TAG, "[connectAndStartTango] Motion Tracking permission needed!", e);
                                if (nbTries < 3) {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (Exception e2) {
                                    }
                                } else {
                                    if (mTangoUx != null) {
                                        mTangoUx.stop();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "Motion Tracking permission needed!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                        // Set after the loop whatever the outcome, which opens the gate for the
                        // listener callbacks.
                        mTangoActive = true;
                    }
                });
            }
        }
    }

    /**
     * Runs before connectRenderer: it connects the service, attaches listeners, and fills the
     * extrinsics and intrinsics that the GL callback and plane fitting read.
     */
    private void connectTango() {
        // Create a Tango configuration with depth, color camera and area learning enabled.
        TangoConfig config = mTango.getConfig(1);
        // Depth is required because every measurement is fitted in a point cloud.
        config.putBoolean("config_enable_low_latency_imu_integration", true);
        config.putBoolean("config_enable_depth", true);

        // Area Learning: Using drift correction or full one?
        if (mUseDriftCorrection) {
            // Drift correction is used instead of learning mode, so there is no area description
            // to save at the end.
            config.putBoolean("config_enable_drift_correction", true);
        } else {
            // Turn on loop closure for overall consistency.
            config.putBoolean("config_enable_learning_mode", true);
        }

        config.putBoolean("config_enable_color_camera", true);
        mTango.connect(config);
        // Listeners are attached right after connect. The flag passed is true only when the UX
        // helper is disabled.
        connectTangoListeners((mTangoUx == null));
        // Extrinsics and colour intrinsics can only be queried once the service is connected.
        mTangoDeviceExtrinsics = setupExtrinsics(mTango);
        mTangoCameraIntrinsics = mTango.getCameraIntrinsics(TangoCameraIntrinsics.TANGO_CAMERA_COLOR);
    }

    /**
     * Registers one listener for all Tango data. Pose updates arrive only for the
     * area-description-to-device pair added here; frame, depth and event callbacks arrive as well.
     */
    private void connectTangoListeners(boolean isDebug) {
        // Listen for new Tango data.
        final ArrayList<TangoCoordinateFramePair> tangoFramePairs = new ArrayList<TangoCoordinateFramePair>();
        tangoFramePairs.add(sTangoFramePairAreaDescription);

        mTango.connectListener(tangoFramePairs, new Tango.OnTangoUpdateListener() {


            @Override
            public void onPoseAvailable(final TangoPoseData pose) {
                // Poses are used only to estimate motion, and they are ignored until mTangoActive
                // is set.
                if (mTangoActive) {
                    // Update TangoUx PoseStatus
                    if (mTangoUx != null) {
                        mTangoUx.updatePoseStatus(pose.statusCode);
                    }

                    switch (pose.statusCode) {
                        case TangoPoseData.POSE_VALID:

                            if (pose.baseFrame == sTangoFramePairAreaDescription.baseFrame &&
                                    pose.targetFrame == sTangoFramePairAreaDescription.targetFrame) {
                                // Estimate whether the device is moving from its speed
                                double deltaT = pose.timestamp - mLastTimestamp;
                                // Skips updates less than 1 ms apart to avoid dividing by a
                                // near-zero interval. Example: a 0.01 m move over 0.1 s gives 0.1
                                // m/s, which is above 0.05 m/s, so the device counts as moving.
                                if (deltaT > 0.001) {

                                    float[] newPosArray = pose.getTranslationAsFloats();
                                    Vector3 newPos = new Vector3(newPosArray[0], newPosArray[1], newPosArray[2]);
                                    Vector3 mDeltaPos = Vector3.subtractAndCreate(newPos, mLastPos);
                                    double speed = mDeltaPos.length() / deltaT;

                                    mIsInMotion = speed > 0.05;

                                    // Position and time advance only when a speed was computed, so
                                    // the next delta spans from this pose.
                                    mLastPos.setAll(newPos);
                                    mLastTimestamp = pose.timestamp;
                                }
                            }
                            break;
                        case TangoPoseData.POSE_INVALID:
                            break;
                    }
                }
            }

            // Runs on a Tango thread, which must not touch the GL texture. It only flags the frame
            // and requests a render, leaving updateTexture to onPreFrame.
            @Override
            public void onFrameAvailable(int cameraId) {
                // The texture connected with Tango.connectTextureId() is updated in the OpenGL callback.
                if (mTangoActive && cameraId == TangoCameraIntrinsics.TANGO_CAMERA_COLOR) {
                    mIsFrameAvailableTangoThread.set(true);
                    mSurfaceView.requestRender();
                }
            }

            // Main loop per depth frame: store the cloud, fit a plane at the screen centre,
            // classify it, refresh the button, then update the tip timers and show any due tip.
            @Override
            public void onXyzIjAvailable(final TangoXyzIjData xyzIJ) {
                if (mTangoActive) {
                    if (mTangoUx != null) {
                        mTangoUx.updateXyzCount(xyzIJ.xyzCount);
                    }

                    // If there is no new point cloud data, wait for the next one.
                    if (xyzIJ.xyz != null && xyzIJ.xyzCount > 0) {
                        // The manager must be updated before computeWallMeasurement, which reads
                        // this cloud back from it.
                        mTangoPointCloudManager.updateXyzIj(xyzIJ);

                        // Estimate wall fitting
                        // Update wall measurements visual feedback display
                        synchronized (TangoCaptureActivity.this) {
                            // Runs under the lock shared with the GL callback and the button
                            // handlers, since these steps rewrite the last fit and the floor and
                            // ceiling state. It uses the capture time of the image on screen so
                            // the fit matches what the user aims at.
                            mLastWallMeasurement = computeWallMeasurement(0.5f, 0.5f, mRgbTimestampGlThread);
                            processWallMeasurement();
                            updateWallButtonLayout();
                        }

                        // Post advices from timestamps and wall visibility
                        if (mIsInMotion || mWallMeasurementList.size() > 0) {
                            // Capture counts as started while the device moves or once any wall
                            // exists. Otherwise the start tip appears after 2 s.
                            mEndCaptureNotStarted = mLastTimestamp;
                        }
                        // Moving, or facing a non-horizontal plane, resets the floor/ceiling tip
                        // timer. A null fit while still does not reset it.
                        if (mIsInMotion || (mLastWallMeasurement != null && mLastWallMeasurement.isHorizontal() == false)) {
                            mEndStaringAtFloorCeiling = mLastTimestamp;
                        }
                        manageMessages();
                    }
                }
            }

            @Override
            public void onTangoEvent(final TangoEvent event) {
                if (mTangoActive && mTangoUx != null) {
                    mTangoUx.updateTangoEvent(event);
                }
            }
        });
    }

    /**
     * Registers the per-frame callback that moves the colour texture and the virtual camera in
     * step with the device. It runs on the GL render thread before each frame.
     */
    private void connectRenderer() {
        // Register a Rajawali Scene Frame Callback to update the scene camera pose whenever a new RGB frame is rendered.
        mRenderer.getCurrentScene().registerFrameCallback(new ASceneFrameCallback() {
            @Override
            public void onPreFrame(long sceneTime, double deltaTime) {
                // NOTE: This is called from the OpenGL render thread,
                // before the frame is rendered.
                // In this case, we are updating the virtual camera before its onRender() is called.

                // Render the latest point cloud if visualization is enabled
                if (mIsPointCloudVisualizationEnabled) {
                    TangoXyzIjData xyzIj = mTangoPointCloudManager.getLatestXyzIj();
                    if (xyzIj != null) {

                        TangoPoseData pointCloudPose = null;

                        boolean couldGetPointCloudPose = false;
                        try {
                            mTango.getPoseAtTime(
                                    xyzIj.timestamp,
                                    sTangoFramePairAreaDescription);
                        } catch (TangoErrorException e) {
                        } catch (TangoInvalidException e) {
                        }

                        if (couldGetPointCloudPose) {
                            mRenderer.updatePointCloud(xyzIj, pointCloudPose, mTangoDeviceExtrinsics);
                        }
                    }
                }

                // We need to be careful not to run any Tango-dependent code
                // in the OpenGL thread unless we know the Tango service is
                // definitely connected.
                synchronized (TangoCaptureActivity.this) {
                    // Returns before any Tango call when disconnected, because onPause clears this
                    // flag under the same lock before disconnecting.
                    if (!mIsConnected) {
                        return;
                    }

                    // Set-up scene camera projection to match RGB camera intrinsics
                    if (!mRenderer.isSceneCameraConfigured()) {
                        // The projection is set from the colour intrinsics until the renderer
                        // reports its scene camera as configured.
                        mRenderer.setProjectionMatrix(mTangoCameraIntrinsics);
                    }

                    // Connect the camera texture to the OpenGL Texture if necessary
                    // When the OpenGL context is recycled, Rajawali may regenerate the texture with a different ID.
                    if (mConnectedTextureIdGlThread != mRenderer.getTextureId()) {
                        mTango.connectTextureId(TangoCameraIntrinsics.TANGO_CAMERA_COLOR, mRenderer.getTextureId());
                        mConnectedTextureIdGlThread = mRenderer.getTextureId();
                        Log.d(TAG, "[connectRenderer::onPreFrame] Connected to texture id: " + mRenderer.getTextureId());
                    }

                    // If there is a new RGB camera frame available, update the texture with it
                    if (mIsFrameAvailableTangoThread.compareAndSet(true, false)) {
                        // updateTexture returns the capture time of the image now in the texture,
                        // which drives the pose update below and later plane fits.
                        mRgbTimestampGlThread = mTango.updateTexture(TangoCameraIntrinsics.TANGO_CAMERA_COLOR);
                    }

                    // If a new RGB frame has been rendered, update the camera pose to match.
                    if (mRgbTimestampGlThread > mCameraPoseTimestamp) {
                        // Calculate the camera color pose at the camera frame update time in ADF coordinate frame.
                        TangoPoseData lastFramePose = null;
                        try {
                            // Pose of the colour camera in the area description frame at exactly
                            // the image time, so rendered overlays line up with the pixels.
                            lastFramePose = TangoSupport.getPoseAtTime(
                                    mRgbTimestampGlThread,
                                    TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION,
                                    TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR,
                                    1,
                                    0);
                        } catch (TangoInvalidException e) {
                        } catch (TangoErrorException e) {
                        }

                        // Only a valid pose moves the camera. Otherwise mCameraPoseTimestamp is
                        // not advanced and the same image time is retried on the next frame. The
                        // renderer receives the current fit, precision and plane score along with
                        // the pose.
                        if (lastFramePose != null && lastFramePose.statusCode == TangoPoseData.POSE_VALID) {

                            // Update the camera pose from the renderer
                            mRenderer.updateRenderCameraPose(lastFramePose, mLastWallMeasurement, mPrecision, mPlaneScore);
                            mCameraPoseTimestamp = lastFramePose.timestamp;

                        } else {
                            Log.w(TAG, "[connectRenderer::onPreFrame] Can't get device pose at time: " + mRgbTimestampGlThread);
                        }
                    }
                }
            }

            @Override
            public void onPreDraw(long sceneTime, double deltaTime) {
            }

            @Override
            public void onPostFrame(long sceneTime, double deltaTime) {
            }

            // Returning true makes the scene call onPreFrame for every frame.
            @Override
            public boolean callPreFrame() {
                return true;
            }
        });
    }

    /**
     * Sets up the Tango device pose extrinsics,
     * namely the IMUTcolorCamera, IMUTdevice, and IMUTdepthCamera transforms.
     *
     * @param tango A connected Tango object
     * @return A newly initialized TangoDeviceExtrinsics object
     */
    private static TangoDeviceExtrinsics setupExtrinsics(Tango tango) {
        // One frame pair object with the IMU as base is reused; only its target changes between
        // the three queries, and each pose is fetched before the next change.
        TangoCoordinateFramePair framePair = new TangoCoordinateFramePair();
        framePair.baseFrame = TangoPoseData.COORDINATE_FRAME_IMU;

        // Get device extrinsics
        framePair.targetFrame = TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR;
        // Time 0.0 asks for the most recent pose; these IMU-to-sensor mounting transforms do not
        // depend on time.
        TangoPoseData imuTrgbPose = tango.getPoseAtTime(0.0, framePair);

        framePair.targetFrame = TangoPoseData.COORDINATE_FRAME_DEVICE;
        TangoPoseData imuTdevicePose = tango.getPoseAtTime(0.0, framePair);

        framePair.targetFrame = TangoPoseData.COORDINATE_FRAME_CAMERA_DEPTH;
        TangoPoseData imuTdepthPose = tango.getPoseAtTime(0.0, framePair);

        return new TangoDeviceExtrinsics(
                imuTdevicePose,
                imuTrgbPose,
                imuTdepthPose
        );
    }

    /**
     * u and v scale the touch to the view size for the log line only; the renderer pick uses raw
     * pixel coordinates. Picking errors are reported as toasts.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final float u = event.getX() / view.getWidth();
        final float v = event.getY() / view.getHeight();

        Log.v(TAG, String.format("[onTouch] Event-action=%d, (u, v)=(%f, %f)", event.getAction(), u, v));
        // Only the initial press picks. Moves and releases go straight to the activity's own
        // onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // Picking runs under the activity lock, like the other code that reads measurement
                // state shared with the Tango callbacks.
                synchronized (this) {
                    mRenderer.getObjectAt(event.getX(), event.getY());
                }
            } catch (TangoException t) {
                Toast.makeText(getApplicationContext(), "Failed to fit plane", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "[onTouch] Failed to fit plane", t);
            } catch (SecurityException t) {
                Toast.makeText(getApplicationContext(), "Permissions required", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "[onTouch] Permissions required", t);
            }
        }
        return onTouchEvent(event);
    }

    /**
     * Done button handler. The same finish path also runs when a shot closes the plan on the first
     * wall.
     */
    public void onDone(View view) {
        finishPlan();
    }

    public void onHelp(View view) {
    }

    public void onTorch(View view) {
    }

    /**
     * Removes the most recent vertical wall and does nothing when none is recorded. Floor and
     * ceiling shots are not in this list, so undo leaves them in place.
     */
    public void onUndo(View view) {
        int wallMeasurementIndex = mWallMeasurementList.size() - 1;
        if (wallMeasurementIndex >= 0) {
            TangoWallMeasurement wallMeasurement = mWallMeasurementList.get(wallMeasurementIndex);
            removeWallMeasurement(wallMeasurement);
        }
    }

    public void onWallEdge(View view) {
    }

    /**
     * Wall button handler. It fits a fresh plane at the screen centre instead of reusing
     * mLastWallMeasurement, then either records it or closes the plan.
     */
    public void onWall(View view) {
        float u = 0.5f, v = 0.5f;

        try {
            TangoWallMeasurement wallMeasurement;
            synchronized (this) {
                // Fitted under the lock because the fit writes mPlaneScore and reads mDist2Wall,
                // which the depth callback also changes.
                wallMeasurement = computeWallMeasurement(u, v, mRgbTimestampGlThread);
            }
            if (wallMeasurement != null) {
                Vector3 wallPosition = wallMeasurement.getWallPositionInOpenGL();
                // With more than three counted walls, a shot near the first wall finishes the plan
                // instead of adding it again. For example, a first wall at (0, 0, 2) and a new fit
                // at (0.1, 0, 2.2) are about 0.22 m apart, which is below 0.3 m.
                if (mNbRealWalls > 3) {

                    // Close the plan when aiming back at the first wall
                    TangoWallMeasurement firstWallMeasurement = mWallMeasurementList.get(0);
                    Vector3 firstWallPosition = firstWallMeasurement.getWallPositionInOpenGL();

                    if (firstWallPosition.distanceTo(wallPosition) < sWallToWallDistanceForPlanClosure)
                        finishPlan();
                    else
                        addWallMeasurement(wallMeasurement);

                } else {
                    addWallMeasurement(wallMeasurement);
                }
            }
        } catch (TangoException t) {
            Toast.makeText(getApplicationContext(), "Failed to fit plane", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "[onWall] Failed to fit plane", t);
        } catch (SecurityException t) {
            Toast.makeText(getApplicationContext(), "Permissions required", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "[onWall] Permissions required", t);
        }
    }

    /**
     * Optionally writes a sample CSV of the recorded planes, then starts the finish task unless
     * one is already running.
     */
    private void finishPlan() {
        // The block runs only when this flag is true. It writes one tab-separated line per wall,
        // then one for the floor and one for the ceiling (an identity transform when either is
        // absent), each as x, y, z, qw, qx, qy, qz.
        boolean saveSample  = false;
        if(saveSample) {
            //Test saving file:
            String publicDir = Storage.getStorage(this).getAbsolutePath();
            Date date = new Date();
            long timei = date.getTime();
            // The file name uses the current epoch milliseconds, so each sample goes to a new file
            // in the app storage directory.
            String filePath = publicDir + File.separator + "Measurement_" + timei + ".csv";
            Vector<Matrix4> startPlanesArray = new Vector<>();
            for (TangoWallMeasurement wallMeasurement : mWallMeasurementList) {
                final Vector3 planeOrigin = wallMeasurement.getWallPositionInAdf();
                final Quaternion planeOrientation = wallMeasurement.getWallOrientationInAdf();
                Matrix4 planTransform = new Matrix4();
                // Position, unit scale and orientation are packed into one matrix, which is
                // decomposed back into translation and quaternion when writing.
                planTransform.setAll(planeOrigin, Vector3.ONE, planeOrientation);
                startPlanesArray.add(planTransform);
            }

            if (mFloorMeasurement != null) {
                final Vector3 planeOrigin = mFloorMeasurement.getWallPositionInAdf();
                final Quaternion planeOrientation = mFloorMeasurement.getWallOrientationInAdf();
                Matrix4 planTransform = new Matrix4();
                planTransform.setAll(planeOrigin, Vector3.ONE, planeOrientation);
                startPlanesArray.add(planTransform);
            } else {
                Matrix4 planTransform = new Matrix4();
                startPlanesArray.add(planTransform);
            }
            if (mCeilingMeasurement != null) {
                final Vector3 planeOrigin = mCeilingMeasurement.getWallPositionInAdf();
                final Quaternion planeOrientation = mCeilingMeasurement.getWallOrientationInAdf();
                Matrix4 planTransform = new Matrix4();
                planTransform.setAll(planeOrigin, Vector3.ONE, planeOrientation);
                startPlanesArray.add(planTransform);
            } else {
                Matrix4 planTransform = new Matrix4();
                startPlanesArray.add(planTransform);
            }
            try {
                File root = new File(filePath);

                OutputStream stream = null;
                stream = new FileOutputStream(root);

                OutputStreamWriter osw = new OutputStreamWriter(stream);

                for (Matrix4 transform : startPlanesArray) {
                    Vector3 wallPos = transform.getTranslation();
                    Quaternion wallQuat = new Quaternion();
                    wallQuat.fromMatrix(transform);
                    String measureString = new String();
                    measureString = wallPos.x + "\t" + wallPos.y + "\t" + wallPos.z + "\t";
                    measureString += wallQuat.w + "\t" + wallQuat.x + "\t" + wallQuat.y + "\t" + wallQuat.z;
                    measureString += "\n";
                    osw.write(measureString);

                }

                osw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A second request while a task runs is only logged. The task clears the field in
        // onPostExecute.
        if (mFinishPlanTask != null) {
            Log.w(TAG, "[finishPlan] Finish task already executing");
        } else {
            mFinishPlanTask = new FinishPlanTask();
            mFinishPlanTask.execute();
        }
    }

    /**
     * Packs the recorded walls, floor and ceiling into flat double lists and passes them with the
     * ceiling height and room to the native construction. It shows the returned wall count in the
     * status text and returns it.
     */
    private int updateRoomCapture(boolean finished) {

        // Ten doubles per wall, in a fixed order: plane position x, y, z; orientation w, x, y, z;
        // then device position at capture x, y, z. Two walls give 20 entries.
        ArrayList<Double> planTransforms = new ArrayList<Double>();
        for (TangoWallMeasurement wallMeasurement : mWallMeasurementList) {
            final Vector3 planeOrigin = wallMeasurement.getWallPositionInAdf();
            final Quaternion planeOrientation = wallMeasurement.getWallOrientationInAdf();

            planTransforms.add(planeOrigin.x);
            planTransforms.add(planeOrigin.y);
            planTransforms.add(planeOrigin.z);
            planTransforms.add(planeOrientation.w);
            planTransforms.add(planeOrientation.x);
            planTransforms.add(planeOrientation.y);
            planTransforms.add(planeOrientation.z);

            TangoPoseData capturePose = wallMeasurement.getDevicePoseInAdf();
            float[] capturePositionF = capturePose.getTranslationAsFloats();
            Vector3 capturePosition = new Vector3((double) capturePositionF[0], (double) capturePositionF[1], (double) capturePositionF[2]);

            planTransforms.add(capturePosition.x);
            planTransforms.add(capturePosition.y);
            planTransforms.add(capturePosition.z);


        }


        // Floor and ceiling use the same ten-value layout but are passed as null when not
        // measured.
        ArrayList<Double> floorTransform = null;
        if (mFloorMeasurement != null) {
            floorTransform = new ArrayList<Double>();
            final Vector3 planeOrigin = mFloorMeasurement.getWallPositionInAdf();
            final Quaternion planeOrientation = mFloorMeasurement.getWallOrientationInAdf();

            floorTransform.add(planeOrigin.x);
            floorTransform.add(planeOrigin.y);
            floorTransform.add(planeOrigin.z);
            floorTransform.add(planeOrientation.w);
            floorTransform.add(planeOrientation.x);
            floorTransform.add(planeOrientation.y);
            floorTransform.add(planeOrientation.z);

            TangoPoseData capturePose = mFloorMeasurement.getDevicePoseInAdf();
            float[] capturePositionF = capturePose.getTranslationAsFloats();
            Vector3 capturePosition = new Vector3((double) capturePositionF[0], (double) capturePositionF[1], (double) capturePositionF[2]);

            floorTransform.add(capturePosition.x);
            floorTransform.add(capturePosition.y);
            floorTransform.add(capturePosition.z);
        }

        ArrayList<Double> ceilingTransform = null;
        if (mCeilingMeasurement != null) {
            ceilingTransform = new ArrayList<Double>();
            final Vector3 planeOrigin = mCeilingMeasurement.getWallPositionInAdf();
            final Quaternion planeOrientation = mCeilingMeasurement.getWallOrientationInAdf();

            ceilingTransform.add(planeOrigin.x);
            ceilingTransform.add(planeOrigin.y);
            ceilingTransform.add(planeOrigin.z);
            ceilingTransform.add(planeOrientation.w);
            ceilingTransform.add(planeOrientation.x);
            ceilingTransform.add(planeOrientation.y);
            ceilingTransform.add(planeOrientation.z);

            TangoPoseData capturePose = mCeilingMeasurement.getDevicePoseInAdf();
            float[] capturePositionF = capturePose.getTranslationAsFloats();
            Vector3 capturePosition = new Vector3((double) capturePositionF[0], (double) capturePositionF[1], (double) capturePositionF[2]);

            ceilingTransform.add(capturePosition.x);
            ceilingTransform.add(capturePosition.y);
            ceilingTransform.add(capturePosition.z);
        }

        // The native side writes the wall count into the array.
        int[] nbWalls = {0};
        // Update room construction with the built transformations
        updateRoomConstruction(planTransforms, floorTransform, ceilingTransform, mCeilingHeight, mRoom, finished, nbWalls);

        // The status text shows the bare count, replacing any UX message.
        updateTangoMessage(String.valueOf(nbWalls[0]));
        return nbWalls[0];
    }

    /**
     * Classifies the latest automatic fit and may promote it to floor or ceiling estimate. It is
     * called from the depth callback under the activity lock, right before the button update that
     * reads these flags.
     */
    private void processWallMeasurement() {
        // Flags are reset first, so a null fit leaves the button in wall mode.
        mIsLastWallMeasurementHorizontal = false;
        mIsLastWallMeasurementParallelToCeiling = false;
        mIsLastWallMeasurementParallelToFloor = false;
        mIsLastWallMeasurementCeiling = false;
        mIsLastWallMeasurementFloor = false;

        // Update floor measurements
        boolean hasFloorOrCeilingEstimationChanged = false;
        if (mLastWallMeasurement != null) {
            final Vector3 wallNormal = mLastWallMeasurement.getWallNormalInOpenGL();
            mIsLastWallMeasurementHorizontal = mLastWallMeasurement.isHorizontal();


            // Update last measurements
            if (mIsLastWallMeasurementHorizontal) {
                // Parallel to floor if normal points toward Y axis
                if (Vector3.dot(wallNormal, Vector3.Y) > 0.0) {
                    // A normal with positive Y points up in OpenGL, so the plane is taken as a
                    // floor. Zero or negative Y falls to the ceiling branch.
                    mIsLastWallMeasurementParallelToFloor = true;

                    // The automatic floor is replaced only by a plane with a larger scalar, for
                    // example 1.42 over 1.40. The button flag is set even when a user-tagged floor
                    // blocks the replacement.
                    if (mFloorMeasurement == null || (mFloorMeasurement != null &&
                            mFloorMeasurement.getWallScalarInOpenGL() < mLastWallMeasurement.getWallScalarInOpenGL())) {
                        mIsLastWallMeasurementFloor = true;

                        if (!mIsFloorMeasurementTaggedByUser) {
                            mFloorMeasurement = mLastWallMeasurement;
                            hasFloorOrCeilingEstimationChanged = true;
                        }
                    }
                }

                // Looks like ceiling
                else {
                    mIsLastWallMeasurementParallelToCeiling = true;
                    if (mCeilingMeasurement == null || (mCeilingMeasurement != null &&
                            mCeilingMeasurement.getWallScalarInOpenGL() < mLastWallMeasurement.getWallScalarInOpenGL())) {
                        mIsLastWallMeasurementCeiling = true;

                        if (!mIsCeilingMeasurementTaggedByUser) {
                            mCeilingMeasurement = mLastWallMeasurement;
                            hasFloorOrCeilingEstimationChanged = true;
                        }
                    }
                }
            }
        }

        // Update ceiling height
        if (hasFloorOrCeilingEstimationChanged) {
            // Height is recomputed only when an estimate changed, and that recomputation also
            // reruns the native construction.
            updateCeilingHeight(mFloorMeasurement, mCeilingMeasurement);
        }

        // Some useful measurements
        updatePrecision();
    }

    /**
     * Records a user shot. Vertical planes join the wall list and trigger a native recount.
     * Horizontal ones replace the previous floor or ceiling shot in the renderer and pin it, so
     * automatic fits stop overriding it.
     */
    private synchronized void addWallMeasurement(TangoWallMeasurement wallMeasurement) {
        if (wallMeasurement.isHorizontal() == false) {
            mWallMeasurementList.add(wallMeasurement);
            mNbRealWalls = updateRoomCapture(false);
            mRenderer.mNbRealWalls = mNbRealWalls;
        }

        boolean parallelToFloorOrCeilingHasChanged = false;

        // A horizontal plane that reports neither floor nor ceiling orientation is not stored
        // anywhere.
        if (wallMeasurement.isHorizontal()) {
            if (wallMeasurement.isParallelToFloor()) {
                if (mWallMeasurementParallelToFloor != null) {
                    mRenderer.removeWallMeasurement(mWallMeasurementParallelToFloor);

                    mWallMeasurementParallelToFloor = null;
                }

                mWallMeasurementParallelToFloor = wallMeasurement;
                mRenderer.addWallMeasurement(mWallMeasurementParallelToFloor);

                mFloorMeasurement = wallMeasurement;
                mIsFloorMeasurementTaggedByUser = true;

                parallelToFloorOrCeilingHasChanged = true;
            } else if (wallMeasurement.isParallelToCeiling()) {
                if (mWallMeasurementParallelToCeiling != null) {
                    mRenderer.removeWallMeasurement(mWallMeasurementParallelToCeiling);

                    mWallMeasurementParallelToCeiling = null;
                }

                mWallMeasurementParallelToCeiling = wallMeasurement;
                mRenderer.addWallMeasurement(mWallMeasurementParallelToCeiling);

                mCeilingMeasurement = wallMeasurement;
                mIsCeilingMeasurementTaggedByUser = true;

                parallelToFloorOrCeilingHasChanged = true;
            }
        } else {
            // Add to display
            mRenderer.addWallMeasurement(wallMeasurement);
        }

        // Recomputes height using the pinned plane and whatever estimate exists for the other
        // surface.
        if (parallelToFloorOrCeilingHasChanged)
            updateCeilingHeight(mFloorMeasurement, mCeilingMeasurement);
    }

    /**
     * Removes the wall from the list, recounts through the native construction, then removes it
     * from the renderer. Null does nothing.
     */
    private synchronized void removeWallMeasurement(TangoWallMeasurement wallMeasurement) {
        if (wallMeasurement != null) {
            mWallMeasurementList.remove(wallMeasurement);
            mNbRealWalls = updateRoomCapture(false);
            mRenderer.mNbRealWalls = mNbRealWalls;

            mRenderer.removeWallMeasurement(wallMeasurement);
        }
    }

    /**
     * Updates Wall Measurements button state depending on the situation.
     */
    private void updateWallButtonLayoutVisiblity(boolean visiblity) {
        // Copied into a final local for the runnable. Hiding always applies, while showing only
        // changes a view that is GONE, which avoids repeated layout changes.
        final boolean sVisibility = visiblity;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWallLayout != null) {
                    if (sVisibility == false) {
                        mWallLayout.setVisibility(View.GONE);
                    } else if (mWallLayout.getVisibility() == View.GONE) {
                        mWallLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /*
     * Checks with the native room model whether the currently aimed wall can be captured
     * after the last captured one.
     */
    native boolean isCurrentWallValid(ArrayList<Double> lastValidPlan, ArrayList<Double> currentPlan);

    /**
     * Fast cases first: no fit is invalid, and the first wall or any horizontal plane is accepted.
     * Otherwise the last recorded wall and the current fit, ten doubles each, go to the native
     * test.
     */
    private boolean isCurrentWallValid() {
        if (mLastWallMeasurement == null) {
            return false;
        }

        if (mWallMeasurementList.isEmpty()) {
            return true;
        }

        // Don't do such a test if horizontal
        if (mLastWallMeasurement.isHorizontal()) {
            return true;
        }

        ArrayList<Double> lastValidWallArray = null;
        if (!mWallMeasurementList.isEmpty()) {
            lastValidWallArray = new ArrayList<Double>();

            // Uses the fitted plane pose in the area description frame, not getWallPositionInAdf
            // as updateRoomCapture does.
            TangoPoseData planeFitPose = mWallMeasurementList.get(mWallMeasurementList.size() - 1).getPlanePoseInAdf();
            float[] planeFitPosition = planeFitPose.getTranslationAsFloats();
            final Vector3 planeOrigin = new Vector3((double) planeFitPosition[0], (double) planeFitPosition[1], (double) planeFitPosition[2]);
            float[] planeFitOrientation = planeFitPose.getRotationAsFloats();
            // Tango rotations are stored as x, y, z, w, so index 3 becomes the quaternion's w.
            final Quaternion planeOrientation = new Quaternion((double) planeFitOrientation[3], (double) planeFitOrientation[0], (double) planeFitOrientation[1], (double) planeFitOrientation[2]);

            lastValidWallArray.add(planeOrigin.x);
            lastValidWallArray.add(planeOrigin.y);
            lastValidWallArray.add(planeOrigin.z);
            lastValidWallArray.add(planeOrientation.w);
            lastValidWallArray.add(planeOrientation.x);
            lastValidWallArray.add(planeOrientation.y);
            lastValidWallArray.add(planeOrientation.z);

            TangoPoseData capturePose = mWallMeasurementList.get(mWallMeasurementList.size() - 1).getDevicePoseInAdf();
            float[] capturePositionF = capturePose.getTranslationAsFloats();
            Vector3 capturePosition = new Vector3((double) capturePositionF[0], (double) capturePositionF[1], (double) capturePositionF[2]);

            lastValidWallArray.add(capturePosition.x);
            lastValidWallArray.add(capturePosition.y);
            lastValidWallArray.add(capturePosition.z);
        }

        ArrayList<Double> lastWallArray = null;
        if (mLastWallMeasurement != null) {
            lastWallArray = new ArrayList<Double>();
            TangoPoseData planeFitPose = mLastWallMeasurement.getPlanePoseInAdf();
            float[] planeFitPosition = planeFitPose.getTranslationAsFloats();
            final Vector3 planeOrigin = new Vector3((double) planeFitPosition[0], (double) planeFitPosition[1], (double) planeFitPosition[2]);
            float[] planeFitOrientation = planeFitPose.getRotationAsFloats();
            final Quaternion planeOrientation = new Quaternion((double) planeFitOrientation[3], (double) planeFitOrientation[0], (double) planeFitOrientation[1], (double) planeFitOrientation[2]);
            lastWallArray.add(planeOrigin.x);
            lastWallArray.add(planeOrigin.y);
            lastWallArray.add(planeOrigin.z);
            lastWallArray.add(planeOrientation.w);
            lastWallArray.add(planeOrientation.x);
            lastWallArray.add(planeOrientation.y);
            lastWallArray.add(planeOrientation.z);

            float[] capturePositionF = mLastWallMeasurement.getDevicePoseInAdf().getTranslationAsFloats();
            Vector3 capturePosition = new Vector3((double) capturePositionF[0], (double) capturePositionF[1], (double) capturePositionF[2]);

            lastWallArray.add(capturePosition.x);
            lastWallArray.add(capturePosition.y);
            lastWallArray.add(capturePosition.z);

        }


        return isCurrentWallValid(lastValidWallArray, lastWallArray);
    }

    /**
     * Called after each fit. It switches the button between wall and floor/ceiling modes on the UI
     * thread, then decides whether the wall button may appear and what the renderer shows.
     */
    private void updateWallButtonLayout() {
        //only update layout if necessary - minimize text changes to prevent flickering
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWallImage1 != null && mWallImage2 != null && mWallButton != null && mWallText != null) {
                    // Vertical fits show the wall icon. Horizontal fits show floor or ceiling when
                    // they beat the current estimate, and plain horizontal otherwise.
                    if (!mIsLastWallMeasurementHorizontal) {
                        if (mWallImage1.getVisibility() != View.VISIBLE)
                            mWallImage1.setVisibility(View.VISIBLE);

                        if (mWallImage2.getVisibility() != View.GONE)
                            mWallImage2.setVisibility(View.GONE);

                        mWallButton.setImageResource(R.drawable.wall_shot);
                        mWallText.setText("Wall");
                    } else {
                        if (mWallImage1.getVisibility() != View.GONE)
                            mWallImage1.setVisibility(View.GONE);

                        if (mWallImage2.getVisibility() != View.VISIBLE)
                            mWallImage2.setVisibility(View.VISIBLE);

                        if (mIsLastWallMeasurementFloor) {
                            mWallButton.setImageResource(R.drawable.floor_shot);
                            mWallText.setText("Floor");
                        } else if (mIsLastWallMeasurementCeiling) {
                            mWallButton.setImageResource(R.drawable.ceiling_shot);
                            mWallText.setText("Ceiling");
                        } else {
                            mWallButton.setImageResource(R.drawable.floor_shot);
                            mWallText.setText("Horizontal");
                        }
                    }
                }
            }
        });

        // Do not allow wall measurement when current wall invalid or null
        boolean currentWallValid = isCurrentWallValid();
        // A valid wall resets the "forgot a wall" tip timer.
        if(currentWallValid){
            mEndWrongWallTimestamp = mLastTimestamp;
        }
        // The button shows only for a valid wall closer than 2.5 m while the device is still. At 3
        // m it stays hidden, and the too-far timer stops being reset.
        updateWallButtonLayoutVisiblity(
                (currentWallValid && (mDist2Wall < 2.5) && !mIsInMotion));

        // The renderer flag is false only when a fit exists, fails the check and the device is
        // still. Moving or having no fit counts as valid for display.
        mRenderer.mCurrentWallValid = !currentWallValid && mLastWallMeasurement != null && !mIsInMotion ? false : true;
        mRenderer.mDist2Wall = (float)mDist2Wall;


    }

    /**
     * Refreshes the height label, then reruns native construction with the current height. The
     * label reads "NA" unless both planes exist and a positive height has been found at some
     * point.
     */
    private void updateCeilingHeight(TangoWallMeasurement floor, TangoWallMeasurement ceiling) {
        String message = "NA";

        if (floor != null && ceiling != null) {
            // Recompute ceiling-floor height
            double ceilingHeight = computeCeilingHeight(floor, ceiling);
            // Non-positive results are ignored and the previous height is kept; for example, a
            // computed -0.2 leaves the old value in place.
            if (ceilingHeight > 0.0)
                mCeilingHeight = ceilingHeight;

            if (mCeilingHeight != Double.MIN_VALUE) {
                double floorPlaneHeight = floor.getWallScalarInOpenGL();
                double ceilingPlaneHeight = ceiling.getWallScalarInOpenGL();
                // Label format: the height, then in brackets the floor scalar with a minus sign
                // and the ceiling scalar with a plus sign.
                message = Toolbox.formatDistance(mCeilingHeight, true) +
                        " ( " + "-" + Toolbox.formatDistance(floorPlaneHeight, true) +
                        " ; " + "+" + Toolbox.formatDistance(ceilingPlaneHeight, true) +
                        " )";

            }
        }
        updateCeilingHeightText(message);
        updateRoomCapture(false); // Update room construction with setting computed ceiling height
    }

    private void updateCeilingHeightText(final String message) {
        if (mCeilingHeightText != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCeilingHeightText.setText(message);
                }
            });
        }
    }

    /**
     * One distance feeds the too-far timer, the wall button check and the precision label. Nothing
     * changes when there is no fit.
     */
    private void updatePrecision() {
        if (mLastWallMeasurement != null) {
            mDist2Wall = computeDeviceDistanceToWallMeasurement(mLastWallMeasurement);
            // Closer than 2.5 m resets the too-far timer.
            if(mDist2Wall <2.5){
                mEndWalltooFar = mLastTimestamp;
            }
            mPrecision = computePrecision(mLastWallMeasurement);


            final String message;
            final int color;
            if (mPrecision != Double.MAX_VALUE) {

                message = Toolbox.formatDistance(mPrecision, true);

                // Colour bands: up to 0.05 m is green, up to 0.10 m yellow, above that red. At 3.5
                // % of distance, these limits fall at about 1.43 m and 2.86 m from the wall.
                if (mPrecision <= 0.05)
                    color = Color.GREEN;
                else if (mPrecision <= 0.1)
                    color = Color.YELLOW;
                else
                    color = Color.RED;
            } else {
                message = "NA";
                color = Color.WHITE;
            }

            updatePrecisionText(message, color);
        }
    }

    /**
     * Skipped when the view or the current fit is missing.
     */
    private void updatePrecisionText(final String message, final int color) {
        if (mPrecisionText != null && mLastWallMeasurement != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPrecisionText.setText(message);
                    mPrecisionText.setTextColor(color);
                }
            });
        }
    }

    /**
     * Posts to the UI thread because callers run on Tango threads.
     */
    private void updateTangoMessage(final String tangoMessage) {
        if (mTangoMessage != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTangoMessage.setText(tangoMessage);
                }
            });
        }
    }

    /**
     * Fits a plane near the normalised screen point (u, v) in the latest point cloud and wraps it
     * with its poses. It returns null when there is no cloud, no colour-to-depth pose, no device
     * pose or no valid depth-to-OpenGL transform. It also updates mPlaneScore and the not-flat tip
     * timer.
     */
    private TangoWallMeasurement computeWallMeasurement(float u, float v, double rgbTimestamp) {
        TangoWallMeasurement result = null;
        TangoXyzIjData xyzIj = mTangoPointCloudManager.getLatestXyzIj();
        if (xyzIj != null) {

            // 1. compute the transform from the depth camera to the color camera.
            TangoPoseData colorTdepthPose = null;
            try {
                // Relates the colour image time to the depth time, so the screen point can be
                // projected into the depth camera.
                colorTdepthPose = TangoSupport.calculateRelativePose(
                        rgbTimestamp, TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR,
                        xyzIj.timestamp, TangoPoseData.COORDINATE_FRAME_CAMERA_DEPTH);
            } catch (TangoInvalidException e) {
            } catch (TangoErrorException e) {
            }

            try {
                if (colorTdepthPose != null) {


                    // 2. fit a plane in the latest point cloud near the given position
                    TangoSupport.IntersectionPointPlaneModelPair intersectionPointPlaneModelPair =
                            TangoSupport.fitPlaneModelNearClick(xyzIj, mTangoCameraIntrinsics, colorTdepthPose, u, v);

                    // Do some verbose scoring
                    int nbPoints = 0;
                    // A sampled point counts as on the plane when it lies within 0.5 m of the
                    // intersection point and within 1 cm of the fitted plane.
                    int nbPointsOk = 0;
                    FloatBuffer xyzBuffer;
                    // Count and buffer are read under the manager's lock. duplicate gives a buffer
                    // with its own position over the same data.
                    synchronized (mTangoPointCloudManager) {
                        nbPoints = xyzIj.xyzCount;
                        xyzBuffer = xyzIj.xyz.duplicate();
                    }
                    // Only every fourth point is tested, for performance
                    float maxDistWall = Math.max(1.f, (float) mDist2Wall);
                    // mDist2Wall here is the distance from the previous fit. Expected inliers fall
                    // with distance squared, clamped at 1 m: at 2 m the ratio is 20000 / 4 / 4 =
                    // 1250, so 625 inliers give a score of 0.5.
                    float planarScoreRatio = 20000.f / (maxDistWall * maxDistWall) / 4.f;
                    for (int i = 0; i < nbPoints; i += 4) {
                        // Points are stored as consecutive x, y, z floats, so point i starts at
                        // index 3i.
                        final double x = (double) xyzBuffer.get(i * 3);
                        final double y = (double) xyzBuffer.get(i * 3 + 1);
                        final double z = (double) xyzBuffer.get(i * 3 + 2);

                        // Check both distance to contact point and to theoretical plane
                        // Distance to contact point
                        double dx = intersectionPointPlaneModelPair.intersectionPoint[0] - x;
                        double dy = intersectionPointPlaneModelPair.intersectionPoint[1] - y;
                        double dz = intersectionPointPlaneModelPair.intersectionPoint[2] - z;
                        // Distance to fitted plane
                        double distToPlane = Math.abs(
                                intersectionPointPlaneModelPair.planeModel[0] * x +
                                        intersectionPointPlaneModelPair.planeModel[1] * y +
                                        intersectionPointPlaneModelPair.planeModel[2] * z +
                                        intersectionPointPlaneModelPair.planeModel[3]);

                        // Is this point part of the main plane ? nDist <0.5m and distplane <1cm;
                        if (Math.sqrt(dx * dx + dy * dy + dz * dz) < 0.5 && distToPlane < 0.01)
                            ++nbPointsOk;
                    }
                    mPlaneScore = Math.min(1, (nbPointsOk * 1.) / planarScoreRatio);
                    // A score above 0.3 resets the not-flat tip timer.
                    if (mPlaneScore > 0.3) mEndNotFlatSurface = mLastTimestamp;
                    Log.i("Fitting points", "Nb fist = " + nbPointsOk + " | " + mPlaneScore);
                    // 3. calculate 3D coordinate's device pose at the depth data timestamp
                    TangoPoseData devicePose = null;
                    try {
                        // Device pose at the depth capture time, so plane and device pose refer to
                        // the same instant.
                        devicePose = mTango.getPoseAtTime(xyzIj.timestamp, sTangoFramePairAreaDescription);
                    } catch (TangoInvalidException e) {
                    } catch (TangoErrorException e) {
                    }

                    if (devicePose != null) {
                        TangoSupport.TangoMatrixTransformData openglTDepth = TangoSupport.getMatrixTransformAtTime(xyzIj.timestamp,
                                TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION,
                                TangoPoseData.COORDINATE_FRAME_CAMERA_DEPTH,
                                1,
                                0);
                        // Both the device pose and the depth-to-OpenGL transform at the depth time
                        // must be valid before a measurement is built.
                        if (openglTDepth.statusCode == TangoPoseData.POSE_VALID) {
                            // 4. Create a measurement object
                            TangoPoseData planePose = TangoWallMeasurement.computePlanePoseInAdf(
                                    mTangoDeviceExtrinsics, devicePose,
                                    intersectionPointPlaneModelPair.intersectionPoint, intersectionPointPlaneModelPair.planeModel);
                            float[] planeTransform = TangoWallMeasurement.computePlaneTransformInOpenGL(openglTDepth.matrix,
                                    intersectionPointPlaneModelPair.intersectionPoint, intersectionPointPlaneModelPair.planeModel);

                            // The area-description plane pose goes to validation and room
                            // construction; the OpenGL transform is used for display and
                            // distances.
                            result = new TangoWallMeasurement(
                                    xyzIj.timestamp, devicePose, planePose, openglTDepth.matrix, planeTransform);
                        } else {
                            Log.d(TAG, "[computeWallMeasurement] Could not get a valid transform from depth to area description at time " + xyzIj.timestamp);
                        }
                    }
                }
            } catch (TangoErrorException e) {
            } catch (TangoInvalidException e) {
            }
        }

        return result;
    }

    /**
     * Re-queries the device pose at each wall's capture time and updates the wall with it. Only
     * walls with a valid pose are added back to the renderer. The finish task runs it right after
     * clearing the renderer.
     */
    private void recomputeWallMeasurements() {
        for (TangoWallMeasurement wallMeasurement : mWallMeasurementList) {
            boolean couldGetWallPose = false;
            TangoPoseData newDevicePose = null;
            try {
                newDevicePose = mTango.getPoseAtTime(
                        wallMeasurement.getTimeStamp(),
                        sTangoFramePairAreaDescription);
                couldGetWallPose = newDevicePose.statusCode == TangoPoseData.POSE_VALID;
            } catch (TangoErrorException e) {
            } catch (TangoInvalidException e) {
            }

            if (couldGetWallPose) {
                wallMeasurement.update(newDevicePose);

                mRenderer.addWallMeasurement(wallMeasurement);
            }
        }
    }

    private Vector3 computeDepthAtTouchPosition(float u, float v, double rgbTimestamp) {
        Vector3 result = null;

        TangoXyzIjData xyzIj = mTangoPointCloudManager.getLatestXyzIj();
        if (xyzIj != null) {
            TangoPoseData colorTdepthPose = TangoSupport.calculateRelativePose(
                    rgbTimestamp, TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR,
                    xyzIj.timestamp, TangoPoseData.COORDINATE_FRAME_CAMERA_DEPTH);

            TangoSupport.getDepthAtPointNearestNeighbor(
                    xyzIj, mTangoCameraIntrinsics, colorTdepthPose, u, v);

        }

        return result;
    }

    /**
     * Evaluates each plane's equation at the other plane's position and averages the two results.
     * For example, 2.48 and 2.52 give 2.50. Returns MAX_VALUE when either input is null.
     */
    public double computeCeilingHeight(TangoWallMeasurement floorMeasurement, TangoWallMeasurement ceillingMeasurement) {
        double ceilingHeight = Double.MAX_VALUE;

        if (floorMeasurement != null && ceillingMeasurement != null) {
            // Compute height by average : floor->ceiling and ceiling->floor
            double planeDistanceFromFloorEquation = Vector3.dot(
                    floorMeasurement.getWallNormalInOpenGL(),
                    ceillingMeasurement.getWallPositionInOpenGL()) +
                    floorMeasurement.getWallScalarInOpenGL();

            double planeDistanceFromCeilingEquation = Vector3.dot(
                    ceillingMeasurement.getWallNormalInOpenGL(),
                    floorMeasurement.getWallPositionInOpenGL()) +
                    ceillingMeasurement.getWallScalarInOpenGL();

            ceilingHeight = 0.5 * (
                    planeDistanceFromFloorEquation + planeDistanceFromCeilingEquation);

            Log.v(TAG, String.format("[computeCeilingHeight] height=%f, (%f, %f)",
                    ceilingHeight, planeDistanceFromFloorEquation, planeDistanceFromCeilingEquation));
        }

        return ceilingHeight;
    }

    /**
     * Distance in meters from the colour camera, posed at the measurement's timestamp, to the
     * translation of the plane's OpenGL transform. Returns MAX_VALUE when there is no service, no
     * measurement, a non-positive timestamp or no valid pose.
     */
    public double computeDeviceDistanceToWallMeasurement(TangoWallMeasurement wallMeasurement) {
        double cameraToWallDistance = Double.MAX_VALUE;

        if (mTango != null && wallMeasurement != null) {
            if (wallMeasurement.getTimeStamp() > 0) {
                TangoPoseData cameraPose = null;
                try {
                    cameraPose = TangoSupport.getPoseAtTime(
                            wallMeasurement.getTimeStamp(),
                            TangoPoseData.COORDINATE_FRAME_AREA_DESCRIPTION,
                            TangoPoseData.COORDINATE_FRAME_CAMERA_COLOR,
                            1,
                            0);
                } catch (TangoErrorException e) {
                } catch (TangoInvalidException e) {
                }

                if (cameraPose != null)
                    if (cameraPose.statusCode == TangoPoseData.POSE_VALID) {
                        // Get camera position
                        float[] cameraTranslation = cameraPose.getTranslationAsFloats();
                        Vector3 cameraPosition = new Vector3(
                                cameraTranslation[0], cameraTranslation[1], cameraTranslation[2]);
                        // Get wall position
                        float[] openGlTWall = wallMeasurement.getPlaneTransformInOpenGL();
                        Matrix4 openGlTWallMatrix = new Matrix4(openGlTWall);
                        Vector3 wallPosition = openGlTWallMatrix.getTranslation();

                        // Compute distance
                        cameraToWallDistance = wallPosition.distanceTo(cameraPosition);
                    }
            }
        }

        return cameraToWallDistance;
    }

    /**
     * Scales the distance by 3.5 %, and passes MAX_VALUE through unchanged as "unknown".
     */
    public double computePrecision(TangoWallMeasurement wallMeasurement) {
        double precision = Double.MAX_VALUE;

        double distanceToWall = computeDeviceDistanceToWallMeasurement(wallMeasurement);
        if (distanceToWall != Double.MAX_VALUE)
            precision = sTangoPrecisionPercentage * distanceToWall;

        return precision;
    }

    /**
     * Shows at most one tip per call, in priority order: wrong wall, wall too far, capture not
     * started, surface not flat, floor/ceiling not measured. Whichever fires pushes all timers
     * forward, so later checks in the same call fail.
     */
    public void manageMessages() {
        // Wrong-wall tip: the last valid-wall time is over 2 s old, for example valid at 10.0 s
        // and now 12.5 s.
        if (mEndWrongWallTimestamp > 0 && mLastTimestamp - mEndWrongWallTimestamp > 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String tipsMessage = "";
                    // Releases newer than KitKat get line breaks in the toast text; older ones get
                    // a single line.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        tipsMessage = "Something is wrong\n" +
                                "Maybe you forgot a wall\n" +
                                "Go back to last captured wall";
                    } else {
                        tipsMessage = "Something is wrong. Maybe you forgot a wall. " +
                                "Go back to last captured wall";
                    }
                    final Toast toast = Toast.makeText(getApplicationContext(), tipsMessage, Toast.LENGTH_SHORT);
                    toast.show();

                    // The Handler is created inside the UI runnable, so it posts to the main
                    // looper and cancels the toast 2.5 s after showing.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 2500);
                }
            });
            // Every timer moves to 1 s past now, so no tip appears for at least 3 s. For example,
            // now 12.5 gives 13.5, and the next tip needs a pose time above 15.5.
            mEndCaptureNotStarted = mLastTimestamp + 1;
            mEndNotFlatSurface = mLastTimestamp + 1;
            mEndWrongWallTimestamp = mLastTimestamp + 1;
            mEndStaringAtFloorCeiling = mLastTimestamp + 1;
            mEndWalltooFar = mLastTimestamp + 1;

        } else if (mEndWalltooFar > 0 && mLastTimestamp - mEndWalltooFar > 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String tipsMessage = "";
                    tipsMessage = "Wall is too far to capture";
                    final Toast toast = Toast.makeText(getApplicationContext(), tipsMessage, Toast.LENGTH_SHORT);
                    toast.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 3500);
                }
            });
            mEndCaptureNotStarted = mLastTimestamp + 1;
            mEndNotFlatSurface = mLastTimestamp + 1;
            mEndWrongWallTimestamp = mLastTimestamp + 1;
            mEndStaringAtFloorCeiling = mLastTimestamp + 1;
            mEndWalltooFar = mLastTimestamp + 1;

        }
        // The start tip has no "> 0" guard. With the timer still 0, it fires once pose time passes
        // 2 s without a reset.
        if (mLastTimestamp - mEndCaptureNotStarted > 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String tipsMessage = "";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        tipsMessage = "To start, aim at a wall\n" +
                                "And press the green button";
                    } else {
                        tipsMessage = "To start, aim at a wall and press the green button";
                    }
                    final Toast toast = Toast.makeText(getApplicationContext(), tipsMessage, Toast.LENGTH_SHORT);
                    toast.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 2500);
                }
            });
            mEndCaptureNotStarted = mLastTimestamp + 1;
            mEndNotFlatSurface = mLastTimestamp + 1;
            mEndWrongWallTimestamp = mLastTimestamp + 1;
            mEndStaringAtFloorCeiling = mLastTimestamp + 1;
            mEndWalltooFar = mLastTimestamp + 1;

        }
        if (mEndNotFlatSurface > 0 && mLastTimestamp - mEndNotFlatSurface > 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String tipsMessage = "";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        tipsMessage = "For best accuracy\n" +
                                "Aim at a flat and large surface!";
                    } else {
                        tipsMessage = "For best accuracy, aim at a flat and large surface!";
                    }
                    final Toast toast = Toast.makeText(getApplicationContext(), tipsMessage, Toast.LENGTH_SHORT);
                    toast.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 2000);
                }
            });
            mEndCaptureNotStarted = mLastTimestamp + 1;
            mEndNotFlatSurface = mLastTimestamp + 1;
            mEndWrongWallTimestamp = mLastTimestamp + 1;
            mEndStaringAtFloorCeiling = mLastTimestamp + 1;
            mEndWalltooFar = mLastTimestamp + 1;

        }
        if (mEndStaringAtFloorCeiling > 0 && mLastTimestamp - mEndStaringAtFloorCeiling > 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Show toast
                    String tipsMessage = "";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        tipsMessage = "Aim at the floor and the ceiling\n" +
                                "and press the blue button\n" +
                                "to extract the room height";
                    } else {
                        tipsMessage = "Aim at the floor and the ceiling and press the blue button to extract the room height";
                    }
                    final Toast toast = Toast.makeText(getApplicationContext(), tipsMessage, Toast.LENGTH_SHORT);
                    toast.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 3500);
                }
            });

            mEndCaptureNotStarted = mLastTimestamp + 1;
            mEndNotFlatSurface = mLastTimestamp + 1;
            mEndWrongWallTimestamp = mLastTimestamp + 1;
            mEndStaringAtFloorCeiling = mLastTimestamp + 1;
            mEndWalltooFar = mLastTimestamp + 1;

        }
    Log.i("Timestamps", "ts = "+mEndCaptureNotStarted+" | "+mEndNotFlatSurface+" | "+mEndWrongWallTimestamp+" | "+mEndStaringAtFloorCeiling);
    }

    /**
     * Native wall count over a wall list in the ten-values-per-wall layout.
     */
    native int computeNbWalls(ArrayList<Double> planTransforms);

    /**
     * Native finalisation taking the walls, the optional floor and ceiling lists, the height and
     * the room.
     */
    native void finalizeCapture2(ArrayList<Double> planTransforms, ArrayList<Double> floorTransform,
                                 ArrayList<Double> ceilingTransform, double ceilingHeight, Room room);

    /**
     * Native construction called by updateRoomCapture. finished is true only on the call from the
     * finish task.
     */
    native double[] updateRoomConstruction(ArrayList<Double> planTransforms, ArrayList<Double> floorTransform,
                                           ArrayList<Double> ceilingTransform, double ceilingHeight, Room room, boolean finished,
                                           int[] nbWalls);

    /**
     * Runs the finish steps off the UI thread, then closes the activity on the UI thread.
     */
    private class FinishPlanTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Save Area description to local filesystem if necessary
            if (mTangoStatusOk && !mUseDriftCorrection) {
                try {
                    // Save the ADF.
                    mTango.saveAreaDescription();
                } catch (TangoErrorException e) {
                    Log.e(TAG, "doInBackground", e);
                }
            }

            // The renderer is cleared before recomputation, so only re-posed walls are shown
            // again.
            mRenderer.removeWallMeasurements();

            recomputeWallMeasurements();

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Cleared first, so a later finish request can start a new task.
            mFinishPlanTask = null;

            // Only four or more counted walls produce a final construction and RESULT_OK. With
            // fewer, the activity closes with the default cancelled result.
            if (mNbRealWalls >= 4) {
                updateRoomCapture(true);
                setResult(RESULT_OK);
            }

            finish();
        }
    }
}
