/*
 * Static facade over the native plan manager singleton, which holds all the state. listPlans reads
 * the plans from disk, filterStorage and refresh rebuild the sorted list, and getPlansCount and
 * getPlanAt read that list. Calls that change the set of plans refresh it themselves, except
 * duplicatePlan, and indices taken before such a call go stale.
 */
package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.swig.PMPlanType;
import com.evravio.magicplan.sdk.swig.PlanData;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.swig.StorageLocationOptions;
import com.evravio.magicplan.sdk.util.Session;

/**
 * The plans of the native plan manager as the screens list them: index i is the i-th plan of the
 * current filter and sort order, as of the last refresh.
 */
public class PlanManager
{
    private static com.evravio.magicplan.sdk.swig.PlanManager manager()
    {
        return com.evravio.magicplan.sdk.swig.PlanManager.Instance();
    }

    /** Reads the plans on disk again. */
    public static void listPlans()
    {
        manager().listPlans();
    }

    /** Applies the filters and the sort order to the known plans. */
    public static void refresh()
    {
        manager().refresh();
    }

    public static int getPlansCount()
    {
        return (int) manager().getSortedMetas().size();
    }

    public static String getPlanAt(int index)
    {
        // First member of the i-th sorted entry; index must be below getPlansCount as of the last
        // refresh.
        return manager().getSortedMetas().get(index).getFirst();
    }

    public static String getPlanName(String planId)
    {
        PlanMeta meta = manager().getMeta(planId);
        // An unknown id gives an empty name, not null.
        return meta == null ? "" : meta.getName();
    }

    public static String getPlanPath(String planId)
    {
        return manager().getPlanDirectory(planId);
    }

    /**
     * Creates an empty plan on disk and lists it.
     */
    public static String createPlan(Plan.PlanType type)
    {
        PlanData planData = manager().createPlan(PMPlanType.swigToEnum(type.getValue()));
        String planId = manager().getPlanId(planData);
        // Refreshing here gives the new plan an index straight away.
        manager().refresh();
        return planId;
    }

    public static Plan loadPlan(String planId)
    {
        PlanData planData = manager().loadPlan(planId);
        return planData == null ? null : new Plan(planData);
    }

    /**
     * The copy shows after the next refresh.
     */
    public static String duplicatePlan(String planId)
    {
        return manager().getPlanId(manager().duplicatePlan(planId));
    }

    /**
     * Deletes the local copy; the plan stays listed while the cloud holds it.
     */
    public static boolean removePlan(String planId)
    {
        // The plan is unloaded before removal, and the refresh afterwards updates the indices.
        manager().unloadPlan(planId);
        boolean removed = manager().removePlan(planId);
        manager().refresh();
        return removed;
    }

    /**
     * Lists the cloud plans too, or the local ones only. Returns true when the cloud plans are to be
     * shown and none is known yet, so the list must be fetched.
     */
    public static boolean showCloudPlans(boolean show)
    {
        // Storage locations are bit flags: local is always included, and cloud is OR-ed in when
        // show is true.
        long options = PlanMeta.StorageLocation.StorageLocation_Local.swigValue();
        if (show) {
            options |= PlanMeta.StorageLocation.StorageLocation_Cloud.swigValue();
        }
        manager().filterStorage(options);
        manager().refresh();
        // Example: show true while Session counts 0 cloud plans returns true; show false always
        // returns false.
        return show && Session.getCloudPlans() == 0;
    }
}
