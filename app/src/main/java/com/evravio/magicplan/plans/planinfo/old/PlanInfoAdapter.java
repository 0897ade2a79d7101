/*
 * Backs an expandable list that shows a plan's floors first, followed by its symbol categories.
 * Group positions below the floor count are floors (type 0) whose children are rooms; later
 * positions are categories (type 1), found at index position minus floor count, whose children are
 * symbol counts. Each group and child view is inflated from one layout that holds both sections,
 * and the section the row does not use is hidden. View holders stored in the view tag cache the
 * findViewById lookups for recycled rows.
 */
package com.evravio.magicplan.plans.planinfo.old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.model.Stats;
import com.evravio.magicplan.sdk.model.SymbolStats;
import com.evravio.magicplan.sdk.symbols.SymbolView;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Utils;

import java.util.List;

public class PlanInfoAdapter extends BaseExpandableListAdapter
{
    private Context context;
    /**
     * Floors and rooms are read from the plan by position on every call, so the plan must not lose
     * floors or rooms while the list is showing.
     */
    private Plan plan;
    /**
     * The order of getCategories() sets the order of the category groups after the floors.
     */
    private SymbolStats planStats;

    public PlanInfoAdapter(Context context, Plan plan, SymbolStats planStats)
    {
        this.context = context;
        this.plan = plan;
        this.planStats = planStats;
    }

    @Override
    public int getGroupCount()
    {
        // For example, 2 floors and 3 categories give 5 groups: positions 0–1 are floors and 2–4
        // are categories 0–2.
        return plan.getFloorCount() + planStats.getCategories().size();
    }

    @Override
    public int getGroupType(int groupPosition)
    {
        // Returns 0 for floors and 1 for categories, and getGroupTypeCount must be 2 so the list
        // keeps separate recycling pools for the two kinds.
        return (groupPosition < plan.getFloorCount())? 0 : 1;
    }

    @Override
    public int getGroupTypeCount()
    {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition)
    {
        // Child type follows the group's type, so rooms and symbol rows are recycled separately.
        return (groupPosition < plan.getFloorCount())? 0 : 1;
    }

    @Override
    public int getChildTypeCount()
    {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // With 2 floors, group 3 gives category index 1, and its child count is the size of that
        // category's symbol list.
        return groupPosition < plan.getFloorCount() ?
                plan.getFloorAt(groupPosition).getRoomCount()
                :
                planStats.getSymbolsByCategory(planStats.getCategories()
                        .get(groupPosition-plan.getFloorCount())).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // getGroup, getChild and the id methods return placeholders; the view methods read the
        // plan and stats by position instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * Chooses metres when the preferred unit system equals UNIT_METERS and feet otherwise, then
     * joins the two formatted values with " x ".
     */
    private String getDimensions(double x, double y)
    {
        // unit system 1 is metric
        boolean isMetric = (Preferences.getUnitSystem() == Preferences.UNIT_METERS);
        String dimensionStr;

        if(isMetric)
            dimensionStr =
                    Utils.getDistanceInMeters(x)
                    + " x " +
                    Utils.getDistanceInMeters(y);
        else
            dimensionStr =
                    Utils.getDistanceInFeet(x)
                    + " x " +
                    Utils.getDistanceInFeet(y);

        return dimensionStr;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // The layout is inflated and its views looked up only for a new row; recycled rows reuse
        // the holder stored in the tag.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_plan_info_floors_list_header, parent, false);

            GroupViewHolder gvh = new GroupViewHolder();
            gvh.groupLayout = (ViewGroup) convertView.findViewById(R.id.group_layout);
            gvh.groupName = (TextView) convertView.findViewById(R.id.floor_name);
            gvh.surfaceWithoutWallsValueTextView = (TextView) convertView.findViewById(R.id.surface_without_walls_value_text_view);
            gvh.surfaceWithWallsValueTextView = (TextView) convertView.findViewById(R.id.surface_with_walls_value_text_view);
            gvh.surfaceWithInteriorWallsValueTextView = (TextView) convertView.findViewById(R.id.surface_with_interior_walls_value_text_view);
            gvh.volumeValueTextView = (TextView) convertView.findViewById(R.id.volume_value_text_view);
            gvh.groundPerimeterValueTextView = (TextView) convertView.findViewById(R.id.floor_ground_perimeter_value_text_view);
            gvh.ceilingPerimeterValueTextView = (TextView) convertView.findViewById(R.id.floor_ceiling_value_text_view);
            gvh.wallsWithOpeningValueTextView = (TextView) convertView.findViewById(R.id.floor_walls_with_opening_value_text_view);
            gvh.wallsWithoutOpeningValueTextView = (TextView) convertView.findViewById(R.id.floor_walls_without_opening_value_text_view);

            convertView.setTag(gvh);
        }

        GroupViewHolder gvh = (GroupViewHolder) convertView.getTag();

        // For a floor, surface without walls comes from floor.getSurface(), while surface with
        // walls comes from the floor Stats' areaSum.
        if(getGroupType(groupPosition) == 0)
        {
            Floor floor = plan.getFloorAt(groupPosition);
            Stats stats = floor.getFloorStats();

            gvh.groupName.setText(floor.getName());
            gvh.surfaceWithoutWallsValueTextView.setText(Utils.formatArea(floor.getSurface()));
            gvh.surfaceWithWallsValueTextView.setText(Utils.formatArea(stats.areaSum));
            gvh.surfaceWithInteriorWallsValueTextView.setText(Utils.formatArea(stats.areaWithInteriorWallsOnly));
            gvh.volumeValueTextView.setText(Utils.formatVolume(stats.volume));
            // The ground perimeter excludes doors; the ceiling perimeter uses the full perimeter.
            gvh.groundPerimeterValueTextView.setText(Utils.formatDistance(floor.getPerimeterWithoutDoors()));
            gvh.ceilingPerimeterValueTextView.setText(Utils.formatDistance(floor.getPerimeter()));
            gvh.wallsWithOpeningValueTextView.setText(Utils.formatArea(floor.getWallsSurface()));
            gvh.wallsWithoutOpeningValueTextView.setText(Utils.formatArea(floor.getWallsSurfaceWithoutOp()));
        }
        else
        {
            // A category header hides the statistics layout and shows only the category name.
            gvh.groupLayout.setVisibility(View.GONE);
            String category = planStats.getCategories().get(groupPosition - plan.getFloorCount());
            gvh.groupName.setText(category);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.fragment_plan_info_floors_list_item, parent, false);

            ChildViewHolder cvh = new ChildViewHolder();

            cvh.childGroup = (ViewGroup)convertView.findViewById(R.id.child_group);
            cvh.roomNameTextView = (TextView) convertView.findViewById(R.id.room_name_text_view);
            cvh.dimensionsValueTextView = (TextView) convertView.findViewById(R.id.dimensions_value_text_view);
            cvh.volumeValueTextView = (TextView) convertView.findViewById(R.id.room_volume_value_text_view);
            cvh.groundValueTextView = (TextView) convertView.findViewById(R.id.ground_value_text_view);
            cvh.wallsWithOpeningValueTextView = (TextView) convertView.findViewById(R.id.walls_with_opening_value_text_view);
            cvh.wallsWithoutOpeningValueTextView = (TextView) convertView.findViewById(R.id.walls_without_opening_value_text_view);
            cvh.doorsValueTextView = (TextView) convertView.findViewById(R.id.doors_value_text_view);
            cvh.windowsValueTextView = (TextView) convertView.findViewById(R.id.windows_value_text_view);
            cvh.groundPerimeterValueTextView = (TextView) convertView.findViewById(R.id.ground_perimete_value_text_view);
            cvh.ceilingPerimeterValueTextView = (TextView) convertView.findViewById(R.id.ceiling_value_text_view);

            cvh.symbolsGroup = (ViewGroup)convertView.findViewById(R.id.symbols_group);
            cvh.symbolNameTextView = (TextView) convertView.findViewById(R.id.symbol_name_text_view);
            cvh.symbolNumberTextView = (TextView) convertView.findViewById(R.id.symbol_number_text_view);

            convertView.setTag(cvh);
        }

        ChildViewHolder cvh = (ChildViewHolder) convertView.getTag();

        if(getChildType(groupPosition, childPosition) == 0)
        {
            // The group position is used directly as the floor index, which holds because floor
            // groups come first.
            Room room = plan.getFloorAt(groupPosition).getRoomAt(childPosition);
            double[] dims = room.getMainDimensions();
            // Derived by subtraction: walls 30, doors 2 and windows 3 give 25 of wall without
            // openings.
            double wallsWithoutOpening = room.getWallsSurface() - room.getDoorsSurface() - room.getWindowsSurface();

            // Room rows hide the symbol section of the shared layout.
            cvh.symbolsGroup.setVisibility(View.GONE);

            cvh.roomNameTextView.setText(room.getName());
            // getMainDimensions must return at least two values, because only the first two are
            // shown.
            cvh.dimensionsValueTextView.setText(getDimensions(dims[0], dims[1]));
            cvh.volumeValueTextView.setText(Utils.formatVolume(room.getVolume()));
            cvh.groundValueTextView.setText(Utils.formatArea(room.getSurface()));
            cvh.wallsWithOpeningValueTextView.setText(Utils.formatArea(room.getWallsSurface()));
            cvh.wallsWithoutOpeningValueTextView.setText(Utils.formatArea(wallsWithoutOpening));
            cvh.doorsValueTextView.setText(Utils.formatArea(room.getDoorsSurface()));
            cvh.windowsValueTextView.setText(Utils.formatArea(room.getWindowsSurface()));
            cvh.groundPerimeterValueTextView.setText(Utils.formatDistance(room.getPerimeterWithoutDoors()));
            cvh.ceilingPerimeterValueTextView.setText(Utils.formatDistance(room.getPerimeter()));
        }
        else
        {
            // Symbol rows hide the room section and show only the symbol name and its count.
            cvh.childGroup.setVisibility(View.GONE);

            List<SymbolStats.SymbolCount> symbolsList = planStats.getSymbolsByCategory(planStats.getCategories().get(groupPosition - plan.getFloorCount()));
            // childPosition indexes the same category list whose size getChildrenCount returned.
            SymbolStats.SymbolCount symbols = symbolsList.get(childPosition);
            cvh.symbolNameTextView.setText(symbols.symbol);
            cvh.symbolNumberTextView.setText(String.valueOf(symbols.count));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row can be selected.
        return false;
    }

    /**
     * Holds the header views looked up once per inflated group row.
     */
    public static class GroupViewHolder
    {
        ViewGroup groupLayout;
        TextView groupName;
        TextView surfaceWithoutWallsValueTextView;
        TextView surfaceWithWallsValueTextView;
        TextView surfaceWithInteriorWallsValueTextView;
        TextView volumeValueTextView;
        TextView groundPerimeterValueTextView;
        TextView ceilingPerimeterValueTextView;
        TextView wallsWithOpeningValueTextView;
        TextView wallsWithoutOpeningValueTextView;
    }

    /**
     * Holds the views of both the room and the symbol sections, since one child layout serves both
     * row types.
     */
    public static class ChildViewHolder
    {
        ViewGroup childGroup;
        TextView roomNameTextView;
        TextView dimensionsValueTextView;
        TextView volumeValueTextView;
        TextView groundValueTextView;
        TextView wallsWithOpeningValueTextView;
        TextView wallsWithoutOpeningValueTextView;
        TextView doorsValueTextView;
        TextView windowsValueTextView;
        TextView groundPerimeterValueTextView;
        TextView ceilingPerimeterValueTextView;

        ViewGroup symbolsGroup;
        TextView symbolNameTextView;
        TextView symbolNumberTextView;
        SymbolView thumbSymbolView;
    }
}
