/*
 * Lists the ways a plan can be shared. Because onCreate may open the account screen, the list is
 * loaded in onResume, which runs again when the user comes back. It asks for the plan's export
 * configs and, on success, rebuilds one button per entry of
 * Session.GetExportConfigVectorInstance(). Each button opens OneFragmentActivity with
 * SendToFragment, the entry's index and the plan id. Errors of this screen and the other export
 * screens go through alert.
 */
package com.evravio.magicplan.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.swig.ExportConfigVector;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * The share screen of the plan of the extra "planId": export by e-mail (ExportByEmailActivity) and
 * one choice per export target that the web service offers for the plan (SendToFragment, with the
 * target's index in Session.GetExportConfigVectorInstance() as "exportConfigIndex"). Signed out,
 * the account screen opens first.
 */
public class ExportActivity extends BaseActivity
{
    private String mPlanId;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Share);
        setContentView(R.layout.activity_export);
        mPlanId = getIntent().getStringExtra("planId");
        ((TextView) findViewById(R.id.export_plan_name)).setText(PlanManager.getPlanName(mPlanId));
        // When signed out, the account screen opens over this one, and nothing loads until a later
        // resume finds the session signed in.
        if (!Session.isLogged()) {
            startActivity(new Intent(this, AccountActivity.class));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // If the user is still signed out, for example after leaving the account screen without
        // signing in, the target list is not loaded.
        if (!Session.isLogged()) {
            return;
        }
        new Session.WebServiceAsyncTaskForBaseActivity(this)
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                if (result == null || result.status != 0) {
                    alert(ExportActivity.this, result == null ? null : result.message);
                    return;
                }
                ViewGroup targets = (ViewGroup) findViewById(R.id.export_targets);
                // Each resume rebuilds the list, so the old buttons are removed first instead of
                // doubling.
                targets.removeAllViews();
                ExportConfigVector configs = Session.GetExportConfigVectorInstance();
                for (int i = 0; i < configs.size(); i++) {
                    Button button = new Button(ExportActivity.this);
                    button.setText(configs.get(i).getName());
                    final Intent intent = new Intent(ExportActivity.this, OneFragmentActivity.class);
                    intent.putExtra("fragmentClass", SendToFragment.class);
                    // The index ties the button to its entry's position in the vector read here.
                    intent.putExtra("exportConfigIndex", i);
                    button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The plan id is added at click time to the intent built for this
                            // button.
                            startActivity(intent.putExtra("planId", mPlanId));
                        }
                    });
                    targets.addView(button);
                }
            }
        }.execute(Session.getExportConfigsRequest(mPlanId, ""));
    }

    public void onExportByEmail(View v)
    {
        startActivity(new Intent(this, ExportByEmailActivity.class).putExtra("planId", mPlanId));
    }

    /** An error of the export screens: the message, or the connection error when there is none. */
    static void alert(FragmentActivity activity, String message)
    {
        // A null message and an empty one both fall back to the connection error text.
        AlertDialogFragment.showMessage(activity, message == null || message.length() == 0 ? activity.getString(R.string.FTPError) : message);
    }
}
