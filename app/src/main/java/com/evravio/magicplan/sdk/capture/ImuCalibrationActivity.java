/*
 * Screen that plays a sensor-calibration tutorial video with timed subtitles, then runs an
 * inertial calibration. The start button added on replay begins it: accelerometer and gyroscope
 * events arrive on a separate looper thread and are fed to native code, while a main-thread
 * runnable polls native stability every 200 ms. When native progress goes above 100 or below 0,
 * sensors stop, the outcome is logged and signalled three times by vibration or sound, and a
 * result dialog finishes the activity. Pausing stops calibration; mState and mShowCalibMessage
 * coordinate the threads and the deferred dialog.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.help.HelpVideoSubtitlesActivity;
import com.evravio.magicplan.sdk.swig.OverlayMessages;
import com.evravio.magicplan.sdk.swig.TutorialMgr;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.SoundManager;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

public class ImuCalibrationActivity extends HelpVideoSubtitlesActivity implements SensorEventListener
{
	SensorManager sensorManager;
	Thread mImuThread;
	Handler mImuThreadHandler;
	Handler mMainThreadHandler;
	/**
	 * Latest gyroscope values; an accelerometer event sends them along with its new acceleration.
	 */
	double mRotRate[] = new double[3];
	double mAccel[] = new double[3];

    /**
     * Once true, subtitles are no longer spoken and the video resumes after a pause; kept across
     * recreation through the saved state.
     */
    boolean mStopSpeaking = false;
    /**
     * Set when calibration ends while the screen is not up and running, so onResume shows the
     * result dialog later.
     */
    boolean mShowCalibMessage = false;
    
	enum State
	{
		UNKNOWN, STABLE, UNSTABLE, DONE, INTERRUPTED
	}
	/**
	 * Read and written by the sensor thread and the main-thread poller; DONE or INTERRUPTED stops
	 * both from doing further work and blocks a restart.
	 */
	State mState;
	Runnable mCalibrationRunnable;


	@Override
	protected void readParameters()
	{
		mVideoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tuto_sensors_calib);
		mMessages = new OverlayMessages();
		mMessages.add(new TutorialMgr.OverlayMessage(0.2,1.30,"SensorsCalibrationInvite1"));
		mMessages.add(new TutorialMgr.OverlayMessage(1.5,0.56,"SensorsCalibrationInvite2"));
		mMessages.add(new TutorialMgr.OverlayMessage(2.06,1.00,"SensorsCalibrationInvite3"));
		mDoneButtonCanBlink = false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		if( savedInstanceState != null ) {
			mStopSpeaking = savedInstanceState.getBoolean("mStopSpeaking", mStopSpeaking);
		}
	}
	
	 protected void onSaveInstanceState(Bundle outState) {
		 super.onSaveInstanceState(outState);
		 outState.putBoolean("mStopSpeaking", mStopSpeaking);
	 }
	/**
	 * Marks speaking as stopped and adds a centred start button; tapping it swaps the button for a
	 * blinking bold prompt and starts calibration.
	 */
	@Override
	protected void replayVideo() {
		mStopSpeaking = true;
		final RelativeLayout rl = (RelativeLayout)findViewById(R.id.mainLayout);
		final Button btn = new Button( this );
		btn.setText( getString( R.string.IMUStartCalibration ) );
		// setBackground is available from API 16, so API 16 and below take the older
		// setBackgroundDrawable.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
			btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_shape));
		else
			btn.setBackground(getResources().getDrawable(R.drawable.btn_shape));
		btn.setTextSize( 24 );
		btn.setTextColor( Color.WHITE );
		final RelativeLayout.LayoutParams rl_lp = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		rl_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl.addView(btn, rl_lp);
		btn.setOnClickListener( new View.OnClickListener() {	
			
				@Override
				public void onClick(View v) {
					rl.removeView(btn);
					TextView textView = new TextView( ImuCalibrationActivity.this );
					String text = getString( R.string.SensorsCalibrationInvite2 );
					textView.setText( text );
					SpannableString spanString = new SpannableString(text);
					spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
					textView.setText( spanString );
			        textView.setTextSize( 24 );
					textView.setGravity(Gravity.CENTER);
			        textView.setTextColor(Color.BLUE);
			        // Goes from transparent to opaque in 50 ms after a 500 ms offset and reverses
			        // forever, making the prompt blink.
			        Animation anim = new AlphaAnimation(0.0f, 1.0f);
			        anim.setDuration(50);
			        anim.setStartOffset(500);
			        anim.setRepeatMode(Animation.REVERSE);
			        anim.setRepeatCount(Animation.INFINITE);
			        textView.startAnimation(anim);
					rl.addView(textView,rl_lp);
					startCalibration();
				}
		});
	}

    @Override
	protected void speakSubtitles( int currentMessage, int currentVideoSound )
    {
        if (mStopSpeaking)
        {
            // Resume video after 3 seconds
            new Handler().postDelayed(mResumeVideo, 3000);
        }
        else
        {
            super.speakSubtitles( currentMessage, currentVideoSound );
        }
    }


	@Override
	protected void onResume()
	{
		super.onResume();
        if (mShowCalibMessage)
        {
            mShowCalibMessage = false;
            showCalibrationMessage();
        }
		// Recreated on every resume; the poller and completion feedback post to it, and
		// onSensorChanged ignores events until it exists.
		mMainThreadHandler = new Handler();
		mDoneButton.setVisibility( View.GONE );		

	}

	@Override
	public void onPause() {
		super.onPause();
		stopCalibration();
	}

	/**
	 * Locked on the activity so it cannot interleave with stopCalibration or the sensor thread's
	 * registration block. Does nothing while a sensor thread exists or once calibration has ended.
	 */
	synchronized void startCalibration() {
		if (mImuThread != null || mState == State.DONE || mState == State.INTERRUPTED)
		{
			return;
		}

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		mState = State.UNKNOWN;
		initCalibration(Build.MODEL);
		
		mCalibrationRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				if (mState == State.DONE || mState == State.INTERRUPTED)
				{
					return;
				}

				// onStabilityStateChanged is called only when the stability state actually
				// changes.
				if (!isStableAndHorizontal())
				{
					if (mState != State.UNSTABLE)
					{
						mState = State.UNSTABLE;
						onStabilityStateChanged();
					}
				}
				else if (mState != State.STABLE)
				{
					mState = State.STABLE;
					onStabilityStateChanged();
				}

				// Reschedules itself every 200 ms; stopCalibration removes the pending run.
				if (mState != State.DONE) mMainThreadHandler.postDelayed(this, 200);
				else onStabilityStateChanged();
			}
		};
		this.mMainThreadHandler.post(mCalibrationRunnable);

		mImuThread = new Thread(new Runnable()
		{
			public void run()
			{
				Looper.prepare();
				final Handler handler;
				synchronized (ImuCalibrationActivity.this)
				{
					// Stopped before this thread got here: nothing is registered yet.
					if (mImuThread != Thread.currentThread()) return;
					// Published under the lock, so stopCalibration either sees this handler and
					// quits its looper or has already cleared mImuThread and this thread returned
					// above.
					handler = new Handler();
					mImuThreadHandler = handler;
				}
				// Configured IMU period times 1,000,000, e.g. 0.01 becomes 10000; registerListener
				// takes this value in microseconds.
				int imuPeriod = (int)(1000E3 * ARConfigMgr.Get().getM_imuConfig().getM_period());
				Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (accelerometer != null)
					sensorManager.registerListener(ImuCalibrationActivity.this, accelerometer, imuPeriod, handler);
				Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
				if (gyroscope != null)
					sensorManager.registerListener(ImuCalibrationActivity.this, gyroscope, imuPeriod, handler);

				// Delivers sensor events on this thread until stopCalibration quits the looper,
				// after which all of this activity's sensor listeners are unregistered.
				Looper.loop();
				sensorManager.unregisterListener(ImuCalibrationActivity.this);
			}
		});
		mImuThread.setPriority(Thread.MAX_PRIORITY);
		mImuThread.start();
	}

	/**
	 * Removes the pending poller and quits the sensor looper; clearing mImuThread lets
	 * startCalibration run again unless the state is DONE or INTERRUPTED.
	 */
	synchronized void stopCalibration()
	{
		if (mImuThread != null)
		{
			if (mCalibrationRunnable != null)
			{
				mMainThreadHandler.removeCallbacks(mCalibrationRunnable);
				mCalibrationRunnable = null;
			}
			if (mImuThreadHandler != null) mImuThreadHandler.getLooper().quit();
			mImuThreadHandler = null;
			mImuThread = null;
		}
	}

	
	/**
	 * Finishes with RESULT_OK only when the screen is up and running, not already finishing, and
	 * the state is INTERRUPTED.
	 */
	synchronized void onStabilityStateChanged()
	{
		// Called from main thread
		if (isUpAndRunning())
		{
			if (!isFinishing() && mState == State.INTERRUPTED) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Events still queued after completion, or arriving before onResume created the main
		// handler, are ignored.
		if (mState == State.DONE || mState == State.INTERRUPTED || mMainThreadHandler == null) return; // Calibration has completed
		int progressPercentage = 0;
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			double g = 9.81;
			// Converts m/s² to units of g with the sign inverted: 9.81 becomes -1.0.
			mAccel[0] = -event.values[0] / g;
			mAccel[1] = -event.values[1] / g;
			mAccel[2] = -event.values[2] / g;

			// Native code always receives the latest reading of both sensors; the last flag says
			// which one just changed.
			progressPercentage = getCalibrationProgress(mAccel[0], mAccel[1], mAccel[2], mRotRate[0], mRotRate[1], mRotRate[2], true);
		}
		else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE)
		{
			mRotRate[0] = event.values[0];
			mRotRate[1] = event.values[1];
			mRotRate[2] = event.values[2];

			progressPercentage = getCalibrationProgress(mAccel[0], mAccel[1], mAccel[2], mRotRate[0], mRotRate[1], mRotRate[2], false);
		}

		
		// Above 100 means finished and below 0 interrupted; either way the state becomes DONE.
		if (progressPercentage > 100 || progressPercentage < 0) // a negative value stands for interrupted
		{
			stopCalibration();
			mState = State.DONE;
			Analytics.logEvent("SensorCalibration", "status", (progressPercentage<0)? "interrupted" : "done", "Model", Utils.getDeviceName() );

			// Shown now if the screen is running, otherwise deferred to onResume through
			// mShowCalibMessage.
			if( isUpAndRunning() ) {
				showCalibrationMessage();
			} else {
				mShowCalibMessage = true;
			}

			final Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Three pulses at 0, 1 and 2 seconds: a 500 ms vibration where a vibrator exists,
			// otherwise a sound.
			for (int i = 0; i < 3; i++)
			{
				mMainThreadHandler.postDelayed(new Runnable()
				{
					public void run()
					{
						if(v != null && v.hasVibrator()) v.vibrate(500);
						else SoundManager.playSound( ImuCalibrationActivity.this, R.raw.slop );
					}
				}, i * 1000);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	
	/**
	 * Wrapped in runOnUiThread because it can be reached from the sensor thread. The text depends
	 * on CalibrationManager's failure flag, and OK sets RESULT_OK and finishes.
	 */
	private void showCalibrationMessage() {
		runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				AlertDialogFragment af = new AlertDialogFragment();
				af.setListener( new AlertDialogFragment.Listener()
				{
					@Override
					public void onOk() {
						setResult(RESULT_OK);
						finish();
					}
				});
				Bundle args = new Bundle();
				if( CalibrationManager.isImuCalibrationFailed() ) {
					args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SensorsCalibrationFailed2));
				} else {
					args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SensorsCalibrationSuccess));
				}
				af.setArguments(args);
				af.show(getSupportFragmentManager(), null);
			}
		} );
	}

	public native void initCalibration(String model);
	public native int getCalibrationProgress(double accelX, double accelY, double accelZ, double rotX, double rotY, double rotZ, boolean fromAccel);
	public native boolean isStableAndHorizontal();
}
