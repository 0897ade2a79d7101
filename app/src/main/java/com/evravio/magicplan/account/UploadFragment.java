package com.evravio.magicplan.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.ProgressDialogWithBus;

/**
 * Sends the plan of the argument "planId" to the cloud; with "autostart" it starts at once.
 */
public class UploadFragment extends Fragment
{
    public interface Listener
    {
        void onUploadFragmentDone();
    }

    public Listener mListener;
    protected String mPlanId;
    protected ProgressDialogWithBus mProgressDialog;

    protected void readParameters()
    {
        if (getArguments() != null) {
            mPlanId = getArguments().getString("planId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        readParameters();
        TextView text = new TextView(getActivity());
        text.setText(R.string.Upload);
        if (getArguments() != null && getArguments().getBoolean("autostart")) {
            start();
        }
        return text;
    }

    protected void start()
    {
        new Session.WebServiceAsyncTask()
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                boolean success = result != null && result.status == 0;
                onDone(success, mPlanId, result == null ? null : result.message);
            }
        }.execute(Session.getUploadPlanRequest(mPlanId));
    }

    protected void onDone(boolean success, String planId, String error)
    {
        if (mListener != null) {
            mListener.onUploadFragmentDone();
        }
        if (isAdded()) {
            getFragmentManager().popBackStack();
        }
    }
}
