package com.evravio.magicplan.prefs;

import android.os.Bundle;
import android.widget.TextView;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;

/**
 * The settings screen.
 */
public class PrefsActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Settings);
        TextView text = new TextView(this);
        text.setText(getString(R.string.Version) + " " + MPApplication.getVersionName());
        setContentView(text);
    }
}
