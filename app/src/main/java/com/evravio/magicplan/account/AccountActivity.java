package com.evravio.magicplan.account;

import android.os.Bundle;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;

/**
 * The account screen: who is signed in.
 */
public class AccountActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Account);
        TextView text = new TextView(this);
        text.setText(Session.isLogged() ? Preferences.getEmail() : getString(R.string.NotSignedIn));
        setContentView(text);
    }
}
