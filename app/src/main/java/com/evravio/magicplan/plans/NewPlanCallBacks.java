/*
 * Three click handlers, each taking the clicked View, that the chooser's buttons reach in the host
 * activity.
 */
package com.evravio.magicplan.plans;

import android.view.View;

/**
 * Buttons of the new-plan chooser; the hosting activity implements them.
 */
public interface NewPlanCallBacks
{
    void onNewPlanResidential(View v);
    void onNewPlanCommercial(View v);
    void onNewPlan(View v);
}
