/*
 * One form layout serves four requests, chosen by the "mode" argument. onCreateView hides the
 * fields and buttons that the mode doesn't use and names the submit button. submit builds the
 * mode's Session request from the fields, and send runs it and acts on the answer. A sign-up
 * chains into a sign-in with the same fields, and a successful sign-in saves the preferences and
 * tells the host. A reset or change shows a confirmation and pops back to the form below, and the
 * sign-in form pushes new instances of this fragment for sign-up and reset.
 */
package com.evravio.magicplan.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * The account forms: sign in (with the ways to sign up and to reset the password), sign up,
 * password reset and password change. Argument "mode": one of the MODE_ values.
 */
public class AccountFormFragment extends AccountBaseFragment
{
    public static final int MODE_SIGN_IN = 0;
    public static final int MODE_SIGN_UP = 1;
    public static final int MODE_FORGOT_PASSWORD = 2;
    public static final int MODE_CHANGE_PASSWORD = 3;

    private int mMode;
    private EditText mEmail;
    private EditText mPassword;

    /**
     * The mode goes in the arguments, which survive the fragment's recreation, so onCreateView can
     * read it again.
     */
    public static AccountFormFragment create(int mode)
    {
        AccountFormFragment fragment = new AccountFormFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mMode = getArguments().getInt("mode");
        View mainView = inflater.inflate(R.layout.fragment_account_form, container, false);
        mEmail = (EditText) mainView.findViewById(R.id.email_edit_text);
        mPassword = (EditText) mainView.findViewById(R.id.password_edit_text);
        Button submit = (Button) mainView.findViewById(R.id.submit_button);
        View signUp = mainView.findViewById(R.id.sign_up_button);
        View forgot = mainView.findViewById(R.id.forgot_password_button);

        mEmail.setVisibility(mMode == MODE_CHANGE_PASSWORD ? View.GONE : View.VISIBLE);
        mPassword.setVisibility(mMode == MODE_FORGOT_PASSWORD ? View.GONE : View.VISIBLE);
        if (mMode == MODE_CHANGE_PASSWORD) {
            mPassword.setHint(R.string.NewPassword);
        }
        signUp.setVisibility(mMode == MODE_SIGN_IN ? View.VISIBLE : View.GONE);
        forgot.setVisibility(mMode == MODE_SIGN_IN ? View.VISIBLE : View.GONE);
        // Indexed by mode, so the MODE_ values must stay 0 to 3 in this order;
        // MODE_FORGOT_PASSWORD (2), for example, picks R.string.SendPasswordReset.
        int[] titles = { R.string.SignIn, R.string.SignUp, R.string.SendPasswordReset, R.string.ChangePassword };
        submit.setText(titles[mMode]);

        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submit();
            }
        });
        signUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentsSlider.replaceFragment(getActivity(), create(MODE_SIGN_UP), true, true, R.id.account_container);
            }
        });
        forgot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentsSlider.replaceFragment(getActivity(), create(MODE_FORGOT_PASSWORD), true, true, R.id.account_container);
            }
        });
        return mainView;
    }

    private void submit()
    {
        // The e-mail is trimmed, but the password is taken exactly as typed.
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (mMode == MODE_SIGN_IN) {
            send(Session.getSigninRequest(email, password), MODE_SIGN_IN);
        } else if (mMode == MODE_SIGN_UP) {
            // The third argument is always empty here.
            send(Session.getSignUpRequest(email, password, ""), MODE_SIGN_UP);
        } else if (mMode == MODE_FORGOT_PASSWORD) {
            send(Session.getForgotPasswordRequest(email), MODE_FORGOT_PASSWORD);
        } else {
            send(Session.getChangePasswordRequest(password), MODE_CHANGE_PASSWORD);
        }
    }

    /**
     * Sends the request; the server's refusal, or the connection error, is shown as a message.
     */
    private void send(Session.WebServiceRequest request, final int mode)
    {
        new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // The fragment may have left its activity while the request ran, and then the
                // answer is dropped.
                if (getActivity() == null) {
                    return;
                }
                // A null result means no answer came; a refusal has a nonzero status and carries
                // its own message.
                if (result == null || result.status != 0) {
                    AlertDialogFragment.showMessage(getActivity(), result == null ? getString(R.string.FTPError) : result.message);
                } else if (mode == MODE_SIGN_UP) {
                    // The new account is signed in at once.
                    send(Session.getSigninRequest(mEmail.getText().toString().trim(), mPassword.getText().toString()), MODE_SIGN_IN);
                } else if (mode == MODE_SIGN_IN) {
                    // The preferences are stored before the host rebuilds the account screen as
                    // signed in.
                    Preferences.save();
                    accountCallbacks.onSignedIn();
                } else {
                    if (mode == MODE_CHANGE_PASSWORD) {
                        // Keeps the stored password in step with the new one, which is read from
                        // the field again when the answer arrives.
                        Preferences.setPassword(mPassword.getText().toString());
                        Preferences.save();
                    }
                    AlertDialogFragment.showMessage(getActivity(), getString(mode == MODE_CHANGE_PASSWORD ? R.string.PasswordChanged : R.string.PasswordResetSent));
                    // Returns to the form that pushed this one.
                    getFragmentManager().popBackStack();
                }
            }
        }.execute(request);
    }
}
