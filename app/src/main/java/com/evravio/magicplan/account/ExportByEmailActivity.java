/*
 * Hosts the export-by-e-mail screen. On each resume, if the user is logged in, it fetches the
 * profile from the web service and keeps the first entry of Session's profile vector. The first
 * successful fetch while the activity is running places ExportByEmailFragment in
 * fragment_container. When Session reports a modified file, custom symbols are uploaded in the
 * background first, and a progress dialog follows the steps through EventBus events. A failed
 * fetch shows an alert. Only the cloud-prefs handler and the profile getter and setter of
 * PrefsCallBacks do anything here.
 */
package com.evravio.magicplan.account;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.prefs.PrefsCallBacks;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.dialog.ProgressDialogWithBus;

import de.greenrobot.event.EventBus;

public class ExportByEmailActivity extends BaseActivity implements PrefsCallBacks {

    /**
     * Holds the profile taken from Session's profile vector. getProfile returns it to callers of
     * PrefsCallBacks.
     */
    private Profile mProfile;

    /**
     * Stays null until the fragment is created. The null check in the fetch callback uses this so
     * that later resumes do not add the fragment again.
     */
    private ExportByEmailFragment mFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_email);

        // When the activity is recreated, the profile is read again from the first entry of
        // Session's vector, if that vector exists.
        if (savedInstanceState != null) {
            //retrieve profile
            if (Session.GetProfileVectorInstance() != null)
                mProfile = Session.GetProfileVectorInstance().get(0);
            setProfile(mProfile);
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing false makes the fragment replacement happen without animation and without a back
        // stack entry.
        onCloudPrefsRequested(false);
    }

    /**
     * These navigation and sub-preference callbacks have no effect on this screen.
     */
    @Override
    public void onHome() {
    }

    @Override
    public void onAboutRequested(View v) {
    }

    @Override
    public void onLocalPrefsRequested() {
    }

    @Override
    public void onCloudPrefsRequested(final boolean animateAndAddtoBackstack) {
        if (Session.isLogged()) {
            // Every branch of the response handler calls showProgress(false), so the indicator is
            // hidden once the fetch completes.
            showProgress(true);

            //retrieve profile
            Session.WebServiceRequest request = Session.getProfileRequest(true);
            Session.WebServiceAsyncTaskForBaseActivity asyncTask = new Session.WebServiceAsyncTaskForBaseActivity(this) {

                @Override
                protected void onPostExecute(WebServiceResponse result) {
                    super.onPostExecute(result);

                    // Only a non-null response with status 0 counts as success. A null response or
                    // any other status goes to the alert branch.
                    if (result != null && result.getStatus() == 0) {
                        //retrieve profile
                        setProfile(Session.GetProfileVectorInstance().get(0));
                        // set up main View
                        if (mFragment == null && isUpAndRunning()) {
                            if (Session.isFileWasModified()) {

                                final ProgressDialogWithBus progressDialog = new ProgressDialogWithBus(ExportByEmailActivity.this);
                                progressDialog.show();
                                // The dialog listens on the default EventBus, so step counts and
                                // progress text are posted as events instead of being set on the
                                // dialog directly.
                                EventBus.getDefault().post(new ProgressDialogWithBus.AddStepsEvent(2));
                                EventBus.getDefault().post(
                                        new ProgressDialogWithBus.UpdateProgressEvent(1, getResources().getString(R.string.Cloud_UpdateCustomization_Init)));
                                showProgress(true);

                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected void onPreExecute() {
                                        EventBus.getDefault().post(new ProgressDialogWithBus.AddStepsEvent(2));
                                    }

                                    @Override
                                    protected Void doInBackground(Void... arg0) {
                                        // upload the symbols the user changed
                                        EventBus.getDefault().post(
                                                new ProgressDialogWithBus.UpdateProgressEvent(1, getResources().getString(R.string.Cloud_UploadSymbols)));
                                        // This call runs in doInBackground, off the main thread.
                                        // The fragment is created only in onPostExecute, after the
                                        // upload has returned.
                                        Session.uploadCustomSymbols();

                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void result) {
                                        showProgress(false);
                                        EventBus.getDefault().post(new ProgressDialogWithBus.UpdateProgressEvent(2, null));
                                        mFragment = (ExportByEmailFragment) Fragment.instantiate(ExportByEmailActivity.this,
                                                ExportByEmailFragment.class.getName());
                                        // The same flag controls both the animation and whether
                                        // the replacement is added to the back stack.
                                        FragmentsSlider.replaceFragment(ExportByEmailActivity.this, mFragment, animateAndAddtoBackstack, animateAndAddtoBackstack, R.id.fragment_container);
                                    }

                                }.execute();

                            } else {
                                mFragment = (ExportByEmailFragment) Fragment.instantiate(ExportByEmailActivity.this,
                                        ExportByEmailFragment.class.getName());
                                FragmentsSlider.replaceFragment(ExportByEmailActivity.this, mFragment, animateAndAddtoBackstack, animateAndAddtoBackstack, R.id.fragment_container);
                            }
                        }
                        // On the upload path this runs as soon as the task starts. The task's own
                        // onPostExecute hides the indicator again when it finishes.
                        showProgress(false);
                    } else {
                        // The alert is shown only when isUpAndRunning returns true. The progress
                        // indicator is hidden in either case.
                        if (isUpAndRunning()) {
                            AlertDialogFragment alert = new AlertDialogFragment();
                            Bundle args = new Bundle();
                            args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.FTPError));
                            alert.setArguments(args);
                            alert.show(getSupportFragmentManager(), null);
                        }
                        showProgress(false);
                    }
                }
            };
            asyncTask.execute(request);
        }
    }

    @Override
    public void onCloudPrefsLayoutRequested() {
    }

    @Override
    public void onCloudPrefsRoomLabelsRequested() {
    }

    @Override
    public void onCloudPrefsScaleFloorListRequested() {
    }

    @Override
    public void onCloudPrefsScaleRoomListRequested() {
    }

    @Override
    public void onCloudPrefsRoomPlanDimensionsRequested() {
    }

    @Override
    public void onCloudPrefsProtectionRequested() {
    }

    @Override
    public void onCloudPrefsContactRequested() {
    }

    @Override
    public void onPrefsCalibrationRequested() {
    }

    /**
     * The profile is only stored here. getProfile later returns this same reference.
     */
    @Override
    public void setProfile(Profile profile) {
        mProfile = profile;
    }

    @Override
    public void save() {
    }

    @Override
    public Profile getProfile() {
        return mProfile;
    }


}
