/*
 * Callbacks that the settings screens call on the activity that hosts them: one method per screen
 * that can be opened next, plus a getter and a setter for the one export profile that the
 * cloud-settings screens share.
 */
package com.evravio.magicplan.prefs;

import android.view.View;

import com.evravio.magicplan.sdk.swig.Profile;

/**
 * What the settings fragments ask of the activity that hosts them: the screens to show next, and
 * the export profile that the cloud settings edit.
 */
public interface PrefsCallBacks
{
    void onHome();

    void onAboutRequested(View v);

    void onLocalPrefsRequested();

    /**
     * The flag tells the host whether to animate the switch and put it on the back stack.
     */
    void onCloudPrefsRequested(boolean animateAndAddToBackStack);

    void onCloudPrefsLayoutRequested();

    void onCloudPrefsRoomLabelsRequested();

    void onCloudPrefsScaleFloorListRequested();

    void onCloudPrefsScaleRoomListRequested();

    void onCloudPrefsRoomPlanDimensionsRequested();

    void onCloudPrefsProtectionRequested();

    void onCloudPrefsContactRequested();

    void onPrefsCalibrationRequested();

    /**
     * The cloud-settings screens read and replace this one shared profile, and save sends whatever
     * profile was set last.
     */
    void setProfile(Profile profile);

    Profile getProfile();

    /**
     * Sends the profile to the web service.
     */
    void save();
}
