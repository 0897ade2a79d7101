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

/**
 * Fetches the cloud state of the plan of the argument "planId"; with "autostart" it starts at once.
 */
public class DownloadFragment extends Fragment
{
    public interface Listener
    {
        void onDownloadFragmentDone();
    }

    public Listener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TextView text = new TextView(getActivity());
        text.setText(R.string.Download);
        if (getArguments() != null && getArguments().getBoolean("autostart")) {
            new Session.WebServiceAsyncTask()
            {
                @Override
                protected void onPostExecute(WebServiceResponse result)
                {
                    if (mListener != null) {
                        mListener.onDownloadFragmentDone();
                    }
                    if (isAdded()) {
                        getFragmentManager().popBackStack();
                    }
                }
            }.execute(Session.getGetPlanInfoRequest(getArguments().getString("planId")));
        }
        return text;
    }
}
