/*
 * Drives the lasers screen end to end with simulated meters from LaserDevices. setUp opens My
 * Plans and slides in a distance picker configured as a form's distance field configures it,
 * recording every value it hands on in mHandedOn. Each test then creates lasers, opens the screen
 * through the picker's Laser button, lets the lasers advertise, taps rows to listen, and checks
 * the list, the status text and the picker's value. advance() idles the main looper for a given
 * span, so steps that expect a connection, a reply or a reading advance or settle before checking.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.LaserDevices.Kind;
import com.evravio.magicplan.LaserDevices.Laser;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.DimensionsPickerFragment;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The laser meters, from a distance picker opened as a form's distance field opens it: the list of
 * lasers in reach, listening to each kind, the readings as the picker's value.
 */
@RunWith(RobolectricTestRunner.class)
public class LaserTest
{
    private WebServiceStub mServer;
    private ActivityController<MyPlansActivity> mPlans;
    /**
     * Null until openLasersScreen runs; tearDown checks for that.
     */
    private ActivityController<OneFragmentActivity> mLasersScreen;
    // The screen whose picker offers the laser: My Plans, or a form.
    private Activity mHost;
    private DimensionsPickerFragment mPicker;
    // What the picker hands on: each reading (with withLaser), then the value when done.
    private final List<String> mHandedOn = new ArrayList<String>();
    /**
     * Every Laser made through laser(), so tearDown can power them all off.
     */
    private final List<Laser> mLasers = new ArrayList<Laser>();

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        mPlans = Robolectric.buildActivity(MyPlansActivity.class).setup();
        settle();
        // As FormFragment.addField_Distance opens it.
        Bundle args = new Bundle();
        // With a starting value of 0, the tests expect an empty value field while no reading has
        // been accepted.
        args.putDouble("valueInMeters", 0.0);
        args.putSerializable("setting", Setting._0_00m);
        mPicker = (DimensionsPickerFragment) Fragment.instantiate(mPlans.get(), DimensionsPickerFragment.class.getName(), args);
        mPicker.setOnDimensionsChangeListener(new DimensionsPickerFragment.OnDimensionsChangeListener()
        {
            // Readings land as "2.5 laser" when withLaser is set; finishing lands as "done" plus
            // the value.
            @Override public void onNextDimension(double valueInMeters, Setting setting, boolean withLaser) { mHandedOn.add(valueInMeters + (withLaser ? " laser" : "")); }
            @Override public void onFinished(double valueInMeters, Setting setting, boolean withLaser) { mHandedOn.add("done " + valueInMeters); }
            @Override public void onDimensionUnlocked() { }
            @Override public void onCancel() { }
            @Override public void onDeleteDimensionConstraint() { }
        });
        FragmentsSlider.addFragmentFromBottom(mPlans.get(), mPicker, true, true, R.id.bottom_fragment_container);
        settle();
        mHost = mPlans.get();
        // The adapter is enabled last; the Bluetooth-off test turns it back off before it opens
        // the screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception
    {
        for (Laser laser : mLasers) {
            // Lasers go first, so the app sees their disconnections while its screens still exist.
            // Then the screens are destroyed, and 4000 ms are run so their pending posts finish
            // before sign-out and before the server stops.
            laser.powerOff();
        }
        if (mLasersScreen != null) {
            mLasersScreen.pause().stop().destroy();
        }
        mPlans.pause().stop().destroy();
        advance(4000);
        Session.signOut();
        mServer.stop();
    }

    private static void advance(long millis)
    {
        // Runs, in order, every task that falls due within the span on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Laser laser(String address, String name, Kind kind)
    {
        Laser laser = new Laser(address, name, kind);
        mLasers.add(laser);
        return laser;
    }

    /** Taps the picker's laser button and opens the screen that it starts. */
    private void openLasersScreen() throws Exception
    {
        // Drains intents started earlier, so the one read after the click is the Laser button's.
        // Robolectric only records that intent, so the screen is built from it here.
        while (shadowOf(mHost).getNextStartedActivity() != null) {
        }
        clickText(mHost, "Laser");
        Intent shown = shadowOf(mHost).getNextStartedActivity();
        mLasersScreen = Robolectric.buildActivity(OneFragmentActivity.class, shown).setup();
        settle();
    }

    /** Opens the lasers screen; the given lasers advertise and are connected. */
    private void findLasers(Laser... lasers) throws Exception
    {
        openLasersScreen();
        for (Laser laser : lasers) {
            laser.advertise();
        }
        // Gives the screen time to handle the scan results, connect to the matching lasers and
        // discover their services.
        advance(2000);
    }

    private List<String> rows()
    {
        ListView list = (ListView) mLasersScreen.get().findViewById(R.id.laser_devices);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Checked rows get the "on " prefix; the rest is the item's toString, such as a name
            // followed by its type in parentheses.
            rows.add((list.isItemChecked(i) ? "on " : "") + list.getItemAtPosition(i));
        }
        return rows;
    }

    private void tap(String row)
    {
        ListView list = (ListView) mLasersScreen.get().findViewById(R.id.laser_devices);
        // The row must match rows() exactly, so a listening laser is tapped with its "on " prefix.
        int position = rows().indexOf(row);
        list.performItemClick(null, position, position);
        // Leaves time for the connection and for notifications to be enabled, or for the
        // disconnection.
        advance(1500);
    }

    private String status()
    {
        return ((TextView) mLasersScreen.get().findViewById(R.id.laser_status)).getText().toString();
    }

    private String pickerValue()
    {
        // The panel's row above its buttons starts with the value.
        ViewGroup panel = (ViewGroup) mPicker.getView();
        // Depends on the picker's layout: the value row is the second-to-last child, and its first
        // child is the EditText.
        ViewGroup valueRow = (ViewGroup) panel.getChildAt(panel.getChildCount() - 2);
        return ((EditText) valueRow.getChildAt(0)).getText().toString();
    }

    @Test
    public void theScanListsTheSupportedLasersByNameAndTypeAndSkipsTheOthers() throws Exception
    {
        // Named like a supported laser but serving the OTHER service, so it is connected for
        // discovery and then dropped.
        Laser unknown = laser("00:11:22:33:44:06", "DISTO X3", Kind.OTHER);
        // A name the screen does not match, so it is never connected.
        Laser headphones = laser("00:11:22:33:44:07", "Headphones", Kind.OTHER);
        findLasers(laser("00:11:22:33:44:01", "STANLEY TLM330", Kind.STANLEY),
                laser("00:11:22:33:44:02", "STANLEY TLM99", Kind.STANLEY_TLM99),
                laser("00:11:22:33:44:03", "DISTO D2", Kind.DISTO),
                laser("00:11:22:33:44:04", "Bosch GLM100C", Kind.GLM100C),
                laser("00:11:22:33:44:05", "Bosch GLM50C", Kind.GLM50C),
                unknown, headphones, laser("00:11:22:33:44:08", null, Kind.OTHER));

        List<String> rows = rows();
        // Sorted because the order of the scan results is not part of the check.
        Collections.sort(rows);
        assertEquals(Arrays.asList("Bosch GLM100C (Bosch100C)", "Bosch GLM50C (Bosch50C)", "DISTO D2 (Disto)",
                "STANLEY TLM330 (Stanley)", "STANLEY TLM99 (StanleyTLM99)"), rows);
        // The device of another service was connected, then let go; the others were not connected.
        assertTrue(shadowOf(shadowOf(unknown.device).getBluetoothGatts().get(0)).isClosed());
        assertEquals(0, shadowOf(headphones.device).getBluetoothGatts().size());
        // With no laser listening, the status asks for a tap.
        assertEquals(mLasersScreen.get().getString(R.string.LaserTapToListen), status());
    }

    @Test
    public void aStanleyFrameFillsAFormsDistanceFieldInMetres() throws Exception
    {
        // The table's form, opened as the forms are; its Width field opens the picker.
        Preferences.setUnitAndPrecision(Setting._0_00m);
        // The form receives a SymbolInstance built from this object's pointer, so both refer to
        // one native instance.
        com.evravio.magicplan.sdk.swig.SymbolInstance table = new com.evravio.magicplan.sdk.swig.SymbolInstance(SymbolManager.get().getSymbol("table"));
        table.setOwnership(false);
        OneFragmentActivity form = Robolectric.buildActivity(OneFragmentActivity.class, new Intent(mHost, OneFragmentActivity.class)
                .putExtra("fragmentClass", FormFragment.class)
                .putExtra("symbolInstance", new SymbolInstance(com.evravio.magicplan.sdk.swig.SymbolInstance.getCPtr(table)))).setup().get();
        settle();
        // The Width label's parent row holds the button that opens the picker.
        TextView width = (TextView) ((View) findText(form.findViewById(R.id.scrollViewContent), "Width").getParent()).findViewById(R.id.button1);
        width.performClick();
        settle();
        // The picker now lives in the form's bottom container, so openLasersScreen clicks the
        // form's Laser button and pickerValue reads the form's picker.
        mHost = form;
        mPicker = (DimensionsPickerFragment) form.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container);

        Laser stanley = laser("00:11:22:33:44:01", "STANLEY TLM330", Kind.STANLEY);
        findLasers(stanley);
        tap("STANLEY TLM330 (Stanley)");
        assertEquals(Arrays.asList("on STANLEY TLM330 (Stanley)"), rows());
        assertEquals(mLasersScreen.get().getString(R.string.LaserListening), status());

        // "[10010002E803]": 0x03E8 mm.
        stanley.measure(1.0);
        advance(600);
        // The picker shows the raw reading, "1.0"; Done formats it with the field's two-decimal
        // setting as "1.00 m".
        assertEquals("1.0", pickerValue());
        findText(mPicker.getView(), form.getString(R.string.Done)).performClick();
        settle();
        assertEquals("1.00 m", width.getText().toString());
    }

    @Test
    public void theTlm99AndDistoSendTheirReadings() throws Exception
    {
        Laser tlm99 = laser("00:11:22:33:44:02", "STANLEY TLM99", Kind.STANLEY_TLM99);
        Laser disto = laser("00:11:22:33:44:03", "DISTO D2", Kind.DISTO);
        findLasers(tlm99, disto);
        tap("STANLEY TLM99 (StanleyTLM99)");
        // Both lasers listen at the same time; each reading replaces the picker's value.
        tap("DISTO D2 (Disto)");

        // 2500 mm comes back as exactly 2.5. For the Disto, 3.75 is exact as a float, so the
        // handed-on values carry no rounding.
        tlm99.measure(2.5);
        settle();
        assertEquals("2.5", pickerValue());
        disto.measure(3.75);
        settle();
        assertEquals("3.75", pickerValue());
        // Only readings appear, each with withLaser set; there is no "done" entry because Done is
        // never clicked.
        assertEquals(Arrays.asList("2.5 laser", "3.75 laser"), mHandedOn);
    }

    @Test
    public void aGlmSendsItsResultsButNotTheReplyToTheRequestNorZero() throws Exception
    {
        Laser glm100 = laser("00:11:22:33:44:04", "Bosch GLM100C", Kind.GLM100C);
        Laser glm50 = laser("00:11:22:33:44:05", "Bosch GLM50C", Kind.GLM50C);
        findLasers(glm100, glm50);
        // Its display shows an older measure, which answers the sync request.
        glm100.measure(9.9);
        tap("Bosch GLM100C (Bosch100C)");
        // A zero reading is pushed but ignored, so the value stays empty.
        glm100.measure(0);
        settle();
        assertEquals("", pickerValue());
        glm100.measure(4.2);
        settle();
        assertEquals("4.2", pickerValue());

        // The GLM 50 C answers the EDC request.
        glm50.measure(7.0);
        tap("Bosch GLM50C (Bosch50C)");
        glm50.measure(1.25);
        settle();
        // The GLM100C's 4.2 went through a float, hence 4.199999809265137; 1.25 is exact. The 7.0
        // reply to the EDC request is absent.
        assertEquals(Arrays.asList("4.199999809265137 laser", "1.25 laser"), mHandedOn);
    }

    @Test
    public void turningALaserOffDisconnectsItAndALaserOutOfReachLeavesTheList() throws Exception
    {
        Laser glm100 = laser("00:11:22:33:44:04", "Bosch GLM100C", Kind.GLM100C);
        Laser glm50 = laser("00:11:22:33:44:05", "Bosch GLM50C", Kind.GLM50C);
        findLasers(glm100, glm50);
        tap("Bosch GLM100C (Bosch100C)");
        // Tapping a listening row turns it off and closes every GATT to that laser.
        tap("on Bosch GLM100C (Bosch100C)");
        for (BluetoothGatt gatt : shadowOf(glm100.device).getBluetoothGatts()) {
            assertTrue(shadowOf(gatt).isClosed());
        }
        // The closed connection receives nothing, so the picker keeps its empty value.
        glm100.measure(5.0);
        settle();
        assertEquals("", pickerValue());
        // A laser that was turned off leaves the list, and the status goes back to asking for a
        // tap.
        assertEquals(Arrays.asList("Bosch GLM50C (Bosch50C)"), rows());
        assertEquals(mLasersScreen.get().getString(R.string.LaserTapToListen), status());

        // The disconnection of a laser out of reach removes its row as well.
        glm50.powerOff();
        settle();
        assertEquals(0, rows().size());
    }

    @Test
    public void withBluetoothOffTheScreenAsksToTurnItOnThenScans() throws Exception
    {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        openLasersScreen();
        // The screen asks the system to enable Bluetooth and registers no scan.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(mLasersScreen.get()).getNextStartedActivity().getAction());
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Once the adapter is on, a pause and resume starts exactly one scan.
        mLasersScreen.pause();
        settle();
        mLasersScreen.resume();
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
    }

    @Test
    public void aScanThatCannotStartShowsTheErrorAndEachScanLogsOnce() throws Exception
    {
        // With airplane mode set in the global settings, the screen cannot start its scan.
        Settings.Global.putInt(mPlans.get().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        openLasersScreen();
        assertEquals(mLasersScreen.get().getString(R.string.LaserScanError), status());

        mLasersScreen.pause();
        settle();
        // The log is cleared before the resume, so only that one scan's "LaserStatus" entries
        // under the "magicplan" tag are counted.
        ShadowLog.clear();
        mLasersScreen.resume();
        int logged = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("magicplan")) {
            logged += "LaserStatus".equals(item.msg) ? 1 : 0;
        }
        assertEquals(1, logged);
    }
}
