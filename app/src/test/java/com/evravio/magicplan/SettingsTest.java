/*
 * Exercises the settings screen as it is reached from My Plans, under Robolectric with a stub
 * server for each test. openSettings finds the PrefsActivity intent among those My Plans started
 * and builds the screen, and leaveSettings runs it down to destroy. Tests then reopen it to show
 * what was kept in the preferences file or read back from the server. Forms open as
 * OneFragmentActivity instances found in an activity's started intents; their switches are flipped
 * by label, and closeForm returns their result to the opener by hand. Analytics events are read
 * from the log under the tag Analytics, and static state such as the locale, the build flag and
 * the My Plans flag is reset where a test changes it.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.network.CloudActivationActivity;
import com.evravio.magicplan.plans.myplans.IndustriesFormFragment;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.prefs.DimensionSettingDialogFragment;
import com.evravio.magicplan.prefs.PrefsActivity;
import com.evravio.magicplan.prefs.PrefsCloudFragment;
import com.evravio.magicplan.prefs.PrefsCloudScaleListFragment;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.swig.AreaType;
import com.evravio.magicplan.sdk.swig.Industries;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Locale;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.message;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.signIn;
import static com.evravio.magicplan.AppTestSupport.startMyPlans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings from the program's start (My Plans, then its settings item): the local settings,
 * the customisation of the export profile and its scales, and the industries questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    /**
     * A fresh stub server per test, created in setUp and stopped in tearDown.
     */
    private WebServiceStub mServer;
    /**
     * Replaced by every openSettings call; recreate and leaveSettings act on it.
     */
    private ActivityController<PrefsActivity> mController;
    /**
     * Must be read again from mController after a recreate, since the helpers look views up
     * through it.
     */
    private PrefsActivity mPrefs;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
    }

    @After
    public void tearDown()
    {
        // Signing out first keeps a session opened by signIn in one test from reaching the next.
        Session.signOut();
        mServer.stop();
    }

    /** The intent that activity started for a result with that component, the others skipped. */
    private static ShadowActivity.IntentForResult started(Activity activity, Class<?> component)
    {
        // Pops started requests until one targets component; the loop body is empty because the
        // condition does the work. Returns null once the queue is empty, which the My Plans test
        // relies on.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null
                && !component.getName().equals(started.intent.getComponent().getClassName())) {
        }
        return started;
    }

    /** My Plans, then its settings item. */
    private void openSettings() throws Exception
    {
        MyPlansActivity myPlans = startMyPlans();
        myPlans.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        Intent intent;
        // The settings item must have started PrefsActivity; unlike started(), this loop has no
        // stop at null.
        while (!PrefsActivity.class.getName().equals((intent = shadowOf(myPlans).getNextStartedActivity()).getComponent().getClassName())) {
        }
        mController = Robolectric.buildActivity(PrefsActivity.class, intent).setup();
        mPrefs = mController.get();
        settle();
    }

    private void leaveSettings() throws Exception
    {
        // Leaving the screen is the step the tests count on to save the settings and the profile.
        mController.pause().stop().destroy();
        settle();
    }

    private void click(int id) throws Exception
    {
        mPrefs.findViewById(id).performClick();
        settle();
    }

    private boolean selected(int id)
    {
        // The chosen option among a row of text views is marked as selected.
        return mPrefs.findViewById(id).isSelected();
    }

    private boolean checked(int id)
    {
        // Only for ids that are ToggleButtons.
        return ((ToggleButton) mPrefs.findViewById(id)).isChecked();
    }

    private String text(int id)
    {
        return AppTestSupport.text(mPrefs, id);
    }

    private Fragment shown()
    {
        // The container holds whichever panel is showing: the main settings, the customisation or
        // a scale list.
        return mPrefs.getSupportFragmentManager().findFragmentById(R.id.prefs_container);
    }

    /** The unit button opens the dialog of its system, which lists label only; picking it closes it. */
    private void chooseUnit(int id, String label) throws Exception
    {
        click(id);
        DimensionSettingDialogFragment dialog = null;
        // The last matching fragment is kept; if none is found, dialog stays null.
        for (Fragment fragment : mPrefs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DimensionSettingDialogFragment) dialog = (DimensionSettingDialogFragment) fragment;
        }
        ListView list = (ListView) dialog.getDialog().findViewById(R.id.dimension_settings_list_view);
        // The dialog of one system offers exactly one option, whose text must be label.
        assertEquals(1, list.getCount());
        assertEquals(label, list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        settle();
        // Picking the option must also dismiss the dialog.
        assertFalse(dialog.isAdded());
    }

    /** The form that activity started for a result, opened. */
    private static OneFragmentActivity openForm(Activity activity, Class<?> fragmentClass) throws Exception
    {
        Intent intent = started(activity, OneFragmentActivity.class).intent;
        // The fragmentClass extra names which form the generic activity hosts.
        assertEquals(fragmentClass, intent.getSerializableExtra("fragmentClass"));
        OneFragmentActivity form = Robolectric.buildActivity(OneFragmentActivity.class, intent).setup().get();
        settle();
        return form;
    }

    /** The switch of the form's Boolean field shown as label. */
    private static Switch switchOf(OneFragmentActivity form, String label)
    {
        // Climbs from the label's view to the first ancestor that holds the switch, which is the
        // field's cell.
        View cell = findText(form.findViewById(R.id.scrollViewContent), label);
        while (cell.findViewById(R.id.switch1) == null) cell = (View) cell.getParent();
        return (Switch) cell.findViewById(R.id.switch1);
    }

    private static void flip(OneFragmentActivity form, String label) throws Exception
    {
        switchOf(form, label).performClick();
        settle();
    }

    /** Back on the form closes it; its result goes to the activity that opened it. */
    private static void closeForm(OneFragmentActivity form, Activity opener) throws Exception
    {
        form.onBackPressed();
        settle();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form was built from its own intent, so that intent serves as the request the opener
        // sees answered.
        shadowOf(opener).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        settle();
    }

    private static String industriesLogged()
    {
        StringBuilder s = new StringBuilder();
        // Keeps only messages starting with the industries event name and a space, one per line,
        // so tests compare the exact sequence of events.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith(Industries.GetEventName() + " ")) s.append(item.msg).append('\n');
        }
        return s.toString();
    }

    @Test
    public void theLocalSettingsShowTheVersionAndKeepUnitsAndMapTypeAfterARestart() throws Exception
    {
        openSettings();
        // The cloud activation row is hidden unless the build flag is set, as the CSI test does.
        assertEquals(MPApplication.getVersionName(), text(R.id.app_version_text_view));
        assertEquals(View.GONE, mPrefs.findViewById(R.id.cloudActivationLayout).getVisibility());

        chooseUnit(R.id.meters_text_view, "0.00 m");
        assertEquals(Setting._0_00m, Preferences.getUnitAndPrecision());
        assertEquals(Preferences.UNIT_METERS, Preferences.getUnitSystem());
        assertTrue(selected(R.id.meters_text_view));
        // Switching to ft in 1/8 also switches the unit system to feet and clears the metric
        // selection.
        chooseUnit(R.id.unitA_text_view, "ft in 1/8");
        assertEquals(Setting.f_i_8, Preferences.getUnitAndPrecision());
        assertEquals(Preferences.UNIT_FEET, Preferences.getUnitSystem());
        assertTrue(selected(R.id.unitA_text_view));
        assertFalse(selected(R.id.meters_text_view));
        // Turned while the dialog is open: the recreated screen shows no dialog without a listener.
        click(R.id.meters_text_view);
        // The unit dialog opened by the click above is open during the recreate.
        mController.recreate();
        mPrefs = mController.get();
        settle();
        // No fragment of the recreated screen may be the unit dialog.
        for (Fragment fragment : mPrefs.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof DimensionSettingDialogFragment);
        }

        click(R.id.satellite_text_view);
        assertEquals(Preferences.MAP_SATELLITE, Preferences.getMapType());
        click(R.id.hybrid_text_view);
        assertEquals(Preferences.MAP_HYBRID, Preferences.getMapType());
        assertTrue(selected(R.id.hybrid_text_view));
        assertFalse(selected(R.id.satellite_text_view));

        // Leaving the screen keeps them in the preferences file, which the next start reads.
        leaveSettings();
        // Clears in-memory values, so that after the application's onCreate the settings can only
        // come from the file.
        Preferences.reset();
        ((MPApplication) RuntimeEnvironment.getApplication()).onCreate();
        openSettings();
        assertTrue(selected(R.id.unitA_text_view));
        assertTrue(selected(R.id.hybrid_text_view));
        assertEquals(Setting.f_i_8, Preferences.getUnitAndPrecision());
    }

    @Test
    public void withoutAChoiceTheUnitFollowsTheCountry() throws Exception
    {
        // The default locale is shared by the whole JVM, so it is restored in finally for the
        // other tests.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            // The reset makes the unit default be worked out again from the new locale.
            Preferences.reset();
            openSettings();
            assertTrue(selected(R.id.meters_text_view));
            leaveSettings();
            // The US, Canada and the UK all default to ft in 1/8, France to metres.
            for (Locale feet : new Locale[] { Locale.US, Locale.CANADA, Locale.UK }) {
                Locale.setDefault(feet);
                Preferences.reset();
                assertEquals(Setting.f_i_8, Preferences.getUnitAndPrecision());
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theSoftResetIsOfferedInDebugBuildsOnly() throws Exception
    {
        openSettings();
        View reset = mPrefs.findViewById(R.id.soft_reset);
        // Hidden here, yet clicking the hidden view still runs its handler, which the rest of the
        // test uses.
        assertEquals(View.GONE, reset.getVisibility());
        // What it does where it shows: the settings go back to their defaults.
        Preferences.setMapType(Preferences.MAP_HYBRID);
        Preferences.setBoolean(mPrefs, Preferences.SKIP_TUTORIAL_CAPTURE, true);
        reset.performClick();
        // Afterwards the map is back to road and the tutorial flag back to false, and the screen
        // shows road selected.
        assertEquals(Preferences.MAP_ROAD, Preferences.getMapType());
        assertFalse(Preferences.getBoolean(mPrefs, Preferences.SKIP_TUTORIAL_CAPTURE));
        assertTrue(selected(R.id.road_map_text_view));
    }

    @Test
    public void csiBuildsOfferTheCloudActivation() throws Exception
    {
        // A global flag, set back in finally so that later tests see the cloud row hidden.
        MPEnvironment.setCsiBuild(true);
        try {
            Preferences.setCloudActivated(true);
            openSettings();
            assertEquals(View.VISIBLE, mPrefs.findViewById(R.id.cloudActivationLayout).getVisibility());
            ImageView picture = (ImageView) mPrefs.findViewById(R.id.cloudPicture);
            // When activated, the cloud picture is the selected drawable.
            assertEquals(R.drawable.cloud_bitmap_selected, shadowOf(picture.getDrawable()).getCreatedFromResId());
            click(R.id.cloudActivationTextView);
            assertEquals(CloudActivationActivity.class.getName(), shadowOf(mPrefs).getNextStartedActivity().getComponent().getClassName());
            Preferences.setCloudActivated(false);
            // After the flag changes, a pause and resume redraws the picture from the preference.
            mController.pause().resume();
            assertEquals(R.drawable.cloud_bitmap, shadowOf(picture.getDrawable()).getCreatedFromResId());
        } finally {
            MPEnvironment.setCsiBuild(false);
        }
    }

    @Test
    public void anIndustryMustBeChosenAndTheChoiceIsKept() throws Exception
    {
        openSettings();
        click(R.id.industries_text_views);
        OneFragmentActivity form = openForm(mPrefs, IndustriesFormFragment.class);
        // Back with no industry chosen keeps the form open and shows the missing-industry message.
        form.onBackPressed();
        settle();
        assertFalse(form.isFinishing());
        assertEquals(mPrefs.getString(R.string.IndustriesMissingMessage), message());

        flip(form, "Roofing");
        closeForm(form, mPrefs);
        // Exactly one event is logged, with the chosen industry in lower case.
        assertEquals("Industries {industry=roofing}\n", industriesLogged());

        leaveSettings();
        openSettings();
        click(R.id.industries_text_views);
        form = openForm(mPrefs, IndustriesFormFragment.class);
        // The choice survives leaving and reopening the screen.
        assertTrue(switchOf(form, "Roofing").isChecked());
    }

    private PrefsCloudFragment customize() throws Exception
    {
        click(R.id.customize);
        assertTrue(shown() instanceof PrefsCloudFragment);
        return (PrefsCloudFragment) shown();
    }

    @Test
    public void withoutAnAccountThereIsNoProfileToCustomize() throws Exception
    {
        openSettings();
        click(R.id.customize);
        // Without a signed-in account the customisation shows an error and the panel does not
        // open.
        assertEquals(mPrefs.getString(R.string.FTPError), message());
        assertFalse(shown() instanceof PrefsCloudFragment);
    }

    @Test
    public void theProfileChoicesAreSavedOnLeavingAndReadBackFromTheServer() throws Exception
    {
        signIn();
        openSettings();
        customize();
        // Each control is clicked once, so toggles flip from their starting state; for example
        // rotate goes from on to off.
        for (int id : new int[] { R.id.size_a3_text_view, R.id.landscape_text_view, R.id.large_picture_text_view, R.id.scale_toggle_button,
                R.id.rotate_toggle_button, R.id.detailed_dimensions_toggle_button, R.id.main_dimensions_toggle_button,
                R.id.manually_set_toggle_button, R.id.nr_of_rooms_toggle_button }) {
            click(id);
        }
        // The rotate toggle starts on (not locked); the rooms legend turns the title block on.
        leaveSettings();

        // Reopening after leaving shows what was saved and read back from the server.
        openSettings();
        customize();
        Profile profile = mPrefs.getProfile();
        assertEquals(Profile.PaperSize.PaperSizeA3, profile.getPaperSize());
        assertEquals(Profile.Orientation.OrientationLandscape, profile.getOrientation());
        assertEquals(Profile.PictureSize.PictureSizeBig, profile.getPictureSize());
        assertEquals(Profile.Scale.ScaleShow, profile.getScale());
        // The rotate toggle, clicked from on to off, reads as the floor orientation being locked.
        assertTrue(profile.isFloorOrientationLocked());
        assertTrue(profile.getDisplayFloorDimensions());
        // Main-only and set-only are bit flags, stored together as their OR.
        assertEquals(Profile.DimFloor.DimFloorMainOnly.swigValue() | Profile.DimFloor.DimFloorSetOnly.swigValue(), profile.getDimFloor().swigValue());
        assertEquals(Profile.Legend.LegendRooms, profile.getLegend());
        // Choosing the rooms legend also turned the title block on.
        assertTrue(profile.getDisplayTitleBlock());
        assertTrue(selected(R.id.size_a3_text_view));
        assertTrue(selected(R.id.landscape_text_view));
        assertTrue(selected(R.id.large_picture_text_view));
        assertTrue(checked(R.id.main_dimensions_toggle_button));
        assertFalse(checked(R.id.area_toggle_button));
        assertFalse(checked(R.id.rotate_toggle_button));
        assertEquals(View.VISIBLE, mPrefs.findViewById(R.id.dimensions_main_dim_ex_text_view).getVisibility());

        // Back from the customisation saves too.
        click(R.id.main_dimensions_toggle_button);
        // Back while the customisation is showing saves as well, without leaving the screen.
        mPrefs.onBackPressed();
        settle();
        leaveSettings();
        openSettings();
        customize();
        // Main was toggled off, so only set-only remains.
        assertEquals(Profile.DimFloor.DimFloorSetOnly, mPrefs.getProfile().getDimFloor());
    }

    @Test
    public void turningTheTitleBlockOffClearsTheLegends() throws Exception
    {
        signIn();
        openSettings();
        customize();
        // Two legends are set at once as an OR of their bit values.
        mPrefs.getProfile().setLegend(Profile.Legend.swigToEnum(Profile.Legend.LegendRooms.swigValue() | Profile.Legend.LegendArea.swigValue()));
        // The first click turns the title block on, and the second turns it off, which clears
        // every legend.
        click(R.id.title_block_toggle_button);
        assertTrue(checked(R.id.title_block_toggle_button));
        click(R.id.title_block_toggle_button);
        assertEquals(Profile.Legend.LegendNone, mPrefs.getProfile().getLegend());
        assertFalse(mPrefs.getProfile().getDisplayTitleBlock());
        // The rooms toggle follows the cleared legend.
        assertFalse(checked(R.id.nr_of_rooms_toggle_button));
    }

    @Test
    public void theTotalAreaFormSetsTheAreaLegendAndType() throws Exception
    {
        signIn();
        openSettings();
        customize();
        click(R.id.total_area_layout);
        OneFragmentActivity form = openForm(mPrefs, FormFragment.class);
        // Turning the total area on selects the area legend and turns the title block on.
        flip(form, "Show the total area");
        flip(form, "With the interior walls");
        closeForm(form, mPrefs);
        Profile profile = mPrefs.getProfile();
        assertEquals(Profile.Legend.LegendArea, profile.getLegend());
        assertTrue(profile.getDisplayTitleBlock());
        assertTrue(checked(R.id.title_block_toggle_button));
        // Interior walls alone give the interior-only area type.
        assertEquals(AreaType.AreaTypeWithInteriorWallsOnly, profile.getAreaType());

        // The form opens with the profile's choice; with the exterior walls too, then hidden.
        click(R.id.total_area_layout);
        form = openForm(mPrefs, FormFragment.class);
        flip(form, "With the exterior walls");
        closeForm(form, mPrefs);
        // Adding the exterior walls changes the type to the one with walls.
        assertEquals(AreaType.AreaTypeWithWalls, profile.getAreaType());
        click(R.id.total_area_layout);
        form = openForm(mPrefs, FormFragment.class);
        flip(form, "Show the total area");
        closeForm(form, mPrefs);
        // Hiding the total area clears the legend and the area type but leaves the title block on.
        assertEquals(Profile.Legend.LegendNone, profile.getLegend());
        assertEquals(AreaType.AreaTypeNone, profile.getAreaType());
        assertTrue(profile.getDisplayTitleBlock());
    }

    /** Opens the scale list of a type, checks its rows and picks one. */
    private void pickScale(int id, int rows, int position, String label) throws Exception
    {
        // Opens the list of one scale type, checks its row count and the label at position, picks
        // that row, and expects the customisation to return showing label.
        click(id);
        PrefsCloudScaleListFragment list = (PrefsCloudScaleListFragment) shown();
        ListView view = list.getListView();
        assertEquals(rows, view.getCount());
        // With a null convertView the adapter builds the row fresh, so its text can be read.
        View row = view.getAdapter().getView(position, null, view);
        assertEquals(label, ((TextView) row.findViewById(R.id.scale_value_item_text_view)).getText().toString());
        view.performItemClick(row, position, position);
        settle();
        assertTrue(shown() instanceof PrefsCloudFragment);
        assertEquals(label, text(id));
    }

    @Test
    public void theScaleListsOfferTheScalesOfTheUnitSystemForFloorsAndRooms() throws Exception
    {
        signIn();
        // Set before opening, so the lists offer metric scales: 7 rows, with 1:50 at row 3 and the
        // automatic scale at row 1.
        Preferences.setUnitAndPrecision(Setting._0_00m);
        openSettings();
        customize();
        assertEquals(mPrefs.getString(R.string.NoScale), text(R.id.floor_scale_value_text_view));
        pickScale(R.id.floor_scale_value_text_view, 7, 3, "1:50");
        pickScale(R.id.room_scale_value_text_view, 7, 1, mPrefs.getString(R.string.AutoScale));
        assertEquals(Profile.MetricScale.MetricScale_1_50, mPrefs.getProfile().getUserMetricScaleForType(Profile.TypeScale.Floor));
        assertEquals(Profile.MetricScale.MetricScale_Auto, mPrefs.getProfile().getUserMetricScaleForType(Profile.TypeScale.Room));

        // With feet the lists offer 6 imperial rows; row 2 is 1/16" and row 5 is 1/2".
        Preferences.setUnitAndPrecision(Setting.f_i_8);
        leaveSettings();
        openSettings();
        customize();
        pickScale(R.id.floor_scale_value_text_view, 6, 2, "1/16\" = 1'");
        pickScale(R.id.room_scale_value_text_view, 6, 5, "1/2\" = 1'");
        Profile profile = mPrefs.getProfile();
        assertEquals(Profile.ImperialScale.ImperialScale_1_16, profile.getUserImperialScaleForType(Profile.TypeScale.Floor));
        assertEquals(Profile.ImperialScale.ImperialScale_1_2, profile.getUserImperialScaleForType(Profile.TypeScale.Room));
        // The metric ones came back from the server.
        assertEquals(Profile.MetricScale.MetricScale_1_50, profile.getUserMetricScaleForType(Profile.TypeScale.Floor));
    }

    @Test
    public void myPlansAsksForTheIndustriesOncePerRunAndSendsTheChoice() throws Exception
    {
        signIn();
        // The flag is static and outlives a single test, so it is cleared by reflection to make
        // this run the first one.
        Field asked = MyPlansActivity.class.getDeclaredField("sDidShowIndustriesSelection");
        asked.setAccessible(true);
        asked.set(null, false);
        // The first My Plans start of the run opens the industries form.
        MyPlansActivity myPlans = startMyPlans();
        OneFragmentActivity form = openForm(myPlans, IndustriesFormFragment.class);
        // A second start in the same run opens no form, so started() runs out and returns null.
        assertEquals(null, started(startMyPlans(), OneFragmentActivity.class));

        flip(form, "Design");
        flip(form, "Plumbing");
        closeForm(form, myPlans);
        // One event per industry, in the order they were flipped.
        assertEquals("Industries {industry=design}\nIndustries {industry=plumbing}\n", industriesLogged());
        startMyPlans();
        // After the next My Plans start, the server holds a count of one for each chosen industry.
        assertEquals("{design=1, plumbing=1}", mServer.getIndustries("ann@example.com"));
        // Even with the flag cleared, a user whose industries are already chosen is not asked
        // again.
        asked.set(null, false);
        assertEquals(null, started(startMyPlans(), OneFragmentActivity.class));
    }
}
