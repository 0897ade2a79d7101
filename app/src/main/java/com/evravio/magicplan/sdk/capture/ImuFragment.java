/*
 * Collects accelerometer and gyroscope readings on a dedicated looper thread and remaps their axes
 * when the display's natural orientation is landscape. Acceleration is converted to g and gyro
 * timestamps to seconds, and each gyro sample is forwarded with the latest acceleration to the
 * CaptureManager taken from the host CaptureActivity. onCreate decides the axis remap once and
 * shares it with ARConfigMgr. onResume starts the thread, which registers the sensors with its own
 * Handler and runs its Looper until stopSensors, called from onPause, quits it. The fragment lock
 * orders start, stop and event handling against each other.
 */
package com.evravio.magicplan.sdk.capture;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;

public class ImuFragment extends Fragment implements SensorEventListener{

    /*this recives an update every .5s, just to be sure we have the most actual values*/
    public interface IMUUpdateListener {
        /**
         * Called on the UI thread with the values returned by CaptureManager.getRoll() and
         * getPitch(); the host activity must implement this, since onAttach casts it.
         */
        public void onIMUUpdate(double roll_deg, double pitch_deg);
    }

    private Sensor mAccelerometer;
    private Sensor mGyroscope;
    /**
     * True only after the looper thread has registered its listeners; cleared by stopSensors and
     * again when the loop ends, so late queued events are ignored.
     */
    private boolean mCanProcess;
    /**
     * System.nanoTime of the last UI notification; reset in onResume so the first notification
     * comes about half a second after resuming.
     */
    long mLastImuUpdateNotification;

    /**
     * Gyro rates in rad/s after the axis remap; the same array is passed on every forwarded sample
     * and overwritten in place by later events.
     */
    double[] mRotRate = new double[3];
    /**
     * Latest acceleration in g with signs flipped; only gyro events forward it, so each forwarded
     * sample carries whichever accelerometer reading arrived last.
     */
    double[] mAccel = new double[3];
    double mImuTimeStamp;
    double mPastImuTimeStamp;
    private SensorManager mSensorManager;
    /**
     * Set true on every onResume so the next gyro event recomputes mSyncTimeStamp.
     */
    public Boolean mNeedsTimeStampSync;
    /**
     * Offset in seconds from the System.nanoTime clock to the sensor event clock, subtracted from
     * each event time; e.g. event 1000.5e9 ns at nanoTime 1000.0e9 gives 0.5, so a later event at
     * 1001.5e9 becomes 1001.0 s.
     */
    public double mSyncTimeStamp;
    /**
     * Handler bound to the IMU thread's Looper, published under the fragment lock so stopSensors
     * can quit that Looper.
     */
    Handler mImuThreadHandler;
    /**
     * Identifies the thread started by the latest onResume; stopSensors clears it so a thread that
     * has not yet reached its lock exits without registering.
     */
    Thread mImuThread;

    private float[] mScreenAccelValues = new float[3];
    /**
     * True when configuration orientation and display rotation disagree, i.e. the device's natural
     * orientation is landscape and sensor x/y must be swapped.
     */
    private boolean mNeedLandscapePortraitRotation;

    CaptureManager mCaptureMgr;
    private IMUUpdateListener mImuOrientationListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mImuOrientationListener = (IMUUpdateListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        mPastImuTimeStamp = 0;
        mImuTimeStamp = 0;

        // Check screen orientation
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        // Query what the orientation currently really is.
        Display d = wm.getDefaultDisplay();
        int ori = getActivity().getResources().getConfiguration().orientation;
        int rot = d.getRotation();

        // Portrait at rotation 0 or 180, or landscape at 90 or 270, means a portrait-natural
        // display; any other pair, such as landscape at rotation 0, selects the remap.
        if(ori == Configuration.ORIENTATION_PORTRAIT && rot == Surface.ROTATION_0 ||
                ori == Configuration.ORIENTATION_PORTRAIT && rot == Surface.ROTATION_180 ||
                ori == Configuration.ORIENTATION_LANDSCAPE && rot == Surface.ROTATION_90 ||
                ori == Configuration.ORIENTATION_LANDSCAPE && rot == Surface.ROTATION_270) {
            mNeedLandscapePortraitRotation = false;
        } else {
            mNeedLandscapePortraitRotation = true;
        }

        ARConfigMgr.SetNeedLandscapePortraitRotation(mNeedLandscapePortraitRotation);

        if(MPApplication.GetInstance().isDebug()) {
            if(mNeedLandscapePortraitRotation) {
                Toast.makeText(getActivity(), "TABLET", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "PHONE", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        //get reference to a CaptureManager, so we can forward the IMU data...
        mCaptureMgr  = ((CaptureActivity)getActivity()).mCaptureManager;

        super.onResume();
        //start collecting sensor data
        // Acceleration InputUnit:  (m/s^2)
        // Acceleration OutputUnit: G (9.81 m/s^2)

        // Rotation rate InputUnit:  (rad/s)
        // Rotation rate OutputUnit: (rad/s)


        final int imuPeriod = (int) (1e6 * ARConfigMgr.Get().getM_imuConfig().getM_period());
        mLastImuUpdateNotification = System.nanoTime();

        mImuThread = new Thread(new Runnable()
        {
            public void run()
            {
                // Required so the Handler created below binds to this thread and sensor callbacks
                // are delivered here instead of on the main thread.
                Looper.prepare();//call looper.prepare()
                final Handler handler;
                synchronized (ImuFragment.this) {
                    // Paused before this thread got here: nothing is registered yet.
                    if (mImuThread != Thread.currentThread()) return;
                    handler = new Handler();
                    mImuThreadHandler = handler;
                }
                // A missing sensor is skipped; without a gyroscope nothing is ever forwarded,
                // because only gyro events call onUpdateImu.
                if (mAccelerometer != null){
                    mSensorManager.registerListener(ImuFragment.this, mAccelerometer, imuPeriod, handler);
                }
                if (mGyroscope != null){
                    mSensorManager.registerListener(ImuFragment.this, mGyroscope, imuPeriod, handler);
                }
                mCanProcess = true;
                // Blocks until stopSensors quits this Looper; then every sensor registered for
                // this listener is unregistered from this thread.
                Looper.loop();
                mCanProcess = false;
                mSensorManager.unregisterListener(ImuFragment.this);
            }
        });
        mImuThread.setPriority(Thread.MAX_PRIORITY);
        mImuThread.start();

        mNeedsTimeStampSync = true;//this indicates when we need to update/sync our timestamps.... we want to update it before the first message and every time we stop/start receiving them

    }

    @Override
    public synchronized void onPause() {
        super.onPause();
        stopSensors();
        // The UI runnable checks this for null, so a notification posted just before the pause
        // does nothing.
        mCaptureMgr = null;
    }

    private synchronized void stopSensors() {
        mCanProcess = false;
        // Quitting ends Looper.loop on the IMU thread, which then unregisters; if the handler does
        // not exist yet, clearing mImuThread makes that thread return early.
        if (mImuThreadHandler != null) mImuThreadHandler.getLooper().quit();
        mImuThreadHandler = null;
        mImuThread = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (mCanProcess) {

            long currentValueTime = System.nanoTime();
            //send ui update every .5s ... not 60 times / s
            if(currentValueTime - mLastImuUpdateNotification > 500000000){
                mLastImuUpdateNotification = currentValueTime;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mCaptureMgr != null) {
                            mImuOrientationListener.onIMUUpdate(mCaptureMgr.getRoll(), mCaptureMgr.getPitch());
                        }
                    }
                });
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if(mNeedLandscapePortraitRotation) {
                    // Remapped: x' = -y, y' = x, z' = -z, each divided by 9.81; a reading (1,
                    // 9.81, 0) gives (-1, about 0.102, 0).
                    mAccel[0] = -event.values[1] / 9.81;
                    mAccel[1] = event.values[0] / 9.81;
                    mAccel[2] = -event.values[2] / 9.81;
                } else {
                    // Without remap all three axes are only negated and scaled to g.
                    mAccel[0] = -event.values[0] / 9.81;
                    mAccel[1] = -event.values[1] / 9.81;
                    mAccel[2] = -event.values[2] / 9.81;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) { // Gyro
                if(mNeedLandscapePortraitRotation) {
                    // Same swap as the accelerometer, x' = y, y' = -x, but without the overall
                    // negation applied to acceleration.
                    mRotRate[0] = event.values[1];
                    mRotRate[1] = -event.values[0];
                    mRotRate[2] = event.values[2];
                } else {
                    mRotRate[0] = event.values[0];
                    mRotRate[1] = event.values[1];
                    mRotRate[2] = event.values[2];
                }

                // The first gyro event after each resume fixes the offset against System.nanoTime.
                if(mNeedsTimeStampSync){
                    //update mSyncTimeStamp
                    long st = System.nanoTime();
                    mSyncTimeStamp = (event.timestamp - st) * 1.0e-9;
                    mNeedsTimeStampSync = false;
                    mPastImuTimeStamp = mPastImuTimeStamp - mSyncTimeStamp;
                }
                // Nanoseconds to seconds, then shifted by the sync offset so forwarded times
                // follow the System.nanoTime clock.
                mImuTimeStamp = event.timestamp * 1.0e-9 - mSyncTimeStamp;
                mPastImuTimeStamp = mImuTimeStamp;
                mCaptureMgr.onUpdateImu(mImuTimeStamp, mRotRate, mAccel);
            }
        }
    }

    public native void startSensors(String name);
}
