/*
 * Decides how a plan gets activated. The public run methods take the host's BaseActivity and cast
 * the screen itself to Listener. The private run then checks sign-in, fetches the plan's info with
 * a web-service task, and either spends a token, reports the state, or opens PurchaseActivity. On
 * the purchase path the answer is handed to a PurchaseResult registered on the activity, which
 * reports the plan's state once PurchaseActivity returns.
 */
package com.evravio.magicplan.billing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * Activates (buys) a plan for a screen that is its listener, an activity or a fragment. The plan's
 * state is read from the server first; an account with tokens then spends one on the plan
 * (Session.creditPlan), else the purchase options are shown (PurchaseActivity). The plan counts as
 * activated only when the server's state says so (Session.isPlanActivated). A signed-out user is
 * sent to the account screen.
 */
public class PlanActivationTask
{
    public enum Status
    {
        ACTIVATED,
        NOT_ACTIVATED
    }

    public interface Listener
    {
        void onPlanActivationDone(Status status, String planId);
    }

    /**
     * Request code of the PurchaseActivity launch; PurchaseResult ignores results carrying any
     * other code.
     */
    static final int REQUEST_CODE_PURCHASE = 100;

    public static void run(Activity activity, String planId)
    {
        // The activity must be both a BaseActivity and a Listener, or these casts throw
        // ClassCastException.
        run((BaseActivity) activity, (Listener) activity, planId);
    }

    public static void run(Fragment fragment, String planId)
    {
        // The fragment is the listener, while its activity, which must be a BaseActivity, hosts
        // the dialogs and the purchase screen.
        run((BaseActivity) fragment.getActivity(), (Listener) fragment, planId);
    }

    private static Status status(String planId)
    {
        return Session.isPlanActivated(planId) ? Status.ACTIVATED : Status.NOT_ACTIVATED;
    }

    private static void run(final BaseActivity activity, final Listener listener, final String planId)
    {
        // Without a session the plan info cannot be fetched, so the user is sent to sign in and
        // the caller is told NOT_ACTIVATED at once rather than left waiting.
        if (!Session.isLogged()) {
            activity.startActivity(new Intent(activity, AccountActivity.class));
            listener.onPlanActivationDone(Status.NOT_ACTIVATED, planId);
            return;
        }
        new Session.WebServiceAsyncTaskForBaseActivity(activity)
        {
            // Set on the background thread when a token is spent and read in onPostExecute, which
            // AsyncTask runs only after doInBackground has returned.
            private boolean mTokenSpent;

            @Override
            protected WebServiceResponse doInBackground(Session.WebServiceRequest... requests)
            {
                WebServiceResponse response = super.doInBackground(requests);
                // This check runs after super.doInBackground has sent the plan-info request. A
                // token is spent only on status 0, with the plan not yet activated and a token
                // available, so a plan already active never costs a token.
                if (response != null && response.status == 0 && !Session.isPlanActivated(planId) && Session.getAvailableTokens() > 0) {
                    Session.creditPlan(planId, true);
                    mTokenSpent = true;
                }
                return response;
            }

            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // A null response or a non-zero status is shown as a message (the FTPError string
                // when there is no response) and reported as NOT_ACTIVATED.
                if (result == null || result.status != 0) {
                    AlertDialogFragment.showMessage(activity, result == null ? activity.getString(R.string.FTPError) : result.message);
                    listener.onPlanActivationDone(PlanActivationTask.Status.NOT_ACTIVATED, planId);
                } else if (mTokenSpent || Session.isPlanActivated(planId)) {
                    // The status is read again rather than assumed ACTIVATED, so a spent token
                    // that left the plan inactive is still reported as NOT_ACTIVATED.
                    listener.onPlanActivationDone(status(planId), planId);
                } else {
                    // The listener is registered before the launch so that the activity can pass
                    // the purchase screen's result on to PurchaseResult.
                    activity.setActivityResultListener(new PurchaseResult(listener, planId));
                    activity.startActivityForResult(new Intent(activity, PurchaseActivity.class).putExtra("planId", planId), REQUEST_CODE_PURCHASE);
                }
            }
        }.execute(Session.getGetPlanInfoRequest(planId));
    }

    /** Tells the listener how the purchase options left the plan. */
    private static class PurchaseResult extends BaseActivity.ActivityResultListener
    {
        private static final long serialVersionUID = 1L;

        /**
         * Transient: the listener is not kept when this object is serialized, so after a restore
         * it is null and no one is told; the plan id, a final String, is kept.
         */
        private transient Listener mListener;
        private final String mPlanId;

        PurchaseResult(Listener listener, String planId)
        {
            mListener = listener;
            mPlanId = planId;
        }

        @Override
        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data)
        {
            if (requestCode == REQUEST_CODE_PURCHASE) {
                // Unregistered first, so a later result with the same code does not report this
                // plan again.
                activity.setActivityResultListener(null);
                if (mListener != null) {
                    // The state is read from Session whatever resultCode says; a cancelled
                    // purchase yields the plan's unchanged state, and a finished one the state
                    // refetched by PurchaseActivity.
                    mListener.onPlanActivationDone(status(mPlanId), mPlanId);
                }
            }
        }
    }
}
