/*
 * Hosts the account fragments in R.id.account_container and reacts to their callbacks. showAccount
 * clears the back stack and, by Session.isLogged(), shows the sign-in form or the signed-in home.
 * It runs at first start, after sign-in and after sign-out. The change-password form is pushed on
 * top, so back returns to the home, and onHome closes the screen.
 */
package com.evravio.magicplan.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Session;

/**
 * The account screen: the sign-in form (from which one signs up or resets the password) while
 * signed out, the account (with password change and sign out) while signed in.
 */
public class AccountActivity extends BaseActivity implements AccountBaseFragment.AccountCallbacks
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Account);
        setContentView(R.layout.activity_account);
        // On recreation the fragment manager restores the fragment that was shown, so only a fresh
        // start adds one.
        if (savedState == null) {
            showAccount();
        }
    }

    private void showAccount()
    {
        // Drops every pushed form, so the back key can't return to a form that belongs to the
        // previous sign-in state.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = Session.isLogged() ? new AccountHomeLoggedInFragment() : AccountFormFragment.create(AccountFormFragment.MODE_SIGN_IN);
        FragmentsSlider.replaceFragment(this, fragment, false, false, R.id.account_container);
    }

    @Override
    public void onHome()
    {
        finish();
    }

    @Override
    public void onChangePasswordRequested(View v)
    {
        FragmentsSlider.replaceFragment(this, AccountFormFragment.create(AccountFormFragment.MODE_CHANGE_PASSWORD), true, true, R.id.account_container);
    }

    @Override
    public void onSignedIn()
    {
        setResult(RESULT_OK);
        showAccount();
    }

    /** Buttons of the signed-in account. */
    public void changePassword(View v)
    {
        ((AccountHomeLoggedInFragment) getSupportFragmentManager().findFragmentById(R.id.account_container)).changePassword(v);
    }

    public void signOut(View v)
    {
        Session.signOut();
        showAccount();
    }
}
