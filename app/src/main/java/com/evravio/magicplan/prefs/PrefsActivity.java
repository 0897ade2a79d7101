/*
 * Hosts the settings pages in one container, swapped through FragmentsSlider, and keeps the
 * fetched Profile that the cloud pages read and change through PrefsCallBacks. The cloud page is
 * shown only after the profile request succeeds and setProfile has run, so that page always finds
 * a profile. save sends the held profile back without waiting for an answer.
 */
package com.evravio.magicplan.prefs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * The settings screen: the local settings first; the customisation of the export profile, fetched
 * from the web service and sent back to it, and its scale lists on request.
 */
public class PrefsActivity extends BaseActivity implements PrefsCallBacks
{
    /**
     * Null until the first successful fetch; save does nothing while it is null.
     */
    private Profile mProfile;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Settings);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_prefs);
        // After recreation the fragment manager restores the shown page, so the local page is
        // added only on a fresh start.
        if (savedState == null) {
            onLocalPrefsRequested();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The local settings are kept in the preferences file.
        Preferences.save();
    }

    @Override
    public void onHome()
    {
        finish();
    }

    @Override
    public void onAboutRequested(View v)
    {
    }

    @Override
    public void onLocalPrefsRequested()
    {
        // No animation and no back-stack entry, so the local page is the base page.
        FragmentsSlider.replaceFragment(this, new PrefsLocalFragment(), false, false, R.id.prefs_container);
    }

    @Override
    public void onCloudPrefsRequested(final boolean animateAndAddToBackStack)
    {
        // The profile of the account, created by the web service when it has none.
        Session.WebServiceAsyncTaskForBaseActivity task = new Session.WebServiceAsyncTaskForBaseActivity(this)
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // The activity may have gone away while the request ran; nothing is shown then.
                if (!isUpAndRunning()) {
                    return;
                }
                // A null result, any non-zero status or a missing profile vector shows the error
                // message instead of the cloud page.
                if (result != null && result.getStatus() == 0 && Session.GetProfileVectorInstance() != null) {
                    // Only the first profile of the returned vector is used.
                    setProfile(Session.GetProfileVectorInstance().get(0));
                    FragmentsSlider.replaceFragment(PrefsActivity.this, new PrefsCloudFragment(), animateAndAddToBackStack, animateAndAddToBackStack, R.id.prefs_container);
                } else {
                    AlertDialogFragment.showMessage(PrefsActivity.this, getString(R.string.FTPError));
                }
            }
        };
        task.execute(Session.getProfileRequest(true));
    }

    /**
     * The page layout, room names, room dimensions, protection, contact and calibration screens are
     * not part of this build: their rows open nothing.
     */
    @Override
    public void onCloudPrefsLayoutRequested()
    {
    }

    @Override
    public void onCloudPrefsRoomLabelsRequested()
    {
    }

    @Override
    public void onCloudPrefsScaleFloorListRequested()
    {
        showScaleList("floor");
    }

    @Override
    public void onCloudPrefsScaleRoomListRequested()
    {
        showScaleList("room");
    }

    private void showScaleList(String type)
    {
        Bundle args = new Bundle();
        args.putString("type", type);
        Fragment fragment = Fragment.instantiate(this, PrefsCloudScaleListFragment.class.getName(), args);
        // Scale lists animate in and go on the back stack, so back returns to the previous page.
        FragmentsSlider.replaceFragment(this, fragment, true, true, R.id.prefs_container);
    }

    @Override
    public void onCloudPrefsRoomPlanDimensionsRequested()
    {
    }

    @Override
    public void onCloudPrefsProtectionRequested()
    {
    }

    @Override
    public void onCloudPrefsContactRequested()
    {
    }

    @Override
    public void onPrefsCalibrationRequested()
    {
    }

    @Override
    public void setProfile(Profile profile)
    {
        mProfile = profile;
    }

    @Override
    public Profile getProfile()
    {
        return mProfile;
    }

    @Override
    public void save()
    {
        if (mProfile != null) {
            // Sent asynchronously; the answer is not waited for.
            new Session.WebServiceAsyncTask().execute(Session.getSaveProfileRequest(mProfile));
        }
    }
}
