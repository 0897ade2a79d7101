/*
 * Wraps a native PlanData pointer and hands out a new non-owning PlanData proxy on each call, so
 * every read goes to the live native plan. Floors are reached by index or by type and come back as
 * fresh Floor peers linked to this plan. Plan-wide figures add up the per-floor ones. The id is
 * read once at construction, and save passes it to the native plan manager.
 */
package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.swig.PMPlanType;
import com.evravio.magicplan.sdk.swig.PlanData;

/**
 * Java peer of a plan loaded by the native plan manager. The plan manager keeps the native
 * object, so this peer never frees it.
 */
public class Plan extends NativeObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Java mirror of PMPlanType: getValue gives the swig value and fromValue maps it back.
     */
    public enum PlanType
    {
        PMPlanTypeNone(PMPlanType.PMPlanTypeNone),
        PMPlanTypeResidential(PMPlanType.PMPlanTypeResidential),
        PMPlanTypeCommercial(PMPlanType.PMPlanTypeCommercial);

        private final PMPlanType mSwigType;

        PlanType(PMPlanType swigType)
        {
            mSwigType = swigType;
        }

        public int getValue()
        {
            return mSwigType.swigValue();
        }

        public static PlanType fromValue(int value)
        {
            for (PlanType type : values()) {
                if (type.getValue() == value) return type;
            }
            // A value that no constant has gives PMPlanTypeNone instead of failing.
            return PMPlanTypeNone;
        }
    }

    private final String mId;

    public Plan(PlanData planData)
    {
        super(PlanData.getCPtr(planData));
        // Keeping the id in Java means getId and save need no call to read it.
        mId = planData.identification().getId();
    }

    @Override
    protected void createNative()
    {
        // Plans are created and loaded by the plan manager only.
    }

    @Override
    protected void destroyNative()
    {
    }

    public PlanData getPlanData()
    {
        // Ownership false: the proxy never frees the native plan.
        return new PlanData(getNativeObject(), false);
    }

    public String getId()
    {
        return mId;
    }

    public String getName()
    {
        return getPlanData().identification().getName();
    }

    public PlanType getType()
    {
        return PlanType.fromValue(getPlanData().identification().getType().swigValue());
    }

    public String getBasePath()
    {
        return getPlanData().getBasePath();
    }

    public int getFloorCount()
    {
        return (int) getPlanData().getFloorCount();
    }

    public Floor getFloorAt(int index)
    {
        com.evravio.magicplan.sdk.swig.Floor floor = getPlanData().getFloorAt(index);
        return floor == null ? null : new Floor(this, floor);
    }

    /**
     * The plan's floor of floorType (swig FloorType values), or null.
     */
    public Floor getFloorByType(int floorType)
    {
        com.evravio.magicplan.sdk.swig.Floor floor = getPlanData().getFloor(floorType);
        return floor == null ? null : new Floor(this, floor);
    }

    public boolean doesFloorExists(int floorType)
    {
        return getPlanData().doesFloorExists(floorType);
    }

    /**
     * The plan takes a new floor, among its floors by type; the plan is saved.
     */
    public void addFloor(Floor floor)
    {
        // The floor's own type is passed along with it; mPlan is set only after the native add.
        getPlanData().addFloorWithType(floor.getSwigFloor(), floor.getType());
        floor.setPlan(this);
    }

    public void removeFloor(Floor floor)
    {
        for (int i = 0; i < getFloorCount(); i++) {
            // Floors are matched by native pointer, since getFloorAt returns a new peer each time.
            // Only the first match is removed and an unknown floor removes nothing; the removed
            // peer keeps its mPlan.
            if (getFloorAt(i).getNativeObject() == floor.getNativeObject()) {
                getPlanData().getFloors().remove(i);
                return;
            }
        }
    }

    /**
     * The floor shown first: the plan's current floor.
     */
    public Floor getMainFloor()
    {
        // The current index is a native long narrowed to int.
        return getFloorAt((int) getPlanData().getCurrentFloorIdx());
    }

    /**
     * Ground surface of all rooms, walls left out.
     */
    public double getSurface()
    {
        // Sums getSurface of each floor: floors of 40 m² and 35 m² give 75 m², and no floors give
        // 0.
        double surface = 0;
        for (int i = 0; i < getFloorCount(); i++) {
            surface += getFloorAt(i).getSurface();
        }
        return surface;
    }

    public double getWallsSurface()
    {
        return getPlanData().computeWallsSurface();
    }

    public double getWallsSurfaceWithoutOp()
    {
        return getPlanData().computeWallsSurfaceWithoutOp();
    }

    /**
     * The statistics of all floors added up.
     */
    public Stats getPlanStats()
    {
        // Starts from an all-zero Stats, so a plan without floors reports zeros.
        Stats stats = new Stats();
        for (int i = 0; i < getFloorCount(); i++) {
            stats.add(getFloorAt(i).getFloorStats());
        }
        return stats;
    }

    /**
     * Records the plan as changed now.
     */
    public void save()
    {
        com.evravio.magicplan.sdk.swig.PlanManager.Instance().updateMeta(mId);
    }
}
