/*
 * Gives the account fragments their hosting activity as AccountCallbacks, set on attach, and turns
 * on their options menus.
 */
package com.evravio.magicplan.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the account screen's fragments: they reach the hosting activity through its callbacks.
 */
public class AccountBaseFragment extends Fragment
{
    public interface AccountCallbacks
    {
        void onHome();

        void onChangePasswordRequested(View v);

        void onSignedIn();
    }

    protected AccountCallbacks accountCallbacks;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host must implement AccountCallbacks, or attaching throws ClassCastException.
        accountCallbacks = (AccountCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, the subclasses' options-menu callbacks are not called.
        setHasOptionsMenu(true);
    }
}
