/*
 * Shows plan-wide totals in a header of text views above an expandable list of floors and symbol
 * categories. onCreateView binds every header view, reads the Plan from the fragment arguments
 * under "plan" and passes it to setPlan. setPlan computes the plan Stats and a SymbolStats, fills
 * the header, using the singular label for counts of 0 or 1, then builds a PlanInfoAdapter and
 * expands every group.
 */
package com.evravio.magicplan.plans.planinfo.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseFragment;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.Stats;
import com.evravio.magicplan.sdk.model.SymbolStats;
import com.evravio.magicplan.sdk.util.Utils;

public class PlanInfoFragment extends BaseFragment
{
    private TextView mSurfaceWithoutWallsTextView;
    private TextView mSurfaceWithWallsValueTextView;
    private TextView mSurfaceWithInteriorWallsValueTextView;
    private TextView mVolumeValueTextView;
    private TextView mPerimeterValueTextView;
    private TextView mFloorsTextView;
    private TextView mFloorsValueTextView;
    private TextView mRoomsTextView;
    private TextView mRoomsValueTextView;
    private TextView mOfficeOrBedroomTextView;
    private TextView mOfficeOrBedroomValueTextView;
    private TextView mConfOrBathroomTextView;
    private TextView mConfOrBathroomValueTextView;
    private TextView mWindowsTextView;
    private TextView mWindowsValueTextView;
    private TextView mWallsWithOpeningValueTextView;
    private TextView mWallsWithoutOpeningValueTextView;

    /**
     * Replaced by a new adapter on each setPlan call.
     */
    private PlanInfoAdapter mPlanInfoAdapter;
    private ExpandableListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup mainView = (ViewGroup) inflater
                .inflate(R.layout.old_fragment_plan_info, container, false);
        mSurfaceWithWallsValueTextView = (TextView) mainView.findViewById(R.id.surface_with_walls_value_text_view);
        mSurfaceWithoutWallsTextView = (TextView) mainView.findViewById(R.id.surface_without_walls_value_text_view);
        mSurfaceWithInteriorWallsValueTextView = (TextView) mainView.findViewById(R.id.surface_with_interior_walls_value_text_view);
        mVolumeValueTextView = (TextView) mainView.findViewById(R.id.volume_value_text_view);
        mPerimeterValueTextView = (TextView) mainView.findViewById(R.id.perimeter_value_text_view);
        mFloorsTextView = (TextView) mainView.findViewById(R.id.floors_text_view);
        mFloorsValueTextView= (TextView) mainView.findViewById(R.id.floors_value_text_view);
        mRoomsTextView = (TextView) mainView.findViewById(R.id.rooms_text_view);
        mRoomsValueTextView = (TextView) mainView.findViewById(R.id.rooms_value_text_view);
        mOfficeOrBedroomTextView = (TextView) mainView.findViewById(R.id.office_bedroom_text_view);
        mOfficeOrBedroomValueTextView = (TextView) mainView.findViewById(R.id.office_bedroom_value_text_view);
        mConfOrBathroomValueTextView = (TextView) mainView.findViewById(R.id.confroom_bathroom_value_text_view);
        mConfOrBathroomTextView = (TextView) mainView.findViewById(R.id.confroom_bathroom_text_view);
        mWindowsTextView = (TextView) mainView.findViewById(R.id.window_text_view);
        mWindowsValueTextView = (TextView) mainView.findViewById(R.id.window_value_text_view);
        mWallsWithOpeningValueTextView = (TextView) mainView.findViewById(R.id.plan_walls_with_opening_value_text_view);
        mWallsWithoutOpeningValueTextView = (TextView) mainView.findViewById(R.id.plan_walls_without_opening_value_text_view);

        mListView = (ExpandableListView) mainView.findViewById(R.id.exp_listview);

        // The arguments must contain a serializable Plan under "plan"; setPlan runs only after all
        // text views and the list have been found, because it writes to them.
        Plan plan = (Plan)getArguments().getSerializable("plan");
        setPlan(plan);

        return mainView;
    }

    /**
     * Precondition: onCreateView has bound the views, otherwise every setText call has a null
     * target.
     */
    public void setPlan(Plan plan)
    {
        Stats stats = plan.getPlanStats();
        String planType = plan.getType().toString();
        // Built from the plan to supply the category groups and symbol counts for the adapter.
        SymbolStats symbolsStats = new SymbolStats(plan);

        mSurfaceWithWallsValueTextView.setText(Utils.formatArea(stats.areaSum));
        mSurfaceWithoutWallsTextView.setText(Utils.formatArea(plan.getSurface()));
        mSurfaceWithInteriorWallsValueTextView.setText(Utils.formatArea(stats.areaWithInteriorWallsOnly));
        mVolumeValueTextView.setText(Utils.formatVolume(stats.volume));
        mPerimeterValueTextView.setText(Utils.formatDistance(stats.perimeter));
        // The plural label is chosen only when the count is above 1, so 0 floors still reads
        // "Floor".
        mFloorsTextView.setText(getString(plan.getFloorCount() > 1 ? R.string.Floors : R.string.Floor));
        // Concatenating with an empty string turns the int into text.
        mFloorsValueTextView.setText("" + plan.getFloorCount());
        mRoomsTextView.setText(getString(stats.rooms > 1 ? R.string.Rooms : R.string.Room));
        mRoomsValueTextView.setText("" + stats.rooms);
        // This pair and the three lines after it use the same residential test, so each label
        // always matches its number: residential plans show bedrooms and bathrooms, and other
        // plans show offices and conference rooms.
        mOfficeOrBedroomTextView.setText(
                getString(planType == Plan.PlanType.PMPlanTypeResidential.name() ?
                    stats.bedrooms > 1 ? R.string.Bedrooms : R.string.Bedroom :
                    stats.offices > 1 ? R.string.Offices : R.string.Office));
        mOfficeOrBedroomValueTextView.setText(String.format("%d",planType == Plan.PlanType.PMPlanTypeResidential.name() ? stats.bedrooms : stats.offices));
        mConfOrBathroomTextView.setText(getString(planType == Plan.PlanType.PMPlanTypeResidential.name() ?
                stats.bathrooms > 1 ? R.string.Bathrooms : R.string.Bathroom:
                stats.conferences > 1 ? R.string.ConferenceRooms : R.string.ConferenceRoom));
        mConfOrBathroomValueTextView.setText(String.format("%d", planType == Plan.PlanType.PMPlanTypeResidential.name() ? stats.bathrooms : stats.conferences));
        mWindowsTextView.setText(getString(stats.windows > 1 ? R.string.Windows : R.string.Window));
        mWindowsValueTextView.setText("" + stats.windows);
        // Wall surfaces come from the Plan itself rather than from Stats.
        mWallsWithOpeningValueTextView.setText(Utils.formatArea(plan.getWallsSurface()));
        mWallsWithoutOpeningValueTextView.setText(Utils.formatArea(plan.getWallsSurfaceWithoutOp()));

        // The adapter needs the activity as its Context to inflate row layouts.
        mPlanInfoAdapter = new PlanInfoAdapter(getActivity(), plan, symbolsStats);
        mListView.setAdapter(mPlanInfoAdapter);
        // A null divider removes the separator lines between rows.
        mListView.setDivider(null);

        // Runs after setAdapter so the groups exist; getGroupCount covers floors plus categories,
        // so every group starts expanded.
        for (int i=0; i < mPlanInfoAdapter.getGroupCount(); i++)
        {
            mListView.expandGroup(i);
        }
    }
}
