package com.evravio.magicplan.prefs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;

import java.util.ArrayList;

/**
 * Lists the enabled units and precisions of one unit system, the current one checked; the one
 * picked goes to the listener.
 */
public class DimensionSettingDialogFragment extends DialogFragment
{
    public interface OnDimensionSettingListener
    {
        void onDimensionSettingSelected(Setting setting);
    }

    private final ArrayList<Setting> mSettings = new ArrayList<Setting>();
    private final Setting mCurrent;
    private final OnDimensionSettingListener mListener;

    public DimensionSettingDialogFragment(Setting.System system, Setting current, OnDimensionSettingListener listener)
    {
        for (Setting setting : Setting.values()) {
            if (setting.system == system && setting.enabled) {
                mSettings.add(setting);
            }
        }
        mCurrent = current;
        mListener = listener;
    }

    /** The system's, when it recreates the dialog: without its caller's settings and listener it closes. */
    public DimensionSettingDialogFragment()
    {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (mListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().setTitle(R.string.Dimensions);
        View view = inflater.inflate(R.layout.fragment_dimension_setting, container, false);
        ListView list = (ListView) view.findViewById(R.id.dimension_settings_list_view);
        // The labels are indexed by the settings' ordinals.
        String[] labels = getResources().getStringArray(R.array.DimensionSettings);
        ArrayList<String> shown = new ArrayList<String>();
        for (Setting setting : mSettings) {
            shown.add(labels[setting.ordinal()]);
        }
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, shown));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (mSettings.indexOf(mCurrent) >= 0) {
            list.setItemChecked(mSettings.indexOf(mCurrent), true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                dismiss();
                mListener.onDimensionSettingSelected(mSettings.get(position));
            }
        });
        return view;
    }
}
