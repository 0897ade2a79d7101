/*
 * Decides whether capture can run on this device and keeps the per-device hardware configuration
 * file up to date. doesDeviceSupportCapture checks camera and gyroscope features and makes sure
 * known_devices.txt exists in storage. It then treats a non-empty hardware.xml as support, falling
 * back to ARConfigMgr.InitConfig with the device model. checkForDeviceUpdate asks the web service
 * for hardware info and, when the returned config name or date differs from the values saved in
 * Preferences or hardware.xml is missing, downloads the file from S3 and saves the new pair.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.network.HardwareResponse;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.ByteArrayWrapper;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.s3.S3CallBack;
import com.evravio.magicplan.sdk.util.s3.S3GetObjectTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class SupportedHardware {

	public enum CaptureSupportStatus {
		Supported,
		NotSupportedYet,
		CantBeSupported,
	}

	public interface UpdateDeviceListener{
		void onSuccess();
		void onError(String msg);
	}

	public static CaptureSupportStatus doesDeviceSupportCapture(Context context) {
		// Returns Supported before any feature or file check.
		if (DisplayInfo.isDeviceTango()) {
			return CaptureSupportStatus.Supported;
		}
		PackageManager pm=context.getPackageManager();
		// A camera counts if the platform reports FEATURE_CAMERA or more than one camera exists.
		boolean hasMinCamera=pm.hasSystemFeature(
				PackageManager.FEATURE_CAMERA)
				|| Camera.getNumberOfCameras()>1;
		
		boolean hasMinSensors=pm.hasSystemFeature(
				PackageManager.FEATURE_SENSOR_GYROSCOPE);

		// Missing either camera or gyroscope gives CantBeSupported without touching any files.
		if (!hasMinCamera || !hasMinSensors) {
			return CaptureSupportStatus.CantBeSupported;
		}

		//Create a known_devices file if it does not exists
		createKnownDevicesFile(context, false);

		File hardwareXmlFile = new File(Storage.getStorage(context), "hardware.xml");
		if(hardwareXmlFile.exists()){
			// A zero-length file, such as one left by an interrupted write, gives NotSupportedYet
			// and is logged rather than read.
			if(hardwareXmlFile.length() > 0){
				return CaptureSupportStatus.Supported;
			}
			Analytics.logEvent("HardwareInit", "Status", "0 length", "Model", Utils.getDeviceName());
			return CaptureSupportStatus.NotSupportedYet;
		}

		// Reached only when hardware.xml does not exist; success here is logged as a config taken
		// from known devices.
		if(ARConfigMgr.InitConfig(android.os.Build.MODEL, 1, 1)){
			Analytics.logEvent("HardwareInit", "Status", "config from known devices", "Model", Utils.getDeviceName());
			return CaptureSupportStatus.Supported;
		}
		Analytics.logEvent("HardwareInit", "Status", "No config found", "Model", Utils.getDeviceName());
		return CaptureSupportStatus.NotSupportedYet;
	}

	public static boolean deviceCantBeSupported(Context context){
		return false;
	}

	public static void createKnownDevicesFile(Context context, boolean forceCreation){
		File hardwareFile = new File(Storage.getStorage(context), "known_devices.txt");

		// Without forceCreation an existing copy is kept, so only the first call, or a forced one,
		// copies the raw resource.
		if(forceCreation || !hardwareFile.exists()) {
			try {
				hardwareFile.delete();
			} catch (Exception e) {
			}

			try{
				InputStream in = context.getResources().openRawResource(R.raw.known_devices);

				OutputStream out = new FileOutputStream(hardwareFile.getAbsolutePath());

				// Copies in 1 KB chunks until read returns -1 at end of stream.
				byte[] buff = new byte[1024];
				int read = 0;
				try {
					while ((read = in.read(buff)) > 0) {
						out.write(buff, 0, read);
					}
				} finally {
					in.close();
					out.close();
				}
			} catch (Exception e){
				// Failures are only printed; the caller is not told whether the copy exists.
				e.printStackTrace();
			}
		}
	}


	public static void checkForDeviceUpdate(final BaseActivity context, final UpdateDeviceListener listener) {

		Session.WebServiceRequest request = Session.getGetHardwareRequest();
		Session.WebServiceAsyncTaskForBaseActivity asyncTask = new Session.WebServiceAsyncTaskForBaseActivity(context) {
			@Override
			protected void onPostExecute(WebServiceResponse response) {
				HardwareResponse hwResponse = (HardwareResponse) response;

				// A null response or non-zero status reports onError(null) and skips any download.
				if (hwResponse == null || hwResponse.getStatus() != 0) {
					Analytics.logEvent("HardwareResponse", "Status", "Failed");
					listener.onError(null);
					return;
				}
				List<HardwareResponse.Hardware> hardwareList = ((HardwareResponse) response).getHardware();
				// Only a list with exactly one entry is examined; an empty or multi-entry list
				// ends in onSuccess with nothing downloaded.
				if (hardwareList != null && hardwareList.size() == 1) {
					String configFile = hardwareList.get(0).getConfigFile();
					String lastUpdate = hardwareList.get(0).getLastUpdate();
					File hardwareXmlFile = new File(Storage.getStorage(context), "hardware.xml");
					if (isUpdateRequired(context, hardwareXmlFile, configFile, lastUpdate)) {
						// The listener is then notified from the S3 callback instead of here.
						downloadHardwareFileFromS3(context, listener, configFile, lastUpdate);
						return;
					}
				}
				listener.onSuccess();
			}
		};
		asyncTask.execute(request);

	}

	/**
	 * True if either saved value is absent or differs from the server's, or if hardware.xml is
	 * missing; e.g. a matching name with a newer date still triggers a download.
	 */
	private static boolean isUpdateRequired(Context context, File hardwareXmlFile, String configFile, String lastUpdate){
		String currentFile = Preferences.getString(context, "com.evravio.magicplan.preferences.hardwarefile");
		String currentDate = Preferences.getString(context, "com.evravio.magicplan.preferences.hardwaredate");

		return (	currentFile == null
				|| !currentFile.equals(configFile)
				|| currentDate == null
				|| !currentDate.equals(lastUpdate)
				|| !hardwareXmlFile.exists());
	}

	private static void downloadHardwareFileFromS3(final Context context, final UpdateDeviceListener listener, final String configFile, final String lastUpdate){
		S3GetObjectTask getObjTask = new S3GetObjectTask(new S3CallBack() {
			@Override
			public void onSuccess(Object result) {

				File hardwareXmlFile = new File(Storage.getStorage(context), "hardware.xml");
				try {
					// The callback result is either the downloaded bytes or an Exception, which is
					// rethrown into the catch below.
					if(result instanceof ByteArrayWrapper) {
						hardwareXmlFile.delete();

						OutputStream fo = new FileOutputStream(hardwareXmlFile);
						fo.write(((ByteArrayWrapper) result).bytes);
						fo.close();

						// The name and date are saved only after the write, so a failed download
						// leaves the old pair and the next check still sees a mismatch or a
						// missing file.
						Preferences.setString(context, "com.evravio.magicplan.preferences.hardwarefile", configFile);
						Preferences.setString(context, "com.evravio.magicplan.preferences.hardwaredate", lastUpdate);


						Analytics.logEvent("HardwareFileSize", "Status", "Succes",
								"Size",	String.valueOf(hardwareXmlFile.length()));

						listener.onSuccess();
					} else {
						throw (Exception) result;
					}
				} catch (Exception e){

					Analytics.logEvent("HardwareFileSize", "Status", "Error",
							"Size", String.valueOf(hardwareXmlFile.length()));
					// Removing a failed file makes doesDeviceSupportCapture fall back to
					// InitConfig and makes isUpdateRequired request the file again.
					hardwareXmlFile.delete();
					e.printStackTrace();
					listener.onError(null);
				}
			}

			@Override
			public void onError(Exception ex) {
				listener.onError(null);
			}
		});
		// Runs on the shared thread pool, so it does not queue behind serial AsyncTasks such as
		// the web service call.
		getObjTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				"hardware.devices.example",
				configFile);
	}

}
