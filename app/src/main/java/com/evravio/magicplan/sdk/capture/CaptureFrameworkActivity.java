/*
 * Base activity for the camera screens. It fixes landscape orientation, creates the camera
 * fragment once, and starts the capture manager with itself as listener; any exception on the way
 * leads to the failure dialog. The camera fragment opens the back camera on resume and releases it
 * on pause. It starts the preview once both the camera and the surface exist, and forwards every
 * frame to onPreviewCameraFrame. The manager's update callback reaches onUpdate. Subclasses
 * override these hooks and the native callbacks. Cancel and back both go through a confirm dialog
 * that finishes with RESULT_CANCELED.
 */
package com.evravio.magicplan.sdk.capture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

import java.io.IOException;
import java.util.List;

/**
 * Base of the camera screens: the camera preview (mCameraFragment) feeds onPreviewCameraFrame,
 * and mCaptureManager's fusion steps call onUpdate (on the fusion thread). A failure while the
 * capture or the camera starts goes to manageOnCreateFailure. Cancel and back ask before leaving.
 */
public class CaptureFrameworkActivity extends BaseActivity implements CaptureManager.Listener
{
	protected static final String TAG = "Capture";

	protected CameraFragment mCameraFragment;
	protected CaptureManager mCaptureManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Landscape is requested before the layout is set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture_framework);

		// After recreation the fragment manager has already restored the camera fragment, and this
		// lookup keeps a second one from being added.
		mCameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentById(R.id.camera_container);
		if (mCameraFragment == null) {
			mCameraFragment = new CameraFragment();
			// commitNow attaches the fragment right away, instead of at a later commit.
			getSupportFragmentManager().beginTransaction().add(R.id.camera_container, mCameraFragment).commitNow();
		}
		try {
			// init must run before the manager is built, and the listener is set last. If anything
			// throws, mCaptureManager may stay null, which is why subclasses test it.
			CaptureManager.init(this);
			mCaptureManager = new CaptureManager();
			mCaptureManager.setListener(this);
		} catch (Exception e) {
			manageOnCreateFailure(e);
		}
	}

	@Override
	protected void onDestroy()
	{
		if (mCaptureManager != null) {
			// The manager is stopped before its native object is released. It is null when
			// creation failed.
			mCaptureManager.stop();
			mCaptureManager.disposeNative();
		}
		super.onDestroy();
	}

	/**
	 * The camera or the capture could not start: says so and leaves.
	 */
	protected void manageOnCreateFailure(Exception exception)
	{
		// The message is always the CameraPermission text, whatever the exception. OK finishes the
		// activity.
		AlertDialogFragment alert = new AlertDialogFragment();
		alert.setListener(new AlertDialogFragment.Listener()
		{
			@Override
			public void onOk()
			{
				finish();
			}
		});
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.CameraPermission));
		alert.setArguments(args);
		// The activity's onCreate, the fragment's onResume and startPreview all reach this method.
		alert.show(getSupportFragmentManager(), null);
	}

	/**
	 * Called on the preview's thread with each NV21 frame.
	 */
	protected void onPreviewCameraFrame(byte[] data, int width, int height)
	{
	}

	/**
	 * Called on the fusion thread after a fusion step that brought something new.
	 */
	protected void onUpdate()
	{
	}

	/**
	 * Subclasses can override this to change the wording. OK abandons the capture and Cancel
	 * resumes it.
	 */
	protected Bundle getAlertArgumentsForAbandon()
	{
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.AbandonCaptureQuestion));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.AbandonCapture));
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.ResumeCapture));
		return args;
	}

	/**
	 * The layout's cancel button: abandoning returns RESULT_CANCELED.
	 */
	public void onCancel(View v)
	{
		AlertDialogFragment alert = new AlertDialogFragment();
		alert.setListener(new AlertDialogFragment.Listener()
		{
			@Override
			public void onOk()
			{
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});
		alert.setArguments(getAlertArgumentsForAbandon());
		alert.show(getSupportFragmentManager(), null);
	}

	@Override
	public void onBackPressed()
	{
		// Back reuses the cancel path with no view.
		onCancel(null);
	}

	@Override
	public void onNativeUpdateAr()
	{
		// Runs on the thread that the manager calls back on.
		onUpdate();
	}

	@Override
	public void onNativeUndo()
	{
	}

	@Override
	public void onNativeRoomDone()
	{
	}

	/**
	 * The back camera's preview. The camera is held between onResume and onPause; in
	 * calibrationMode its focus stays at infinity, so that the frames share one focal length.
	 */
	public static class CameraFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback
	{
		/**
		 * Read in onResume, so it must be set before the fragment resumes.
		 */
		public boolean calibrationMode = false;
		private SurfaceView mCameraView;
		private Camera mCamera;
		private Camera.Size mPreviewSize;
		private SurfaceHolder mHolder;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// The preview starts from surfaceCreated or from onResume, whichever of the camera and
			// the surface is ready second.
			mCameraView = new SurfaceView(getActivity());
			mCameraView.getHolder().addCallback(this);
			return mCameraView;
		}

		public View getCameraView()
		{
			return mCameraView;
		}

		public Camera getCamera()
		{
			return mCamera;
		}

		@Override
		public void onResume()
		{
			super.onResume();
			try {
				// Camera.open returns null on devices without a back camera and throws when the
				// camera is busy. Both end in the RuntimeException catch, which shows the failure
				// dialog.
				mCamera = Camera.open();
				Camera.Parameters parameters = mCamera.getParameters();
				List<String> focusModes = parameters.getSupportedFocusModes();
				// Focus is fixed at infinity only when the device supports that mode. Otherwise
				// the default focus stays.
				if (calibrationMode && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
					mCamera.setParameters(parameters);
				}
				// This is the size that is passed along with every frame to onPreviewCameraFrame.
				mPreviewSize = parameters.getPreviewSize();
				mCamera.setPreviewCallback(this);
				if (mHolder != null) {
					startPreview();
				}
			} catch (RuntimeException e) {
				((CaptureFrameworkActivity) getActivity()).manageOnCreateFailure(e);
			}
		}

		@Override
		public void onPause()
		{
			super.onPause();
			if (mCamera != null) {
				// The callback is cleared first, so that no frame arrives while the camera is
				// being released.
				mCamera.setPreviewCallback(null);
				mCamera.stopPreview();
				mCamera.release();
				// A null camera keeps surfaceCreated from starting a preview after pause.
				mCamera = null;
			}
		}

		private void startPreview()
		{
			try {
				// setPreviewDisplay throws IOException when the surface cannot be used. The
				// failure dialog then shows.
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			} catch (IOException e) {
				((CaptureFrameworkActivity) getActivity()).manageOnCreateFailure(e);
			}
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera)
		{
			// After detach getActivity is null, and late frames are dropped.
			CaptureFrameworkActivity activity = (CaptureFrameworkActivity) getActivity();
			if (activity != null) {
				// data is the preview buffer, in the camera's default NV21 format.
				activity.onPreviewCameraFrame(data, mPreviewSize.width, mPreviewSize.height);
			}
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
			mHolder = holder;
			if (mCamera != null) {
				startPreview();
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			// A null holder keeps onResume from starting the preview until a new surface exists.
			mHolder = null;
			if (mCamera != null) {
				mCamera.stopPreview();
			}
		}
	}
}
