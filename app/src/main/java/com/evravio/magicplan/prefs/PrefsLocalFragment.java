/*
 * Builds the settings screen and keeps its selectable rows in step with stored preferences.
 * onCreateView finds the rows, routes their clicks to onClick and calls loadPreferences, which
 * marks the current unit system and map type as selected. onClick writes the matching preference
 * or opens another screen, then reloads the selection. The fragment also listens to the
 * "com.evravio.magicplan.preferences" shared preferences file, so any change there reloads the
 * rows too. The industries row starts a form activity, and a RESULT_OK reply from it is saved and
 * reported to Analytics.
 */
package com.evravio.magicplan.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.network.CloudActivationActivity;
import com.evravio.magicplan.plans.myplans.IndustriesFormFragment;
import com.evravio.magicplan.sdk.base.BaseFragment;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.Industries;
import com.evravio.magicplan.sdk.swig.MapStringStringIterator;
import com.evravio.magicplan.sdk.swig.VectorOfMapsString;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences fragment.
 */
public class PrefsLocalFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Filled in onCreateView; onClick tells the rows apart by comparing the clicked view with
     * these references. cloudActivation stays null unless the CSI build branch finds its layout.
     */
    private View cloudActivation, customize, industries, meters, feet, reset, map, satellite, hybrid;
    /**
     * Set in onAttach from the host activity and used for the customize and home actions.
     */
    private PrefsCallBacks prefsCallBacks;
    /**
     * Registered in onCreate with this fragment as listener, so each key change in this file calls
     * onSharedPreferenceChanged.
     */
    private SharedPreferences prefs;
    private TextView appVersion;
    /**
     * Non-null only when the cloud activation layout is shown; onResume checks this before
     * updating the icon.
     */
    ImageView cloudPicture;

    /**
     * Request code passed to startActivityForResult for the industries form and matched again in
     * onActivityResult.
     */
    private static final int requestCode_Industries = 1212;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PrefsCallBacks, otherwise this cast throws
        // ClassCastException on attach.
        prefsCallBacks = (PrefsCallBacks)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        prefs = getActivity().getSharedPreferences("com.evravio.magicplan.preferences", Context.MODE_PRIVATE);
        // Registration happens before any view exists, so callbacks can arrive while the row
        // fields are still null; loadPreferences checks each one for null.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getActionBar().setTitle(R.string.Settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup mainView = (ViewGroup)inflater.inflate(R.layout.fragment_prefs, container, false);

        reset = mainView.findViewById(R.id.soft_reset);
        // The soft reset row is hidden in non-debug builds; its click listener is still attached
        // below.
        if (!MPApplication.GetInstance().isDebug()) {
            reset.setVisibility(View.GONE);
        }

        if(MPEnvironment.csiBuild()){
            View cloudActivationLayout = mainView.findViewById(R.id.cloudActivationLayout);

            // If the layout has no cloudActivationLayout, cloudPicture and cloudActivation stay
            // null and the cloud handling is skipped.
            if (cloudActivationLayout != null){
                cloudPicture = (ImageView) mainView.findViewById(R.id.cloudPicture);
                cloudActivationLayout.setVisibility(View.VISIBLE);
                cloudActivation = (TextView)mainView.findViewById(R.id.cloudActivationTextView);
                cloudActivation.setOnClickListener(this);
            }
        }

        customize = mainView.findViewById(R.id.customize);
        industries = mainView.findViewById(R.id.industries_text_views);
        meters = mainView.findViewById(R.id.meters_text_view);
        feet = mainView.findViewById(R.id.unitA_text_view);
        map = mainView.findViewById(R.id.road_map_text_view);
        satellite = mainView.findViewById(R.id.satellite_text_view);
        hybrid = mainView.findViewById(R.id.hybrid_text_view);

        appVersion = (TextView)mainView.findViewById(R.id.app_version_text_view);
        appVersion.setText(MPApplication.getVersionName());

        reset.setOnClickListener(this);
        customize.setOnClickListener(this);
        industries.setOnClickListener(this);
        meters.setOnClickListener(this);
        feet.setOnClickListener(this);
        map.setOnClickListener(this);
        satellite.setOnClickListener(this);
        hybrid.setOnClickListener(this);

        // Hides the whole industries section when selection is disabled; onClick checks the same
        // flag again before opening the form.
        if (!Industries.Get().isIndustriesSelectionEnabled()) {
            View industries_layout = mainView.findViewById(R.id.industries_layout);
            industries_layout.setVisibility(View.GONE);
        }

        // Called once every row field is assigned, so the first display reflects the stored
        // preferences.
        loadPreferences();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the cloud icon reflects any activation change made in
        // CloudActivationActivity.
        if (cloudPicture != null) {
            if (Preferences.isCloudActivated()) {
                cloudPicture.setImageResource(R.drawable.cloud_bitmap_selected);
            } else {
                cloudPicture.setImageResource(R.drawable.cloud_bitmap);
            }
        }
    }

    /**
     * Marks as selected only the unit row and the map row whose value matches the stored
     * preference, and clears the others. Any row that is still null is skipped, so this can run
     * before onCreateView.
     */
    public void loadPreferences() {
        if (meters != null) {
            meters.setSelected(Preferences.getUnitAndPrecision().system == Setting.System.METRIC);
        }

        if (feet != null) {
            feet.setSelected(Preferences.getUnitAndPrecision().system == Setting.System.IMPERIAL);
        }

        // Map types: 1 = road map, 2 = satellite, 4 = hybrid
        if (map != null) {
            map.setSelected(Preferences.getMapType() == Preferences.MAP_ROAD);
        }

        if (hybrid != null) {
            hybrid.setSelected(Preferences.getMapType() == Preferences.MAP_HYBRID);
        }

        if (satellite != null) {
            satellite.setSelected(Preferences.getMapType() == Preferences.MAP_SATELLITE);
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch handles one row; a click on any other view just reloads the selection.
        if (v == meters) {
            // Units are not written here: a dialog opens, and the preference is stored only when
            // the user confirms a setting in it.
            setDimensionsPreferences(Setting.System.METRIC);

        } else if (v == feet) {
            setDimensionsPreferences(Setting.System.IMPERIAL);

        } else if (v == map) {
            Preferences.setMapType(Preferences.MAP_ROAD);

        } else if (v == hybrid) {
            Preferences.setMapType(Preferences.MAP_HYBRID);

        } else if (v == satellite) {
            Preferences.setMapType(Preferences.MAP_SATELLITE);

        } else if (v == reset) {
            Preferences.softReset(getActivity());
        } else if (v == customize) {
            customize();
        } else if (v == industries) {
            if (Industries.Get().isIndustriesSelectionEnabled()) {

                // Wraps the native pointer of the industries singleton in a SymbolInstance so it
                // can be sent to the form as an intent extra.
                SymbolInstance symbolInstance = new SymbolInstance(com.evravio.magicplan.sdk.swig.SymbolInstance.getCPtr(Industries.Get()));
                Industries.Get().setOwnership(false); //we should manually delete Industries here as it passed to another screen by intent

                Intent selectIndustries = new Intent(getActivity(), OneFragmentActivity.class);
                selectIndustries.putExtra("fragmentClass", IndustriesFormFragment.class);
                selectIndustries.putExtra("symbolInstance", symbolInstance);
                startActivityForResult(selectIndustries, requestCode_Industries);
            }
        } else if (v == cloudActivation) {
            Intent intent = new Intent(getActivity(), CloudActivationActivity.class);
            startActivity(intent);
        }

        // Reloads after every click, so a new map type shows at once. For unit rows this runs
        // before the dialog returns, and the dialog callback reloads again after storing.
        loadPreferences();
    }

    private void setDimensionsPreferences(Setting.System system) {
        // The dialog receives the chosen system and the current unit and precision; its callback
        // stores the picked Setting and refreshes the rows.
        DimensionSettingDialogFragment dialog = new DimensionSettingDialogFragment(system, Preferences.getUnitAndPrecision(), new DimensionSettingDialogFragment.OnDimensionSettingListener() {
            @Override
            public void onDimensionSettingSelected(Setting setting) {
                Preferences.setUnitAndPrecision(setting);
                loadPreferences();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    private void customize() {
        prefsCallBacks.onCloudPrefsRequested(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the checkbox state directly as the door type preference.
        Preferences.setDoorType(isChecked);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The preferences listener can fire while the fragment is detached; getActivity() is null
        // then and the reload is skipped.
        if (getActivity() != null) {
            loadPreferences();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation is handed to the host activity through onHome.
                prefsCallBacks.onHome();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled form, leaves the industries unsaved and logs
        // nothing.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCode_Industries:
                    // Saves the edited industries before their event data is read.
                    Industries.Get().saveAndReplace();
                    VectorOfMapsString data_for_event_map = Industries.Get().getDataForEvent();
                    // Logs one analytics event per map in the vector, all under the same event
                    // name; a vector of three maps logs three events, each with its own
                    // parameters.
                    for (int i = 0; i < data_for_event_map.size(); i++) {
                        Map<String, String> params = new HashMap<String, String>();
                        MapStringStringIterator iterator = new MapStringStringIterator(data_for_event_map.get(i));
                        // Copies every key/value pair of the native map into a Java map; next()
                        // comes last so the current entry is read before the iterator advances.
                        while (iterator.hasNext()) {
                            String key = iterator.getKey();
                            String value = iterator.getValue();
                            params.put(key, value);
                            iterator.next();
                        }
                        Analytics.logEvent(Industries.GetEventName(), params);
                    }

                    break;
            }
        }
    }

}
