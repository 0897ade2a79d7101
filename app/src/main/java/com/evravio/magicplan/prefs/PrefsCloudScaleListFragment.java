/*
 * Shows the scales for the current unit system and lets the user pick one as the floor or room
 * scale of the profile supplied by the host activity. onCreate reads the "type" argument and fills
 * the list with every metric or imperial scale by index. onActivityCreated wraps that same list in
 * a ScaleAdapter. A row click, or checking any row other than the selected one, goes to
 * setScaleValue, which stores the choice in the profile and pops this fragment off the back stack.
 * Throughout, a row's list position is used as the scale's enum value.
 */
package com.evravio.magicplan.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.swig.ProfileScale;
import com.evravio.magicplan.sdk.util.Preferences;

import java.util.ArrayList;

/**
 * Scale list as set in preferences.
 */
public class PrefsCloudScaleListFragment extends ListFragment {

    /**
     * Filled in onCreate and handed, not copied, to the adapter in onActivityCreated, so it must
     * be populated first; position i holds the scale returned for index i.
     */
    private ArrayList<ProfileScale> mProfileScales = 
        new ArrayList<ProfileScale>();
    /**
     * Set in onAttach; every read and write of the selected scale goes through its getProfile().
     */
    private PrefsCallBacks mPrefsCallBacks;
    /**
     * "floor" selects the floor scale; any other value, null included, falls through to the room
     * scale in every branch below.
     */
    private String mType = null; 

    @Override
    public void onAttach(Activity activity)
    {
      super.onAttach(activity);
      // The host activity must implement PrefsCallBacks, otherwise this cast throws
      // ClassCastException on attach.
      mPrefsCallBacks = (PrefsCallBacks)activity;
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);
      // getArguments() must be non-null, so the fragment has to be created with an arguments
      // bundle.
      mType = getArguments().getString("type");
      // Clearing first keeps exactly one entry per scale if onCreate runs again on the same
      // instance.
      mProfileScales.clear();
      if(Preferences.getUnitSystem() == Preferences.UNIT_METERS)
      {
        // The swigValue of MetricScale_Count is taken as the number of metric scales, so indexes 0
        // to Count-1 are requested; a count of 5 gives five entries at positions 0 to 4.
        for(int i = 0; i < Profile.MetricScale.MetricScale_Count.swigValue(); ++i)
        {
          mProfileScales.add(Profile.getMetricScaleForIndex(i));
        }
      }
      else
      {
        for(int i = 0; i < Profile.ImperialScale.ImperialScale_Count.swigValue(); ++i)
        {
          mProfileScales.add(Profile.getImperialScaleForIndex(i));
        }
      }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
      super.onCreateOptionsMenu(menu, inflater);
      // The title follows the same floor or room choice that decides which scale is stored.
      if ("floor".equals(mType)) {
          getActivity().getActionBar().setTitle(R.string.FloorScale);
      } else {        
          getActivity().getActionBar().setTitle(R.string.RoomScale);
      }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
      switch (item.getItemId())
      {
        case android.R.id.home:
            // Up navigation pops this fragment without changing the stored scale.
            getActivity().getSupportFragmentManager().popBackStack();
          break;
      }
      return super.onOptionsItemSelected(item);
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
      super.onActivityCreated(savedInstanceState);
      setListAdapter(new ScaleAdapter(mProfileScales));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Tapping anywhere on a row selects that scale, the same as checking its box.
        setScaleValue(position);
    }
  
    /**
     * Stores the scale at position for the current unit system and type, then leaves the list.
     * swigToEnum converts the position directly, so list order must match the enum values:
     * position 3 becomes the scale whose swigValue is 3. notifyDataSetChanged only requests a
     * rebind, which happens on a later layout pass, after the new value is stored.
     */
    private void setScaleValue(int position) {
        // Refresh data
        ((ArrayAdapter<?>)getListAdapter()).notifyDataSetChanged();
        if(Preferences.getUnitSystem() == Preferences.UNIT_METERS)
        {
            if ("floor".equals(mType)) {
                mPrefsCallBacks.getProfile().setUserMetricScaleForType(Profile.MetricScale.swigToEnum(position), Profile.TypeScale.Floor);
            } else {
                mPrefsCallBacks.getProfile().setUserMetricScaleForType(Profile.MetricScale.swigToEnum(position), Profile.TypeScale.Room);
            }
        }
        else
        {
            if ("floor".equals(mType)) {
                mPrefsCallBacks.getProfile().setUserImperialScaleForType(Profile.ImperialScale.swigToEnum(position), Profile.TypeScale.Floor);
            } else {
                mPrefsCallBacks.getProfile().setUserImperialScaleForType(Profile.ImperialScale.swigToEnum(position), Profile.TypeScale.Room);
            }    
        }
        // Popping makes a selection a one-shot action, so the user goes back as soon as a scale is
        // chosen.
        getActivity().getSupportFragmentManager().popBackStack();
    }
    
    /**
     * Binds each ProfileScale to a row holding a label and a checkbox that marks the profile's
     * current scale. Resource id 0 is passed because getView inflates its own layout and never
     * uses the ArrayAdapter default view.
     */
    private class ScaleAdapter extends ArrayAdapter<ProfileScale> {
        
        public ScaleAdapter(ArrayList<ProfileScale> profileScales) {
          super(getActivity(), 0, profileScales);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Always inflate a fresh row so no stale checked listener is reused
            View view = LayoutInflater.from(getContext())
                  .inflate(R.layout.fragment_prefs_cloud_scale_item, null);

            TextView scaleValueTextView = (TextView)view
                .findViewById(R.id.scale_value_item_text_view);
            CheckBox scaleValueCheckBox = (CheckBox)view
                    .findViewById(R.id.scale_value_check_box);
            // The first two positions get fixed labels instead of the scale's toString: position 0
            // shows NoScale and position 1 shows AutoScale. From position 2 onward, the
            // ProfileScale text is shown.
            if( position == 0 ) {
                scaleValueTextView.setText(R.string.NoScale);
            } else if( position == 1 ) {
                scaleValueTextView.setText(R.string.AutoScale);
            } else {
                scaleValueTextView.setText(mProfileScales.get(position).toString());
            }
            // A box is checked only when the stored scale's enum value equals this row's position,
            // so at most one row is checked.
            if(Preferences.getUnitSystem() == Preferences.UNIT_METERS) {
                if ("floor".equals(mType)) {
                    scaleValueCheckBox.setChecked(mPrefsCallBacks.getProfile().getUserMetricScaleForType(
                            Profile.TypeScale.Floor).swigValue() == position);                    
                } else {
                    scaleValueCheckBox.setChecked(mPrefsCallBacks.getProfile().getUserMetricScaleForType(
                            Profile.TypeScale.Room).swigValue() == position);
                }
            } else {
                if ("floor".equals(mType)) {
                    scaleValueCheckBox.setChecked(mPrefsCallBacks.getProfile().getUserImperialScaleForType(
                            Profile.TypeScale.Floor).swigValue() == position);
                } else {
                    scaleValueCheckBox.setChecked(mPrefsCallBacks.getProfile().getUserImperialScaleForType(
                            Profile.TypeScale.Room).swigValue() == position);
                }
            }
            // The listener is attached after setChecked, so setting the initial state while
            // binding does not trigger a selection.
            scaleValueCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                  @Override
                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a different row stores that scale through setScaleValue. Unchecking
                    // the row that is already selected is undone with toggle, so the current
                    // choice can only be replaced, never cleared.
                    if(Preferences.getUnitSystem() == Preferences.UNIT_METERS) {
                        if ("floor".equals(mType)) {
                            if( position == mPrefsCallBacks.getProfile().getUserMetricScaleForType(
                                    Profile.TypeScale.Floor).swigValue() ) {
                                buttonView.toggle();
                            } else {
                                setScaleValue(position);
                            }
                        } else {
                            if( position == mPrefsCallBacks.getProfile().getUserMetricScaleForType(
                                    Profile.TypeScale.Room).swigValue() ) {
                                buttonView.toggle();
                            } else {
                                setScaleValue(position);
                            }
                        }                    
                    } else {
                        if ("floor".equals(mType)) {
                            if( position == mPrefsCallBacks.getProfile().getUserImperialScaleForType(
                                    Profile.TypeScale.Floor).swigValue() ) {
                                buttonView.toggle();
                            } else {
                                setScaleValue(position);
                            }
                        } else {
                            if( position == mPrefsCallBacks.getProfile().getUserImperialScaleForType(
                                    Profile.TypeScale.Room).swigValue() ) {
                                buttonView.toggle();
                            } else {
                                setScaleValue(position);
                            }
                        }
                    }  
                  }
                });
            return view;
        }
    }
}
