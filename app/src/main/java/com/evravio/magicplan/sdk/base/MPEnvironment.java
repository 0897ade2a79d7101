/*
 * Process-wide static settings: build-variant flags, a beta expiry check, the choice of dev
 * servers, network detection and a one-shot initialization flag. init starts
 * SupportedHardware.checkForDeviceUpdate when the app is online and not yet initialized, and it
 * marks the environment initialized as soon as the check is started. An error callback clears the
 * flag so setup can run again. The activity can also reset it through setInitialized.
 */
package com.evravio.magicplan.sdk.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.capture.SupportedHardware;

import java.util.Calendar;

public class MPEnvironment {

  
  static private boolean stanleyBuild = false;
  static private boolean csiBuild = false;
  static private boolean isInitialized = false;

  /**
   * Returns false, so the expiry dialog in BaseActivity.afterInit is never shown.
   */
  static public boolean beta() {
    return false;
  }

  static public Calendar betaExpirationDate() {
    Calendar expirationDate = Calendar.getInstance();
    expirationDate.set(2014, 9, 31);

    return expirationDate;
  }

  static public boolean useDevServers() {
    // Dev servers are used exactly when the application runs in debug mode.
    return MPApplication.GetInstance().isDebug() ? true : false;
  }

  public static boolean csiBuild() {
    return csiBuild;
  }

  public static void setCsiBuild(boolean b) {
    csiBuild = b;
  }
  
  public static boolean stanleyBuild() {
	    return stanleyBuild;
	  }

	  public static void setStanleyBuild(boolean b) {
	    stanleyBuild = b;
	  }
  public static String getFacebookAppID() {
    // When both flags are set, the CSI id wins over the Stanley id.
    return csiBuild ? "YOUR_CSI_FACEBOOK_APP_ID"
        : stanleyBuild ? "YOUR_STANLEY_FACEBOOK_APP_ID"
        : "YOUR_FACEBOOK_APP_ID";
  }
  
  /**
   * Synchronized so two activities resuming together cannot both start the device check. It always
   * returns true; the result comes through the listener.
   */
  public static synchronized boolean init(BaseActivity context, final Listener listener) {
    if (!isInitialized && isOnline(context)) {
      SupportedHardware.checkForDeviceUpdate(context, new SupportedHardware.UpdateDeviceListener() {    
        @Override
        public void onSuccess() {
          listener.onSuccess();
        }
        
        @Override
        public void onError(String error) {
          listener.onError(error);
          // Clearing the flag lets a later resume retry the check.
          isInitialized = false;
        }
      });
      // Set right after the check is started, before its callback runs, so repeat calls in the
      // meantime do nothing.
      isInitialized = true;
    }
    return true;
  }
  
  public static boolean isOnline(Context c) {
    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    // Counts a network that is still connecting as online; no active network means offline.
    return (netInfo != null && netInfo.isConnectedOrConnecting()); 
  }
  
  public static boolean isInitialized() {
    return isInitialized;    
  }
  
  public static void setInitialized(boolean state) {
    isInitialized = state;
  }
  
  public interface Listener {
    void onSuccess();
    void onError(String message);
  }
}
