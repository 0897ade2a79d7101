/*
 * Decides what happens when the user asks to start a capture, based on the support status that
 * SupportedHardware reports for the device. An unsupportable device gets an explanatory dialog
 * whose Details button shows a report of sensors and cameras. A device not supported yet triggers
 * an update check; afterwards the status is read again, leading either to the calibration tutorial
 * or to the camera check. A supported device goes straight to the camera check, which opens and
 * releases the camera and runs launchCapture only if that works.
 */
package com.evravio.magicplan.capture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.evravio.magicplan.calibration.CalibrationTutorialActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

import java.util.List;

public class AppSupportedHardware {

    public static void checkSupportAndRunCapture(final BaseActivity activity,
            final Runnable launchCapture) {
        SupportedHardware.CaptureSupportStatus status = SupportedHardware
                .doesDeviceSupportCapture(activity);
        if (status == SupportedHardware.CaptureSupportStatus.CantBeSupported) {
            AlertDialogFragment alert = new AlertDialogFragment();
            // The listener's fields are set up when it is created, but allSensors keeps growing
            // across calls, so each onCancel appends the sensor names again.
            alert.setListener(new AlertDialogFragment.Listener() {
                Sensor sensors;
                SensorManager sensorManager = (SensorManager) activity
                        .getSystemService(Activity.SENSOR_SERVICE);
                PackageManager packageManager = activity.getPackageManager();
                List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

                String allSensors = "Sensors list:\n\n";
                String accelerometer;
                String gyroscope;
                String frontCamera;
                String rearCamera;

                @Override
                public void onCancel() {
                    // For sensors named A and B the report begins "Sensors list:\n\nA\nB\n",
                    // followed by the four YES/NO lines for accelerometer, gyroscope, front camera
                    // and rear camera.
                    for (int i = 0; i < sensorList.size(); i++) {
                        sensors = sensorList.get(i);
                        allSensors += String.format(sensors.getName() + "\n");
                    }

                    if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                        accelerometer = "\nAccelerometer: YES";
                    } else {
                        accelerometer = "\nAccelerometer: NO";
                    }
                    if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
                        gyroscope = "\nGyroscope: YES";
                    } else {
                        gyroscope = "\nGyroscope: NO";
                    }

                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                        frontCamera = "\nFront-facing camera: YES";
                    } else {
                        frontCamera = "\nFront-facing camera: NO";
                    }
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        rearCamera = "\nRear-facing camera: YES";
                    } else {
                        rearCamera = "\nRear-facing camera: NO";
                    }

                    AlertDialogFragment alertSensors = new AlertDialogFragment();
                    Bundle args = new Bundle();
                    args.putString(AlertDialogFragment.PARAM_MESSAGE,
                            String.format(allSensors + accelerometer + gyroscope + frontCamera
                                    + rearCamera));
                    alertSensors.setArguments(args);
                    alertSensors.show(activity.getSupportFragmentManager(), null);

                }
            });

            Bundle args = new Bundle();
            // The cancel button is labelled Details, and the listener's onCancel above builds the
            // hardware report for it.
            args.putString(AlertDialogFragment.PARAM_CANCEL, "Details");
            args.putString(AlertDialogFragment.PARAM_MESSAGE,
                    activity.getString(R.string.deviceDoesntSupportCapture));
            alert.setArguments(args);
            alert.show(activity.getSupportFragmentManager(), null);
        } else if (status == SupportedHardware.CaptureSupportStatus.NotSupportedYet) {
            // The progress indicator stays visible until complete() runs, which both callbacks
            // reach.
            activity.showProgress(true);
            SupportedHardware.checkForDeviceUpdate(activity,
                    new SupportedHardware.UpdateDeviceListener() {
                        @Override
                        public void onSuccess() {
                            complete();
                        }

                        @Override
                        public void onError(final String message) {
                            complete();
                        }

                        // The status is read again because the update may have changed it; if it
                        // is now CantBeSupported, only the progress indicator is hidden and
                        // nothing else happens.
                        public void complete() {
                            activity.showProgress(false);
                            SupportedHardware.CaptureSupportStatus status = SupportedHardware
                                    .doesDeviceSupportCapture(activity);
                            if (status == SupportedHardware.CaptureSupportStatus.NotSupportedYet) {
                                // The device needs to be calibrated first.
                                Intent intent = new Intent(activity,
                                        CalibrationTutorialActivity.class);
                                activity.startActivity(intent);
                            } else if (status == SupportedHardware.CaptureSupportStatus.Supported) {
                                // Check status of the camera.
                                try {
                                    // The camera is opened only to test that it can be obtained,
                                    // then released at once so the capture screen can open it
                                    // itself; a null result skips the launch without any message.
                                    Camera camera = Camera.open();
                                    if (camera != null) {
                                        camera.release();
                                        launchCapture.run();
                                    }
                                } catch (RuntimeException e) {
                                    AlertDialogFragment alert = new AlertDialogFragment();
                                    Bundle args = new Bundle();
                                    args.putString(AlertDialogFragment.PARAM_MESSAGE,
                                            activity.getResources().getString(
                                                    R.string.CameraPermission));
                                    alert.setArguments(args);
                                    // This callback runs after the network check, when the
                                    // activity may already have saved its state, and showing a
                                    // dialog then throws.
                                    try {
                                        alert.show(activity.getSupportFragmentManager(), null);
                                    } catch (IllegalStateException stateSaved) {
                                        // The activity has already saved its state, so the dialog
                                        // is not shown.
                                    }
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Supported status.
            try {
                // Same camera check as in complete(), but run directly from the caller, so the
                // dialog is shown without the saved-state guard.
                Camera camera = Camera.open();
                if (camera != null) {
                    camera.release();
                    launchCapture.run();
                }
            } catch (RuntimeException e) {
                AlertDialogFragment alert = new AlertDialogFragment();
                Bundle args = new Bundle();
                args.putString(AlertDialogFragment.PARAM_MESSAGE,
                        activity.getResources().getString(R.string.CameraPermission));
                alert.setArguments(args);
                alert.show(activity.getSupportFragmentManager(), null);
                e.printStackTrace();
            }
        }
    }
}
