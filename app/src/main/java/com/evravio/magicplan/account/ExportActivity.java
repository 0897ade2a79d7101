package com.evravio.magicplan.account;

import android.os.Bundle;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.PlanManager;

/**
 * The share screen of the plan of the extra "planId".
 */
public class ExportActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        getActionBar().setTitle(R.string.Share);
        TextView text = new TextView(this);
        text.setText(PlanManager.getPlanName(getIntent().getStringExtra("planId")));
        setContentView(text);
    }
}
