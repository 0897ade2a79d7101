/*
 * Runs a calibration tutorial as a sequence of fragments swapped into one container:
 * Calibration1Fragment first, then Calibration2Fragment after onCalibrationOk, then
 * Calibration3Fragment once the email request sent through sendEmail succeeds. onProceed moves to
 * Calibration4Fragment and locks the screen to landscape, and calibrate hands over to
 * CameraCalibrationActivity and closes the tutorial. The only shared state is the pending network
 * task, which onPause cancels if it has not finished.
 */
package com.evravio.magicplan.calibration;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.capture.CameraCalibrationActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.network.CloudRequest;
import com.evravio.magicplan.sdk.network.NetworkTask;
import com.evravio.magicplan.sdk.network.NetworkXMLTask;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

public class CalibrationTutorialActivity extends BaseActivity implements Calibration2Fragment.ISendEmail {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration_tutorial);

        // On recreation, such as after the landscape switch in onProceed, the fragment manager
        // restores the current step itself, so adding the first step again would drop the user
        // back to the start.
        if (savedInstanceState == null) {
            android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                    .instantiate(this, Calibration1Fragment.class.getName());
            // The first step passes false for both flags, while every later step passes true,
            // true.
            FragmentsSlider.replaceFragment(this, fragment, false, false, R.id.container);
        }

        getActionBar().hide();

        Analytics.logEvent("CameraCalibration", "Model", Utils.getDeviceName());
    }

    /**
     * The View argument of these handlers is never read.
     */
    public void onCalibrationOk(View v) {
        android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                .instantiate(this, Calibration2Fragment.class.getName());
        FragmentsSlider.replaceFragment(this, fragment, true, true, R.id.container);
    }

    public void onCalibrationCancel(View v) {
        onBackPressed();
    }

    public void calibrate(View v) {
        Intent intent = new Intent(this, CameraCalibrationActivity.class);
        startActivity(intent);
        // Finishing here means leaving the calibration screen does not return to this tutorial.
        finish();
    }

    public void onProceed(View v) {
        android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                .instantiate(this, Calibration4Fragment.class.getName());
        FragmentsSlider.replaceFragment(this, fragment, true, true, R.id.container);
        // Requesting landscape can recreate the activity, which the savedInstanceState check in
        // onCreate relies on to keep the current step.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.Cancel)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 0 is the Cancel entry added in onCreateOptionsMenu, so only that item closes the
        // activity.
        if (item.getItemId() == 0) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds only the most recent request, so each call to sendEmail replaces the reference that
     * onPause checks.
     */
    private NetworkXMLTask task;

    @Override
    public void sendEmail(String email, String title, String body) {
        // Builds a call to the cloud function with the email, title and body as parameters, sent
        // below as an HTTP GET.
        CloudRequest request = CloudRequest.createWithFunction("sendsensomail");
        request.put("email", email);
        request.put("title", title);
        request.put("body", body);

        task = new NetworkXMLTask(WebServiceResponse.class, new NetworkTask.NetworkTaskCallbacks() {
            @Override
            public void onSuccess(Object response) {
                // The response can arrive after the activity has paused or closed, so the fragment
                // transaction runs only while it is still up.
                if (isUpAndRunning()) {
                    android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                            .instantiate(CalibrationTutorialActivity.this,
                                    Calibration3Fragment.class.getName());
                    FragmentsSlider.replaceFragment(CalibrationTutorialActivity.this, fragment,
                            true, true, R.id.container);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stack traces are printed only in debug builds, while the user still gets a
                // dialog whenever the activity is up.
                if (MPApplication.GetInstance().isDebug()) {
                    e.printStackTrace();
                }
                if (isUpAndRunning()) {
                    AlertDialogFragment af = new AlertDialogFragment();
                    Bundle args = new Bundle();
                    args.putString(AlertDialogFragment.PARAM_MESSAGE,
                            getString(R.string.FTPError));
                    af.setArguments(args);
                    af.show(getSupportFragmentManager(), null);
                }
            }
        });
        task.execute(request.toHttpGet());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A task that has already finished is left alone, and a null field means no email was
        // requested yet.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
    }

}
