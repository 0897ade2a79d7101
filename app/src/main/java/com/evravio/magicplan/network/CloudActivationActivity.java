/*
 * Both buttons go through choose. It stores the flag with Preferences.setCloudActivated, persists
 * it and finishes with RESULT_OK. The result carries no extras, so callers read the saved
 * preference.
 */
package com.evravio.magicplan.network;

import android.os.Bundle;
import android.view.View;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.util.Preferences;

/**
 * Lets the user keep plans in the cloud or on this device only; either choice is saved.
 */
public class CloudActivationActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_cloud_activation);
    }

    public void onActivateCloud(View v)
    {
        choose(true);
    }

    public void onKeepLocal(View v)
    {
        choose(false);
    }

    private void choose(boolean cloud)
    {
        Preferences.setCloudActivated(cloud);
        // Persists the flag so the choice outlives this screen.
        Preferences.save();
        setResult(RESULT_OK);
        finish();
    }
}
