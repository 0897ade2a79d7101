/*
 * Builds a confirmation dialog from the "planId" argument. Only the positive button runs
 * deletePlan. deletePlan starts the cloud delete request without waiting for it, removes the local
 * plan and then notifies the listener. The listener is a public field that the host sets; when it
 * is null, deletion still happens silently.
 */
package com.evravio.magicplan.plans.myplans;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.util.Session;

/**
 * Asks before deleting the plan of the argument "planId". The local copy is deleted; a copy in
 * the cloud is removed too when signed in.
 */
public class DeletePlanFragment extends DialogFragment
{
    public interface DeleteListener
    {
        void onDelete();
    }

    public DeleteListener mDeleteListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Read once, then captured by the button's listener.
        final String planId = getArguments().getString("planId");
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.DeletePlanConfirm, PlanManager.getPlanName(planId)))
                .setPositiveButton(R.string.Delete, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        deletePlan(planId);
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .create();
    }

    private void deletePlan(String planId)
    {
        // The native PlanManager's metadata decides whether a cloud copy exists; a plan without
        // metadata is treated as local only.
        PlanMeta meta = com.evravio.magicplan.sdk.swig.PlanManager.Instance().getMeta(planId);
        if (meta != null && meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Cloud) && Session.isLogged()) {
            // Runs asynchronously; the local removal below goes ahead whatever the web service
            // answers.
            new Session.WebServiceAsyncTask().execute(Session.getDeletePlanRequest(planId));
        }
        PlanManager.removePlan(planId);
        // Called after the removal, so the host sees the plan already gone.
        if (mDeleteListener != null) {
            mDeleteListener.onDelete();
        }
    }
}
