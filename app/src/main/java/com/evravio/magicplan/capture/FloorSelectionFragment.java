/*
 * Lists the basement, the ground floor and five numbered floors as a single-choice list, keeping
 * beside the labels the engine floor-type value of each row. The host activity supplies the
 * current floor to check and receives the value of a tapped row.
 */
package com.evravio.magicplan.capture;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.swig.FloorType;

import java.util.ArrayList;

/**
 * The floor of the new room: the basement, the ground floor and the floors above it. The host
 * (a RoomTypeAndFloorCallBacks) hears the chosen floor type.
 */
public class FloorSelectionFragment extends ListFragment {
    /**
     * Number of floors listed above the ground floor, labelled 1 to 5.
     */
    private static final int UPPER_FLOORS = 5;

    /**
     * Engine values in row order, so a row position indexes straight into this list.
     */
    private final ArrayList<Integer> mFloorTypes = new ArrayList<Integer>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<String> labels = new ArrayList<String>();
        // Cleared because onActivityCreated can run again for the same instance when its view is
        // recreated, and the values would otherwise be added twice.
        mFloorTypes.clear();
        mFloorTypes.add(FloorType.FloorTypeBasement.swigValue());
        labels.add(getString(R.string.Basement));
        mFloorTypes.add(FloorType.FloorTypeGround.swigValue());
        labels.add(getString(R.string.GroundFloor));
        for (int i = 0; i < UPPER_FLOORS; i++) {
            // Upper floors take consecutive values from FloorType1: floor 3, at i = 2, gets
            // FloorType1's value plus 2.
            mFloorTypes.add(FloorType.FloorType1.swigValue() + i);
            labels.add(getString(R.string.Floor) + " " + (i + 1));
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, labels));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A floor value not in the list gives -1 and leaves no row checked.
        int current = mFloorTypes.indexOf(((RoomTypeAndFloorCallBacks) getActivity()).getRoomFloor());
        if (current >= 0) {
            getListView().setItemChecked(current, true);
        }
    }

    /**
     * The position maps to its value through mFloorTypes; e.g. the second row sends the ground
     * floor's value.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((RoomTypeAndFloorCallBacks) getActivity()).onFloorSet(mFloorTypes.get(position));
    }
}
