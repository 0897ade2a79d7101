/*
 * Base activity for the app's screens: it fixes screen orientation, shows a touch-blocking dim
 * overlay and title-bar spinner while work runs, and kicks off environment setup before checking
 * whether the device is supported. Process state is checked on recreation: the library load time
 * saved in onSaveInstanceState is compared in onCreate, and a mismatch restarts the app. The
 * overlay is created lazily in the first onResume, so showProgress requests made earlier are held
 * and replayed there. A serializable ActivityResultListener can receive activity results and is
 * carried across recreation in the saved state.
 */
package com.evravio.magicplan.sdk.base;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.ViewServer;
import com.evravio.magicplan.sdk.util.s3.S3;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class BaseActivity extends FragmentActivity {
	
	/**
	 * Static, so it is shared by every instance; showProgress clamps it at zero.
	 */
	private static int mProgressStackCount = 0;
	private boolean mDidSetProgressBarVisibility = false;
	/**
	 * Holds a showProgress request made before the overlay view exists; onResume replays it once.
	 */
	private boolean mShowProgressOnResume;
	private View mProgressView;
	private ViewGroup mRootView;
	/**
	 * True while the overlay is shown; back presses are ignored while it is set.
	 */
	private boolean inProgress;
	/**
	 * True from onResume until onPause or onSaveInstanceState; subclasses use it to delay UI work
	 * until the activity can show it.
	 */
	private boolean mIsUpAndRunning = false;
	private Menu optionsMenu;
	
	/**
	 * Schedules the app's launch intent through AlarmManager and then ends the process, so the app
	 * starts again fresh about 100 ms later.
	 */
	public void killAndRestart() {
	    Utils.Log.e("kill and restart...");
	    Intent mStartActivity = getBaseContext().getPackageManager()
	            .getLaunchIntentForPackage(getBaseContext().getPackageName());
	    PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0,
	            mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
	    AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	    mgr.set(AlarmManager.RTC,
	            System.currentTimeMillis() + 100, mPendingIntent);
	    // The process must be gone before the alarm fires, otherwise the relaunch would land in
	    // the old process.
	    System.exit(0);
	}

	/**
	 * Phones are forced to portrait unless landscape was already requested; any other device type
	 * is locked to landscape.
	 */
	protected void manageOrientation() {
		
	    if (DisplayInfo.getDeviceType() == DisplayInfo.DEVICE_TYPE_PHONE) {
	    	if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
	    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    	}
	    } else { 
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedState) {
		
		manageOrientation();
		
		// Restored state is trusted only if it was saved while Utils reported the same library
		// load time as now; otherwise the activity restarts the app and returns before
		// super.onCreate.
		if (savedState != null) {
			long libLoadTime = savedState.getLong("libLoadTime");
			if (libLoadTime == 0) Utils.Log.e("libLoadTime == 0");
			if (Utils.getLibLoadTime() != libLoadTime) {
		      killAndRestart();
		      return;
			}
		}
		
		// Window features must be requested before super.onCreate and before any content is set;
		// requesting them later throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		
		super.onCreate(savedState);

		if(savedState != null){
			// Brings back the listener stored by onSaveInstanceState so results that arrive after
			// recreation still reach it.
			mActivityResultListener = (ActivityResultListener) savedState
					.getSerializable("mActivityResultListener");
		}
		
		mDidSetProgressBarVisibility = false;
		
		if (MPApplication.GetInstance().isDebug())
			ViewServer.get(this).addWindow(this);
	}

	/**
	 * Needs mRootView to be set, so it is only called from onResume, once per instance.
	 */
	private void setUpProgressView() {
		// semi transparent view that prevents action
		mProgressView = new View(this);

		// Returning true consumes every touch, so views under the overlay cannot be used while
		// progress is shown.
		mProgressView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) { return true; }
		});

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		mRootView.addView(mProgressView, lp);
		
		mProgressView.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_50));
		
		mProgressView.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		optionsMenu = menu;
	    return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Each call sets the overlay directly to the requested state; it does not nest calls.
	 */
	public void showProgress(boolean visibility) {
		mDidSetProgressBarVisibility = true;
	    if (null != mProgressView) {
	    	// Example: two calls with true then one with false leave the count at 1, but the
	    	// overlay is already hidden because inProgress follows the last call.
	    	mProgressStackCount = Math.max(0, mProgressStackCount + (visibility ? 1 : -1));
	    	inProgress = visibility;
	    	mProgressView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
	    	setProgressBarIndeterminateVisibility(inProgress);
	    	
	    	MenuItem item = null;
	    	// optionsMenu stays null until onCreateOptionsMenu runs, so the home item is only
	    	// toggled once a menu exists.
	    	if (optionsMenu != null) {
		    	item = optionsMenu.findItem(android.R.id.home);
	    	}
	    	
	    	if (item != null) {
	    		item.setEnabled(!inProgress);
	    	}
	    } else{
	      // The overlay does not exist yet; onResume shows it after building the view.
	      mShowProgressOnResume = visibility;
	    }
	  }
	  
	public boolean isProgressBarVisible() {
	    return inProgress;
	}
	  
	public void runLongAction(final Runnable longAction) {
		runLongAction(longAction, true);	    
	}
	  
	/**
	 * Runs longAction on an AsyncTask worker thread; when showSpinner is true, the overlay is
	 * shown before the task starts and hidden after it ends.
	 */
	public void runLongAction(final Runnable longAction, final boolean showSpinner) {
	    if(showSpinner)  showProgress(true);
	    
	    AsyncTask<Void, Integer, Void> task = new AsyncTask<Void, Integer, Void>() {
	      @Override
	      protected Void doInBackground(Void... params) {
	        // Gives the worker thread a Looper so code in longAction that creates a Handler does
	        // not throw.
	        if (Looper.myLooper() == null) Looper.prepare();
	        longAction.run();
	        return null;
	      }
			
	      @Override
	      protected void onPostExecute(Void result) {
	        // onPostExecute runs on the UI thread, so hiding the overlay here is allowed.
	        if(showSpinner) BaseActivity.this.showProgress(false);
	        super.onPostExecute(result);
	      }
	    };
	    task.execute();
	}
	
	@Override
	protected void onPause() {
		mIsUpAndRunning = false;		
		super.onPause();
		// Timestamp of the last pause, refreshed again at the end of onResume.
		Preferences.setLong(this, "AppPaused", new Date().getTime());
		Analytics.onPause(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Analytics.startSession(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Analytics.stopSession(this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();

		mIsUpAndRunning = true;
		
		// Hides the title-bar spinner on the first resume unless showProgress has already set it.
		if(!mDidSetProgressBarVisibility){
		  setProgressBarIndeterminateVisibility(false);
		  mDidSetProgressBarVisibility = true;
		}
		S3.init();
		// The content root exists only after the window is set up, so the overlay is attached here
		// on the first resume.
		if (mRootView == null) {
			mRootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
			setUpProgressView();
			if (mShowProgressOnResume) {
				showProgress(mShowProgressOnResume);
				mShowProgressOnResume = false;
			}
		}
		
		if (MPApplication.GetInstance().isDebug())
			ViewServer.get(this).setFocusedWindow(this);

		ViewServer.get(this).setFocusedWindow(this);
		
		long now = System.currentTimeMillis();
		// Environment setup runs only when it is not yet initialized, the device is online, and
		// more than 3,600,000 ms (one hour) have passed since the last try. Example: a try 30
		// minutes ago skips straight to afterInit.
		if (!MPEnvironment.isInitialized() && MPEnvironment.isOnline(this) && now - Preferences.getLong(this, "lastTimeInit") > 60 * 60 * 1000) {	
			// The time is saved before init starts, so a failed try still waits an hour before the
			// next one.
			Preferences.setLong(this, "lastTimeInit", now);
			showProgress(true);
			MPEnvironment.init(this, new MPEnvironment.Listener() {
				
				@Override
				public void onSuccess() {
					showProgress(false);
					// afterInit runs after success or error, and directly in the else branch, so
					// every resume reaches it.
					afterInit();
				}
				
				@Override
				public void onError(String error) {
					showProgress(false);
					afterInit();
				}
			});
		} else {
			afterInit();
		}
	
		Preferences.setLong(this, "AppPaused", new Date().getTime());
		Analytics.onResume(this);
	}
	
	/**
	 * Checks that run on every resume: an unsupported device gets a dialog that cannot be
	 * cancelled and whose OK closes the activity, and a beta build past its expiry date gets a
	 * similar dialog.
	 */
	protected void afterInit() {
		if (SupportedHardware.deviceCantBeSupported(this)) {
			// Clears the flag so the next resume that meets the online and hourly conditions runs
			// setup again.
			MPEnvironment.setInitialized(false);
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("MagicPlan");
			String UnsupportedDevices = this.getResources().getString(R.string.UnsupportedDevices);
			String OK = this.getResources().getString(R.string.OK);
			alertDialog.setMessage(UnsupportedDevices);
			alertDialog.setCancelable(false);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, OK, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.show();
		}
		
		if (MPEnvironment.beta()) {
			Calendar expirationDate = MPEnvironment.betaExpirationDate();
			Calendar currentDate = Calendar.getInstance();
			// Calendar.compareTo returns 1 only when the current time is after the expiry date.
			if (currentDate.compareTo(expirationDate) == 1) {
				MPEnvironment.setInitialized(false);
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("MagicPlan");
				String OK = this.getResources().getString(R.string.OK);
				alertDialog.setMessage("This version has expired");
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, OK,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						});
				alertDialog.show();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Once state is saved the activity may be stopped, so it no longer counts as up and
		// running.
		mIsUpAndRunning = false;
		if(mActivityResultListener != null)
			outState.putSerializable("mActivityResultListener", mActivityResultListener);
		// Read back in onCreate to tell whether the restored state belongs to the current library
		// load.
		outState.putLong("libLoadTime", Utils.getLibLoadTime());
		super.onSaveInstanceState(outState);
	}
	
	public boolean isUpAndRunning() {
		return mIsUpAndRunning;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MPApplication.GetInstance().isDebug())
			ViewServer.get(this).removeWindow(this);
	}
	
	// allow child activities to easily accept onActivityResult
	public static abstract class ActivityResultListener implements Serializable {
		private static final long serialVersionUID = 1L;
		public abstract void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
	}
	
	protected ActivityResultListener mActivityResultListener;
	
	/**
	 * The listener sees the result before the superclass passes it on to fragments.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mActivityResultListener != null)
			mActivityResultListener.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void setActivityResultListener(ActivityResultListener listener) {
		mActivityResultListener = listener;
	}
	
	public void willBackPress() {
		
	}
	
	public void didBackPress() {
		
	}
	
	@Override
	public void onBackPressed() {
	    // While progress is shown, back does nothing; otherwise the two hooks wrap the normal back
	    // handling.
	    if(!inProgress) {
	      willBackPress();
	      super.onBackPressed();
	      didBackPress();
	    }
	}
}
