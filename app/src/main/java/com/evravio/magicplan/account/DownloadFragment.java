/*
 * Runs the download as soon as its view is made, when the arguments ask for it. The worker sends
 * the plan-info request (skipped for a shared plan), lists the plan's cloud files and copies each
 * into the local plan folder, stopping at the first failure. Back on the UI thread, it re-reads
 * the plan list, shows any error, tells the listener and pops itself off the back stack.
 */
package com.evravio.magicplan.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.CloudFile;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.s3.S3;

import java.util.ArrayList;

/**
 * Brings the plan of the argument "planId" from the cloud into its plan folder; with "autostart"
 * it starts at once. The account's plan state is fetched first, unless the plan was shared by
 * someone else ("sharedPlan"); then every file under "<planId>/" of the plans bucket is copied.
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
            // Cleared in the arguments, which outlive a recreated view, so the download runs only
            // once.
            getArguments().putBoolean("autostart", false);
            final String planId = getArguments().getString("planId");
            final boolean sharedPlan = getArguments().getBoolean("sharedPlan");
            final String folder = PlanManager.getPlanPath(planId);
            new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
            {
                @Override
                protected WebServiceResponse doInBackground(Session.WebServiceRequest... requests)
                {
                    // Runs on the worker thread, like the listing and copying below.
                    WebServiceResponse response = sharedPlan ? new WebServiceResponse() : super.doInBackground(requests);
                    if (response == null || response.status != 0) {
                        return response;
                    }
                    ArrayList<CloudFile> files = S3.listFiles(UploadFragment.PLANS_BUCKET, planId + "/");
                    if (files == null || files.isEmpty()) {
                        // Finding no files under the prefix counts as a failure and returns the
                        // request's own error response.
                        return requests[0].getErrorResponse();
                    }
                    for (CloudFile file : files) {
                        String key = file.getKey();
                        // Only the last path segment of the key names the local file: for plan
                        // "p", the key "p/a.jpg" is written to folder + "/a.jpg".
                        if (!S3.downloadFile(UploadFragment.PLANS_BUCKET, key, folder + "/" + key.substring(key.lastIndexOf('/') + 1))) {
                            // Files copied before the failure stay in the folder.
                            return requests[0].getErrorResponse();
                        }
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(WebServiceResponse result)
                {
                    super.onPostExecute(result);
                    // The plan list is re-read even after a failure, since files copied before it
                    // remain.
                    PlanManager.listPlans();
                    PlanManager.refresh();
                    if ((result == null || result.status != 0) && getActivity() != null) {
                        AlertDialogFragment.showMessage(getActivity(), result != null ? result.message : getString(R.string.FTPError));
                    }
                    // The listener hears of the end whether or not the download succeeded.
                    if (mListener != null) {
                        mListener.onDownloadFragmentDone();
                    }
                    // Skipped once the fragment is no longer added to its activity.
                    if (isAdded()) {
                        getFragmentManager().popBackStack();
                    }
                }
            }.execute(Session.getGetPlanInfoRequest(planId));
        }
        return text;
    }
}
