/*
 * Shows the address of the host's export profile. On the send button, it asks the web service to
 * e-mail the plan's regular export to that address, with the profile's id added to the request.
 * Success writes the sent notice into the status line, and failure goes through
 * ExportActivity.alert.
 */
package com.evravio.magicplan.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.prefs.PrefsCallBacks;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.util.Session;

/**
 * The e-mail export of the plan of the activity's extra "planId": it is made with the export
 * profile of the host (PrefsCallBacks.getProfile) and sent to the profile's e-mail address; the
 * web service's answer is shown.
 */
public class ExportByEmailFragment extends Fragment
{
    private TextView mStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_export_email, container, false);
        // The host activity must implement PrefsCallBacks; the same profile serves both the
        // address shown and the request.
        final Profile profile = ((PrefsCallBacks) getActivity()).getProfile();
        ((TextView) view.findViewById(R.id.export_email_address)).setText(profile.getEmail());
        mStatus = (TextView) view.findViewById(R.id.export_email_status);
        view.findViewById(R.id.export_email_send).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                send(profile);
            }
        });
        return view;
    }

    void send(final Profile profile)
    {
        // The plan id comes from the hosting activity's intent, not from fragment arguments.
        Session.WebServiceRequest request = Session.getExportPlanRequest(getActivity().getIntent().getStringExtra("planId"), true, "", Session.ExportType.RegularExport);
        request.put("profile", profile.getID());
        new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // The answer is dropped if the fragment has left its activity in the meantime.
                if (getActivity() == null) {
                    return;
                }
                if (result != null && result.status == 0) {
                    // The status names the profile's address, filled into R.string.ExportSent.
                    mStatus.setText(getString(R.string.ExportSent, profile.getEmail()));
                } else {
                    ExportActivity.alert(getActivity(), result == null ? null : result.message);
                }
            }
        }.execute(request);
    }
}
