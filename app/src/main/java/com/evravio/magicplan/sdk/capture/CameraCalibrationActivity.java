/*
 * Runs a camera calibration session on top of the capture framework activity. onCreate turns on
 * calibration before the base activity is created, then lays a full-screen ArView2d over the
 * window. Each preview frame goes to the capture manager; when the calibration counter first
 * reaches 1, 5 or 15, that frame is uploaded to S3 as a JPEG. onUpdate and creation failures both
 * feed updateCalibration, which runs once per session: it writes a text report, uploads it, and
 * shows a result dialog that deletes the report and finishes with a result code.
 */
package com.evravio.magicplan.sdk.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amazonaws.services.s3.model.PutObjectRequest;
import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.s3.S3CallBack;
import com.evravio.magicplan.sdk.util.s3.S3PutObjectTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class CameraCalibrationActivity extends CaptureFrameworkActivity
{
	private boolean mCalibDone = false;
	ArView2d arView2d;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		// These run before super.onCreate so the calibration settings are already in place while
		// the base activity is created.
		ARSessionMgr.Get().getM_videoCalibrationConfig().setM_isActivated(true);
		ARConfigMgr.InitConfig(android.os.Build.MODEL, 1, 1);
		super.onCreate(savedInstanceState);
		// mCameraFragment is an inherited field read after super.onCreate, so the base creation
		// must have assigned it.
		mCameraFragment.calibrationMode = true;
		ARSessionMgr.ActivateCalibration(true);
		// Adding the view to the decor view at MATCH_PARENT lays the overlay over the whole
		// window, above the normal content.
		ViewGroup contentView = (ViewGroup)	getWindow().getDecorView();
        arView2d = new ArView2d(this);
        arView2d.setCaptureManager(mCaptureManager);
	    contentView.addView(arView2d, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	    findViewById(R.id.cancel).setVisibility(View.GONE);
	}

	@Override
	protected void manageOnCreateFailure(Exception exception)
	{
		// A creation failure goes through the same path as a finished calibration: the non-null
		// exception marks it done and adds the stack trace to the report.
		updateCalibration(exception);
	}

	@Override public void onResume()
    {
        super.onResume();
        // Each resume restarts native calibration and clears mCalibDone, so the next complete dump
        // is reported again.
        if (mCaptureManager != null) mCaptureManager.resetCalibration();

        mCalibDone = false;
    }


	@Override
	public void onCancel(View v)
	{
		// Only OK finishes the activity; dismissing or cancelling the dialog leaves calibration
		// running.
		AlertDialogFragment af = new AlertDialogFragment();
		af.setListener(new AlertDialogFragment.Listener()
		{
			@Override
			public void onOk()
			{
				finish();
			}
		});
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.ARCalibrationAbandon));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));

		af.setArguments(args);
		af.show(getSupportFragmentManager(), null);
	}

	@Override protected void onUpdate()
	{
		updateCalibration(null);
		// postInvalidate is used because it can be called from any thread, unlike invalidate.
		arView2d.postInvalidate();
	}

	@Override
	protected Bundle getAlertArgumentsForAbandon()
	{
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.ARCalibrationAbandon));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.AbandonCapture));
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.ResumeCapture));
		return args;
	}
	@Override	protected void onPreviewCameraFrame(byte[] data, int previewSizeWidth, int previewSizeHeight)
	{
		// Frames that arrive before the capture manager exists are dropped.
		if (mCaptureManager == null) return;
		long timeStamp = System.nanoTime();
		// Reading the counter before and after the frame tells whether this frame advanced
		// calibration, so each step uploads at most one sample.
		int calibrationCounter = mCaptureManager.getCalibrationCounter();
		// The nanoTime value is passed in seconds, e.g. 2500000000 ns becomes 2.5.
		mCaptureManager.onUpdateVideoFrame(1e-9 * timeStamp, data, previewSizeWidth, previewSizeHeight);
		final int newCalibrationCounter = mCaptureManager.getCalibrationCounter();
		// upload a sample frame at a few selected calibration steps
		if (newCalibrationCounter!=calibrationCounter && (newCalibrationCounter == 1 || newCalibrationCounter == 5|| newCalibrationCounter == 15) )
		{
	        // NV21 preview bytes are compressed to a JPEG at quality 80, decoded to a Bitmap, then
	        // saved again as JPEG into a fresh cache file.
	        YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, previewSizeWidth, previewSizeHeight, null);
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        yuvimage.compressToJpeg(new Rect(0, 0, previewSizeWidth, previewSizeHeight), 80, baos);
	        byte[] jdata = baos.toByteArray();
			Bitmap image = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
			final File file = Storage.getNewCacheFile(this);
	        try
	        {
				Utils.saveBitmapToFile(image, file, Bitmap.CompressFormat.JPEG);
			}
	        catch (IOException e1) { e1.printStackTrace(); }
			String key = Build.MODEL+"@"+System.currentTimeMillis()+ "@"+newCalibrationCounter+".jpg";
		    final PutObjectRequest po = new PutObjectRequest("uploads.example", key, file);
	    	S3PutObjectTask taskss = new S3PutObjectTask(new S3CallBack(){

				// The cache file is deleted whether the upload succeeds or fails.
				@Override	public void onSuccess(Object object) {file.delete();}
				@Override public void onError(Exception exception) {file.delete();}

	    	});
	        // The thread-pool executor lets several frame uploads run in parallel without blocking
	        // the preview callback.
	        taskss.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, po);
		}
	}



    public void updateCalibration(Exception exception)
    {
        // mCalibDone makes the report and dialog happen only once until onResume clears it.
        if (!mCalibDone)
        {
            String calibDump = null;
	        if (exception==null && mCaptureManager != null)
	        {
	            calibDump = mCaptureManager.getCalibrationDump();
	            // An empty dump means calibration is still in progress, so nothing is reported
	            // yet.
	            if (calibDump.length() > 0)
	            {
	                mCalibDone = true;
	                if (MPApplication.GetInstance().isDebug())
	                	Log.d(TAG, "Calib: " + calibDump);
	            }
	        }
	        else mCalibDone = true;

            if (mCalibDone)
            {
            	// A final copy lets the anonymous Runnable read the dump.
            	final String localCalibDump = calibDump;
            	// The latch makes the calling thread wait until the UI runnable has written the
            	// report and started the upload. When the caller is already the UI thread,
            	// runOnUiThread runs the runnable at once, so await returns immediately.
            	final CountDownLatch uiThreadLatch = new CountDownLatch(1);
            	runOnUiThread(new Runnable()
            	{
					@Override
					public void run()
					{
						try
						{
			        		if (mCaptureManager != null)
			        		{
			        			File hardwareFile = new File(Storage.getStorage(CameraCalibrationActivity.this), "hardware.xml");
			        			mCaptureManager.saveArConfig(getWindow().getDecorView().getWidth(), getWindow().getDecorView().getHeight(), android.os.Build.MODEL, hardwareFile.getAbsolutePath());
			        		}

		                    File outputDir = getCacheDir();
		                    // createTempFile only reserves a unique name; it is deleted here and
		                    // recreated by the FileWriter. The suffix has no dot, so names end in
		                    // "xml".
		                    File file = File.createTempFile("calib", "xml", outputDir);
		                	file.delete();

		                	FileWriter writer = new FileWriter(file);
		                	// The report holds a format tag, the camera view, decor and screen
		                	// sizes, the raw dump, key=value lines, and then the flattened camera
		                	// parameters.
		                	writer.append("V2\n");
		                	writer.append(mCameraFragment.getCameraView().getWidth() + "\n");
		                	writer.append(mCameraFragment.getCameraView().getHeight() + "\n");
		                	writer.append(getWindow().getDecorView().getWidth() + "\n");
		                	writer.append(getWindow().getDecorView().getHeight() + "\n");
		                	writer.append(DisplayInfo.getScreenWidth() + "\n");
		                	writer.append(DisplayInfo.getScreenHeight() + "\n");
		                	writer.append(localCalibDump);
		                	writer.append("os=" + Build.VERSION.RELEASE + "\n");
		                	writer.append("screenWidth=" + mCameraFragment.getCameraView().getWidth() + "\n");
		                	writer.append("screenHeight=" + mCameraFragment.getCameraView().getHeight() + "\n");
			        		writer.append(mCameraFragment.getCamera().getParameters().flatten());

			
		    				// For failures, the exception and each stack frame are appended after
		    				// a blank line.
		    				if (exception!=null)
		    				{
		    					writer.append("\n\n");

		    					writer.append(exception.toString() + "\n");
			    				StackTraceElement[] list = exception.getStackTrace();
			    				for (StackTraceElement elt: list)
			    					writer.append("    " + elt.toString() +"\n");
		    				}
		    				writer.close();

		    				// The message is chosen before the upload, so both callbacks show the
		    				// same outcome.
		    				final String result = getString(exception != null ? R.string.ARCalibrationFailure : R.string.ARCalibrationSuccess);
		    				String key = Build.MODEL+"@"+System.currentTimeMillis()+".xml";
		    			    final PutObjectRequest po = new PutObjectRequest("uploads.example",key,file);

		    		    	S3PutObjectTask taskss = new S3PutObjectTask(new S3CallBack(){
									// Both callbacks lead to the same dialog, so a failed upload
									// still ends the session.
									@Override
									public void onSuccess(Object object) {
										// The result dialog also deletes the uploaded report
										// file.
										showCalibrationResult(result, file);
									}
									@Override public void onError(Exception exception){ if (MPApplication.GetInstance().isDebug()) exception.printStackTrace(); showCalibrationResult(result, file); }
		    		    	});
		    		        taskss.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, po);
          				}
		                catch (Exception e) {		showCalibrationResult(getString(R.string.ARCalibrationFailure), null);}

						uiThreadLatch.countDown();
					}
				});
            	try
            	{
            		// An interrupted wait is ignored and the method returns.
            		uiThreadLatch.await();
                }
            	catch (Exception e)	{}
		    }
        }
    }

    private void showCalibrationResult(String result, File file)
    {
    	// The report is removed before the dialog appears, whatever the user chooses.
    	if (file!=null) file.delete();
		AlertDialogFragment alert = new AlertDialogFragment();
		alert.setListener(new AlertDialogFragment.Listener()
		{
			@Override public void onOk()
			{
				// OK finishes with RESULT_CANCELED and Cancel with RESULT_FIRST_USER; both close
				// the activity.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
			@Override
			public void onCancel()
			{
				setResult(Activity.RESULT_FIRST_USER);
				finish();
			}
		});

		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, result);
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
		alert.setArguments(args);
		alert.show(getSupportFragmentManager(), null);
    }
}
