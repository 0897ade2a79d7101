package com.evravio.magicplan.billing;

import com.evravio.magicplan.sdk.util.Session;

/**
 * Activates (buys) a plan. No purchase can be made in this build, so an activation succeeds only
 * for a plan the account already holds.
 */
public class PlanActivationTask
{
    public enum Status
    {
        ACTIVATED,
        NOT_ACTIVATED
    }

    public interface Listener
    {
        void onPlanActivationDone(Status status, String planId);
    }

    public static void run(Listener listener, String planId)
    {
        listener.onPlanActivationDone(Session.isPlanActivated(planId) ? Status.ACTIVATED : Status.NOT_ACTIVATED, planId);
    }
}
