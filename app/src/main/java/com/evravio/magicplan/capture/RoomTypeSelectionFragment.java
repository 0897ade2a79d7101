/*
 * Builds its view in code: a label field above a single-choice list of room types, the commercial
 * list for PMPlanTypeCommercial and the residential one for every other plan type. The list shows
 * each engine type with its first letter capitalised, while mRoomTypes keeps the engine strings by
 * row so the host gets the raw value. The host activity gives the current type to check and hears
 * the label and the type on a tap.
 */
package com.evravio.magicplan.capture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.swig.swig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type of the new room, from the engine's room types for the plan's type (argument
 * "planType"), and an optional label of the user's. Choosing a type hands the label, then the
 * type, to the host (a RoomTypeAndFloorCallBacks).
 */
public class RoomTypeSelectionFragment extends Fragment {
    /**
     * Engine room-type strings in row order; a fixed-size list from Arrays.asList, rebuilt on each
     * onCreateView.
     */
    private List<String> mRoomTypes;
    /**
     * Read when a row is tapped, so the label typed last is the one sent.
     */
    private EditText mLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must exist or this throws; a missing or null planType falls through to the
        // residential list.
        Plan.PlanType planType = (Plan.PlanType) getArguments().getSerializable("planType");
        if (planType == Plan.PlanType.PMPlanTypeCommercial) {
            mRoomTypes = Arrays.asList(swig.getPMRoomTypePrivateOffice(), swig.getPMRoomTypeSharedOffice(),
                    swig.getPMRoomTypeConferenceRoom(), swig.getPMRoomTypeMeetingRoom(), swig.getPMRoomTypeKitchen(),
                    swig.getPMRoomTypeToilet(), swig.getPMRoomTypeHall(), swig.getPMRoomTypeCorridor(),
                    swig.getPMRoomTypeElevators(), swig.getPMRoomTypeStairway(), swig.getPMRoomTypeCloset(),
                    swig.getPMRoomTypeOther());
        } else {
            mRoomTypes = Arrays.asList(swig.getPMRoomTypeBedroom(), swig.getPMRoomTypeMasterBedroom(),
                    swig.getPMRoomTypeBathroom(), swig.getPMRoomTypeToilet(), swig.getPMRoomTypeKitchen(),
                    swig.getPMRoomTypeLivingRoom(), swig.getPMRoomTypeDiningRoom(), swig.getPMRoomTypeHall(),
                    swig.getPMRoomTypeCorridor(), swig.getPMRoomTypeCloset(), swig.getPMRoomTypeStairway(),
                    swig.getPMRoomTypeGarage(), swig.getPMRoomTypeBalcony(), swig.getPMRoomTypeOther());
        }
        ArrayList<String> labels = new ArrayList<String>();
        for (String type : mRoomTypes) {
            // Only the first character is upper-cased, e.g. "abc" is shown as "Abc"; the rest
            // keeps its case.
            labels.add(type.substring(0, 1).toUpperCase() + type.substring(1));
        }

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Opaque white, so the fragment hides whatever lies beneath it in the container.
        layout.setBackgroundColor(0xFFFFFFFF);
        mLabel = new EditText(getActivity());
        mLabel.setHint(R.string.RoomLabelHint);
        layout.addView(mLabel);
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, labels));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The current type is matched against the engine strings, not the displayed labels; no
        // match leaves no row checked.
        int current = mRoomTypes.indexOf(((RoomTypeAndFloorCallBacks) getActivity()).getRoomType());
        if (current >= 0) {
            list.setItemChecked(current, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoomTypeAndFloorCallBacks callbacks = (RoomTypeAndFloorCallBacks) getActivity();
                String label = mLabel.getText().toString().trim();
                // A blank label is not sent, so the host keeps whatever label it had; a typed one
                // is sent before the type, so it is already set when onRoomTypeSet runs.
                if (label.length() > 0) {
                    callbacks.onCustomRoomLabel(label);
                }
                // The room argument is always null from this fragment; only the type string is
                // chosen here.
                callbacks.onRoomTypeSet(null, mRoomTypes.get(position));
            }
        });
        // The list fills the rest of the layout below the label field.
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
