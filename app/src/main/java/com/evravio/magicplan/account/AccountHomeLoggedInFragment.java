/*
 * Shows the logged-in user's account details. The stored e-mail is filled in once, when the view
 * is built. On every resume the fragment sends a plan-info request in the background, shows an
 * alert if it fails, and then refreshes the subscription, expiration date and token count from
 * Session. Up navigation and password change requests are passed on to accountCallbacks.
 */
package com.evravio.magicplan.account;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * Account screen of the logged in user: e-mail, subscription, expiration date and tokens
 */
public class AccountHomeLoggedInFragment extends AccountBaseFragment {

    /**
     * onCreateView looks up all four views, and updateView writes to the last three, so updateView
     * must not run before the view has been created.
     */
    private TextView email;
    private TextView mSubscriptionsTextView;
    private TextView mExpirationDateTextView;
    private TextView mNumberTokensTextView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Turning on the up arrow makes a tap on it arrive as android.R.id.home in
        // onOptionsItemSelected. The null check covers activities that have no action bar.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The break only leaves the switch, so the home item is still handed to the
                // superclass after the callback runs.
                accountCallbacks.onHome();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_account_home_logged_in,
                container, false);

        email = (TextView) mainView.findViewById(R.id.connected_as_email_text_view);
        // The e-mail comes from Preferences only here, so onResume does not refresh it.
        email.setText(Preferences.getEmail());

        mSubscriptionsTextView = (TextView) mainView.findViewById(R.id.subscriptions_text_view);
        mExpirationDateTextView = (TextView) mainView.findViewById(R.id.expiration_date_text_view);
        mNumberTokensTextView = (TextView) mainView.findViewById(R.id.number_tokens_text_view);

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sending the request on every resume means coming back to this screen always reloads the
        // plan values that Session holds. The "none" argument is passed through unchanged.
        Session.WebServiceRequest request = Session.getGetPlanInfoRequest("none");

        Session.WebServiceAsyncTask task = new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity)getActivity()){
            @Override
            protected void onPostExecute(WebServiceResponse result) {
                super.onPostExecute(result);

                // The task can finish after the fragment has left its activity. In that case there
                // are neither resources nor a fragment manager to show the dialog with.
                if (getActivity() == null)
                    return;

                String msg = null;
                // A null result shows the generic FTPError string, and a non-zero status shows the
                // server's message. Status 0 leaves msg null, so no dialog appears.
                if(result == null){
                    msg = getResources().getString(R.string.FTPError);
                }else{
                    if(result.status != 0){
                        msg = result.message;
                    }
                }

                if(msg != null && getActivity() != null){
                    AlertDialogFragment alert = new AlertDialogFragment();
                    Bundle args = new Bundle();
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, msg);
                    alert.setArguments(args);
                    alert.show(getActivity().getSupportFragmentManager(), null);
                }

                // updateView also runs after an error, so the screen shows whatever values Session
                // holds at that moment.
                if (getActivity() != null)
                    updateView();
            }
        };
        task.execute(request);
    }

    /**
     * Password change request of current user
     * @param v
     */
    public void changePassword(View v){
        // No view or argument is forwarded, so the callback receives null.
        accountCallbacks.onChangePasswordRequested(null);
    }

    public void updateView() {

        Integer tokensLeftCount = Session.getAvailableTokens();
        // The plural string is used only when the count is above one. For example, 3 formats
        // R.string.Tokens with 3, while 1 or 0 formats R.string.Token.
        String numberTokens = String.format(getString(tokensLeftCount > 1 ? R.string.Tokens : R.string.Token), tokensLeftCount);

        // The "on-demand" policy shows the unlimited text, and every other policy leaves the field
        // blank.
        mSubscriptionsTextView.setText(!Session.getSubscriptionPolicy().equals("on-demand") ? "" : getString(R.string._Unlimited));
        mExpirationDateTextView.setText(Session.getSubscriptionExpirationDate());
        mNumberTokensTextView.setText(numberTokens + " : " + Session.getAvailableTokens());
    }
}
