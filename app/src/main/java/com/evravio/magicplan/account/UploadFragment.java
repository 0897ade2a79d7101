/*
 * start lists the local plan folder and sizes the progress dialog. Then, on a worker, it copies
 * each file to the cloud and sends the upload request, posting one progress step on the EventBus
 * for each finished step. onDone ends either way by telling the listener and popping the fragment.
 * Subclasses can read more arguments in readParameters and change start or onDone, and the dialog
 * lives from onCreate to onDestroy.
 */
package com.evravio.magicplan.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.dialog.ProgressDialogWithBus;
import com.evravio.magicplan.sdk.util.s3.S3;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Sends the plan of the argument "planId" to the cloud; with "autostart" it starts at once. The
 * files of the plan folder go to the plans bucket under "<planId>/", then the upload request
 * records the plan in the account. The progress dialog counts one step per file and one for the
 * request; a subclass may add its own steps before start().
 */
public class UploadFragment extends Fragment
{
    public interface Listener
    {
        void onUploadFragmentDone();
    }

    public static final String PLANS_BUCKET = "plans.example";

    public Listener mListener;
    protected String mPlanId;
    protected ProgressDialogWithBus mProgressDialog;

    /**
     * Called from onCreateView before a possible start, so mPlanId is set when the upload begins.
     */
    protected void readParameters()
    {
        if (getArguments() != null) {
            mPlanId = getArguments().getString("planId");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialogWithBus(getActivity());
        mProgressDialog.setTitle(R.string.Upload);
    }

    @Override
    public void onDestroy()
    {
        // Closes the dialog whichever way the upload ended.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        readParameters();
        TextView text = new TextView(getActivity());
        text.setText(R.string.Upload);
        if (getArguments() != null && getArguments().getBoolean("autostart")) {
            // Cleared so a recreated view doesn't upload again, since the arguments outlive it.
            getArguments().putBoolean("autostart", false);
            start();
        }
        return text;
    }

    protected void start()
    {
        final File[] files = new File(PlanManager.getPlanPath(mPlanId)).listFiles();
        // One step per file plus one for the request, so a folder of 3 files gives 4 steps.
        mProgressDialog.onEvent(new ProgressDialogWithBus.AddStepsEvent(files.length + 1));
        mProgressDialog.setMessage(PlanManager.getPlanName(mPlanId));
        mProgressDialog.show();
        new Session.WebServiceAsyncTask()
        {
            @Override
            protected WebServiceResponse doInBackground(Session.WebServiceRequest... requests)
            {
                for (File file : files) {
                    if (!S3.addFile(PLANS_BUCKET, mPlanId + "/" + file.getName(), file.getPath(), false)) {
                        // The first failed file stops the upload, and the upload request is then
                        // never sent.
                        return requests[0].getErrorResponse();
                    }
                    // Progress is posted from the worker thread after each stored file.
                    EventBus.getDefault().post(new ProgressDialogWithBus.UpdateProgressEvent(1, null));
                }
                WebServiceResponse response = super.doInBackground(requests);
                // The request's step counts only when the request succeeded.
                if (response != null && response.status == 0) {
                    EventBus.getDefault().post(new ProgressDialogWithBus.UpdateProgressEvent(1, null));
                }
                return response;
            }

            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                boolean success = result != null && result.status == 0;
                // The server's message is passed only for a failure that had an answer; null then
                // means the connection error text.
                onDone(success, mPlanId, result == null || success ? null : result.message);
            }
        }.execute(Session.getUploadPlanRequest(mPlanId));
    }

    /**
     * A failure is shown with the server's message or the connection error.
     */
    protected void onDone(boolean success, String planId, String error)
    {
        // On success, the dialog stays up until onDestroy.
        if (!success) {
            mProgressDialog.dismiss();
            // The message needs an activity, so a detached fragment skips it.
            if (getActivity() != null) {
                AlertDialogFragment.showMessage(getActivity(), error != null ? error : getString(R.string.FTPError));
            }
        }
        if (mListener != null) {
            mListener.onUploadFragmentDone();
        }
        if (isAdded()) {
            getFragmentManager().popBackStack();
        }
    }
}
