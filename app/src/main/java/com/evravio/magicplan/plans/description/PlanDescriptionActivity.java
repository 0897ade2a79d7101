package com.evravio.magicplan.plans.description;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.planinfo.old.PlanInfoFragment;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.model.Plan;

/**
 * The plan screen, opened with the extras "plan" (a loaded Plan) and "planId": it shows the plan's
 * statistics.
 */
public class PlanDescriptionActivity extends HelpBaseActivity
{
    private Plan mPlan;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_plan_description);
        mPlan = (Plan) getIntent().getSerializableExtra("plan");
        mPlan.lockNative();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(mPlan.getName());

        if (savedState == null) {
            Bundle args = new Bundle();
            args.putSerializable("plan", mPlan);
            Fragment info = Fragment.instantiate(this, PlanInfoFragment.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, info).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        mPlan.disposeNative();
        super.onDestroy();
    }
}
