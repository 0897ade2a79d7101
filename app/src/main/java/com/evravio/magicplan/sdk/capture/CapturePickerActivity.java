/*
 * Shot taker built on the camera base. It keeps only the latest preview frame, feeds accelerometer
 * samples to the capture manager as IMU input, and on each shot button press saves that frame as a
 * JPEG in the cache with the manager's current pitch. When the shot count reaches maxShots, it
 * returns the list and finishes; otherwise the title moves to the next shot. Shots taken so far
 * survive recreation through the saved state.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.util.Storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Takes "maxShots" camera shots (extra, default 1); each keeps the preview frame as a JPEG file
 * and the device's pitch from the accelerometer at that moment. Returns them as "shots" with
 * RESULT_OK.
 */
public class CapturePickerActivity extends CaptureFrameworkActivity implements SensorEventListener
{
	public static class Shot implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/** Degrees above the horizon of the camera's axis. */
		public double pitch;
		/**
		 * A temporary JPEG in the app cache directory.
		 */
		public File image;
	}

	protected ArrayList<Shot> mShots = new ArrayList<Shot>();
	protected int mMaxShots;
	private SensorManager mSensorManager;
	private TextView mTitleView;
	private byte[] mFrame;
	private int mFrameWidth, mFrameHeight;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without the extra, one shot ends the screen.
		mMaxShots = getIntent().getIntExtra("maxShots", 1);
		if (savedInstanceState != null) {
			// The list saved in onSaveInstanceState comes back here, so the shot count survives
			// rotation or recreation.
			mShots = (ArrayList<Shot>) savedInstanceState.getSerializable("shots");
		}
		ArView2d arView = new ArView2d(this);
		arView.setCaptureManager(mCaptureManager);
		addContentView(arView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addContentView(getLayoutInflater().inflate(R.layout.activity_capture_picker, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTitleView = (TextView) findViewById(R.id.shotTitle);
		// The index of the next shot equals the number already taken.
		mTitleView.setText(getShotTitle(mShots.size()));
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putSerializable("shots", mShots);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Only the accelerometer feeds the manager. On a device without one, no IMU input arrives.
		Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The sensor is registered only between resume and pause.
		mSensorManager.unregisterListener(this);
	}

	/**
	 * What the user is asked to aim at for shot index.
	 */
	protected String getShotTitle(int index)
	{
		// For example, index 0 with 3 maximum shots formats as shot 1 of 3.
		return getString(R.string.ShotTitle, index + 1, mMaxShots);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Event timestamps are nanoseconds, and × 1e-9 gives seconds. A phone lying flat reads
		// about 9.81 on z, which becomes -1.0 G.
		if (mCaptureManager != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Timestamp, no rotation, acceleration in G pointing down (as ImuFragment gives it).
			mCaptureManager.onUpdateImu(new double[] { event.timestamp * 1e-9, 0, 0, 0,
					-event.values[0] / 9.81, -event.values[1] / 9.81, -event.values[2] / 9.81 });
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	/**
	 * The preview thread writes here while onShot reads on the UI thread. Both are synchronized,
	 * so the buffer and its size are always read together.
	 */
	@Override
	protected synchronized void onPreviewCameraFrame(byte[] data, int width, int height)
	{
		// Only the reference is kept, so each frame replaces the previous one.
		mFrame = data;
		mFrameWidth = width;
		mFrameHeight = height;
	}

	/**
	 * The layout's shot button: nothing happens before the first preview frame.
	 */
	public synchronized void onShot(View v)
	{
		if (mFrame == null || mCaptureManager == null) {
			return;
		}
		Shot shot = new Shot();
		// The pitch is read at the moment of the shot, not when the frame arrived.
		shot.pitch = mCaptureManager.getPitch();
		try {
			// createTempFile gives each shot a unique name in the cache directory.
			shot.image = File.createTempFile("shot", ".jpg", Storage.getCacheDir(this));
			OutputStream out = new FileOutputStream(shot.image);
			// The whole NV21 frame is compressed at JPEG quality 90.
			new YuvImage(mFrame, ImageFormat.NV21, mFrameWidth, mFrameHeight, null)
					.compressToJpeg(new Rect(0, 0, mFrameWidth, mFrameHeight), 90, out);
			out.close();
		} catch (IOException e) {
			// A failed write drops the shot without a message, so the count and the title stay the
			// same.
			return;
		}
		mShots.add(shot);
		// With maxShots 2, the first shot sets the title to index 1 and the second returns both
		// shots.
		if (mShots.size() >= mMaxShots) {
			Intent result = new Intent();
			result.putExtra("shots", mShots);
			setResult(RESULT_OK, result);
			finish();
		} else {
			mTitleView.setText(getShotTitle(mShots.size()));
		}
	}
}
