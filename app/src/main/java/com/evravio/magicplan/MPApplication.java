/*
 * Bootstraps the app process: a static block loads the native library, and onCreate sets up, in
 * order, display info, crash reporting, analytics, the country, version tracking, storage paths,
 * moving files into active storage, preferences, the native core, and the parameters sent with
 * every cloud and web-service request. The storage and file moves come before Preferences.load,
 * because that call reads preferences.xml from Storage.getStorage. The instance, version values
 * and weak app references are held in static fields, which stay at their defaults until onCreate
 * has run. The other methods are helpers for files, tutorials and layout.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.atap.tango.TangoClientLibLoader;
import com.evravio.magicplan.billing.Billing;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.capture.CaptureManager;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.help.HelpTopicActivity;
import com.evravio.magicplan.sdk.network.CloudRequest;
import com.evravio.magicplan.sdk.swig.Defaults;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.VoiceOver;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

public class MPApplication extends MultiDexApplication
{
    /**
     * Uppercased SIM country ISO, or the default locale's country as a fallback; set once in
     * onCreate and sent as the "country" request parameter.
     */
    private static String country;
    public  static final boolean debugInLocal = false;
    /**
     * Both version fields keep "0" and 0 until onCreate reads the package info, and they stay that
     * way if the lookup fails.
     */
    private static String currentVersionName = "0";
    private static int currentVersionCode = 0;

    /**
     * Runs when the class loads, before onCreate; a failed native load is only logged, and
     * Utils.initJVM is still called.
     */
    static
    {
        try
        {
            System.loadLibrary("magicplan");
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e("System.loadLibrary", e.toString());
        }
        Utils.initJVM();
    }

    public static WeakReference<MPApplication> sCurrentApp = null;
    /**
     * Taken once, when the class loads, so later changes to the default locale do not update this
     * value.
     */
    public static final String language = Locale.getDefault().getLanguage();
    /**
     * Set at the start of onCreate; GetInstance returns null before that.
     */
    private static MPApplication mInstance = null;

    public static MPApplication GetInstance()
    {
        return mInstance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        mInstance = this;
        // The isInitialized guard makes display setup and the Tango flag happen once per process.
        if (!DisplayInfo.isInitialized())
        {
            DisplayInfo.init(this);
            if (TangoClientLibLoader.loadedSuccessfully())
            {
                DisplayInfo.setDeviceTango();
            }
        }

        // Fabric init
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        Crashlytics.setUserEmail(Preferences.getEmail());

        Analytics.init(this);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // The SIM country is used only when the SIM is ready; for example, "fr" becomes "FR".
        // Otherwise the fallback below uses the locale.
        if(tm.getSimState() == TelephonyManager.SIM_STATE_READY)
        {
            country = tm.getSimCountryIso().toUpperCase();
        }

        if((country == null || country.isEmpty()))
        {
            country = Locale.getDefault().getCountry();
        }

        try
        {
            currentVersionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            currentVersionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            // A stored code of 120 and an installed code of 121 trigger onUpdate once; the code is
            // then saved, so on the next launch the values match and onUpdate is skipped.
            if (currentVersionCode > Preferences.getInt(this, "current_version"))
            {
                onUpdate();
            }
            Preferences.setInt(this, "current_version", currentVersionCode);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            if (isDebug())
            {
                e.printStackTrace();
            }
        }

        VoiceOver.init(this);

        // The symbols directory is passed for both of the last two arguments.
        Storage.init(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                Storage.getPlansDirectory(this).getAbsolutePath(),
                Storage.getStorage(this).getAbsolutePath(),
                Storage.getCacheDir(this).getAbsolutePath(),
                Storage.getSymbolsDirectory(this).getAbsolutePath(),
                Storage.getSymbolsDirectory(this).getAbsolutePath());

        Storage.localizationSetup(this);

        // Both files must be in active storage before Preferences.load and SupportedHardware read
        // from it.
        moveFileToActiveStorage(this, "hardware.xml");
        moveFileToActiveStorage(this, "preferences.xml");

        Preferences.load(new File(Storage.getStorage(this), "preferences.xml"), getVersionName());
        SupportedHardware.createKnownDevicesFile(this, true);
        CaptureManager.setUserCalibrator();

        // init MagicCore
        Utils.InitMagicCore(android.os.Build.MODEL);

        // Runs after InitMagicCore, so the native preferences get the Tango flag that DisplayInfo
        // worked out at the start of onCreate.
        com.evravio.magicplan.sdk.swig.Preferences.get().setDeviceTango(DisplayInfo.isDeviceTango());

        if (MPEnvironment.useDevServers())
        {
            Defaults.Get().setSymbolsBucket(Defaults.GetDevSymbolsBucket());
        }

        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("version", this.getVersionName()));
        // The device parameter is added only when a device id is stored, so an empty value is
        // never sent.
        if (!Preferences.getDeviceId().isEmpty())
        {
            CloudRequest.addGenericNameValuePair(new BasicNameValuePair("device", Preferences.getDeviceId()));
        }
        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("language", language));
        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("country", country));
        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("os", "Android"));
        // Each build flag adds its own "mode" pair, so a build with both flags set sends "mode"
        // twice.
        if (MPEnvironment.csiBuild())
        {
            CloudRequest.addGenericNameValuePair(new BasicNameValuePair("mode", "csi"));
        }

        if (MPEnvironment.stanleyBuild())
        {
            CloudRequest.addGenericNameValuePair(new BasicNameValuePair("mode", "stanley"));
        }

        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("model", android.os.Build.MODEL));
        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("osVersion", android.os.Build.VERSION.RELEASE));
        CloudRequest.addGenericNameValuePair(new BasicNameValuePair("machine", android.os.Build.MODEL));
        if (isDebug())
        {
            CloudRequest.addGenericNameValuePair(new BasicNameValuePair("&XDEBUG_SESSION_START", "XDEBUG_ECLIPSE"));
        }

        // Same shared parameters as CloudRequest, with locale and IP address added at the end.
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("version", this.getVersionName()));
        if (!Preferences.getDeviceId().isEmpty())
        {
            BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("device", Preferences.getDeviceId()));
        }
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("language", language));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("country", country));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("os", "Android"));
        if (MPEnvironment.csiBuild())
        {
            BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("mode", "csi"));
        }

        if (MPEnvironment.stanleyBuild())
        {
            BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("mode", "stanley"));
        }

        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("model", android.os.Build.MODEL));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("osVersion", android.os.Build.VERSION.RELEASE));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("machine", android.os.Build.MODEL));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("locale", Locale.getDefault().toString()));
        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("ip", Utils.getIPAddress(true)));

        // AdvertisingIdClient blocks and throws IllegalStateException on the main thread, so the
        // lookup runs on a worker thread. Requests sent before it finishes go out without asid and
        // asidTracking.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String adid = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
                    if(adid != null)
                    {
                        BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("asid", adid));
                    }

                    // asidTracking is "0" when the user limits ad tracking and "1" otherwise. The
                    // info is fetched a second time for this value.
                    BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("asidTracking", AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).isLimitAdTrackingEnabled() == true ? "0" : "1"));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        if (isDebug())
        {
            BaseWebServiceRequest.addGenericNameValuePair(new BasicNameValuePair("&XDEBUG_SESSION_START", "XDEBUG_ECLIPSE"));
        }
        // Starts billing setup in the background with a null callback, so onCreate does not wait
        // for it.
        Billing.getInstanceAsync(getApplicationContext(), null);
        // The weak references are set last, so code that reads them during onCreate still finds
        // null.
        sCurrentApp = new WeakReference<MPApplication>(this);
        Session.sCurrentApp = new WeakReference<Context>(this);
    }

    public boolean isDebug()
    {
        return BuildConfig.DEBUG;
    }

    /**
     * Called from onCreate when the installed version code is higher than the stored one. It marks
     * help as not built, and beta builds also get a soft reset of preferences.
     */
    public void onUpdate()
    {
        Preferences.setBoolean(this, Preferences.HELP_BUILT, false);

        if (MPEnvironment.beta())
        {
            Preferences.softReset(this);
        }
    }

    /**
     * Uses the same choice of source and target as moveFileToActiveStorage, but on a folder. Only
     * plain files at the top level are moved, so subfolders and their contents stay in the old
     * folder.
     */
    public void moveFolderContentToActiveStorage(Context context, String path)
    {
        File externalDir = context.getExternalFilesDir(null);
        File debugFile = new File(externalDir, path);
        File releaseFile = new File(context.getFilesDir(), path);
        File newDir = Storage.getStorage(context);
        // If active storage is the external files dir, the source is the internal files dir; in
        // every other case, the source is the external dir. The target is always the other one of
        // the two.
        File oldDir = newDir.equals(externalDir) ? releaseFile : debugFile;
        newDir = oldDir.equals(debugFile) ? releaseFile : debugFile;
        if (oldDir.exists())
        {
            // A plain file with the target's name is deleted so the folder can be created. mkdir
            // makes only the last level of the path.
            if (newDir.exists() && !newDir.isDirectory())
            {
                newDir.delete();
            }
            if (!newDir.exists())
            {
                newDir.mkdir();
            }
            File[] files = oldDir.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    if (file.isFile())
                    {
                        moveFile(file, new File(newDir, file.getName()));
                    }
                }
            }
        }
    }

    /**
     * Copies the file in 1024-byte chunks and then deletes the source, so a copy that fails with
     * an IOException leaves the source in place. A missing source does nothing.
     */
    public void moveFile(File oldFile, File newFile)
    {
        if (oldFile.exists())
        {
            try
            {
                InputStream in = new FileInputStream(oldFile);
                OutputStream out = new FileOutputStream(newFile);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0)
                {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
                oldFile.delete();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves one file between the internal and external files dirs, toward whichever one is not the
     * source chosen below. If the source file does not exist, moveFile does nothing.
     */
    public void moveFileToActiveStorage(Context context, String path)
    {
        File externalDir = context.getExternalFilesDir(null);
        File debugFile = new File(externalDir, path);
        File releaseFile = new File(context.getFilesDir(), path);
        File newDir = Storage.getStorage(context);
        // For example, when getStorage returns the external files dir, "preferences.xml" is moved
        // from getFilesDir into that dir.
        File oldDir = newDir.equals(externalDir) ? releaseFile : debugFile;
        newDir = oldDir.equals(debugFile) ? releaseFile : debugFile;
        moveFile(oldDir, newDir);
    }

    public static String getVersionName()
    {
        return currentVersionName;
    }

    public static int getVersionCode()
    {
        return currentVersionCode;
    }

    /**
     * Looks up the tutorial by name and passes it to HelpTopicActivity, with a flag for whether
     * only its first page is shown. It then adds one to the counter stored under prefsName (2
     * becomes 3) and starts the activity for a result, so the caller's onActivityResult gets
     * requestCode.
     */
    public static void launchFirstTimeTutorial(Activity context, String tutorialName, String prefsName, int requestCode, boolean showFirstPageOnly)
    {
        HelpReference.Tutorials.Tutorial tutorial = HelpReference.findByName(tutorialName);
        Intent intent = new Intent(context, HelpTopicActivity.class);
        intent.putExtra("tutorial", tutorial);
        intent.putExtra("firstPageOnly", showFirstPageOnly);
        int count = Preferences.getInt(context, prefsName) + 1;
        Preferences.setInt(context, prefsName, count);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the height of the app's content view without the window decor; View.getHeight is 0
     * until that view has been laid out.
     */
    public static int getScreenAppHeight(Activity activity)
    {
        View view = activity.getWindow().findViewById(android.R.id.content);
        return view.getHeight();
    }
}
