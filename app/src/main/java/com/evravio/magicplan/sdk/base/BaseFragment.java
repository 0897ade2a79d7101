/*
 * Base fragment whose close guard allows closing by default and whose progress requests go to the
 * host BaseActivity.
 */
package com.evravio.magicplan.sdk.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: progress through the hosting BaseActivity, and a close guard that
 * OneFragmentActivity asks before leaving.
 */
public class BaseFragment extends Fragment
{
    /**
     * False keeps the screen open.
     */
    public boolean canCloseFragment()
    {
        return true;
    }

    public void showProgress(boolean visible)
    {
        // In any other activity, or once detached, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(visible);
        }
    }
}
