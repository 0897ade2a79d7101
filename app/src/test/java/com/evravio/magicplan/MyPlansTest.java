/*
 * Exercises My Plans against the stub web service and two plans written to disk before each test:
 * A with one floor, two rooms, a door, a window and a bed, and B with only its header records.
 * start() fixes the unit to metres with two decimals and builds the activity. Grid position 0 is
 * the new-plan cell, so plans begin at position 1. Tests drive the grid by item clicks and the
 * toolbar by visible text, then read cell views built through the adapter, started intents and
 * files under the plans directory.
 */
package com.evravio.magicplan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.NewPlanOptionsFragment;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.prefs.PrefsActivity;
import com.evravio.magicplan.sdk.help.HelpIndexActivity;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Plans, the launcher screen, from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPlansTest
{
    private WebServiceStub mServer;
    private MyPlansActivity mActivity;
    private GridView mGrid;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        // Each argument is one pipe-separated record. A's room, point, door, window and object
        // records feed the statistics checked when the plan is opened.
        writePlan("A", "name|Alpha house", "type|1", "modified|1700000000", "address||1 Main st|Paris|||",
                "floor|0|Ground floor",
                "room|Kitchen|kitchen|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3",
                "door|0|1|1|2", "window|2|1|1|1",
                "room|Bedroom|bedroom|2.5|0.1", "point|4|0", "point|6|0", "point|6|2", "point|4|2",
                "object|bed|5|1");
        writePlan("B", "name|Beta office", "type|2", "modified|1700000100", "address||2 High st|Berlin|||");
    }

    @After
    public void tearDown()
    {
        // The native session lives as long as the process: forget the account and its cloud plans.
        Session.signOut();
        mServer.stop();
    }

    private void start() throws Exception
    {
        // Set before the activity is built, so sizes format in metres with two decimals, such as
        // "16.00 m²".
        Preferences.setUnitAndPrecision(Setting._0_00m);
        mActivity = Robolectric.buildActivity(MyPlansActivity.class).setup().get();
        settle();
        mGrid = (GridView) mActivity.findViewById(R.id.grid_view);
    }

    private String nameAt(int position)
    {
        // Asks the adapter for a fresh cell view instead of reading the grid's children, so it
        // works whether or not a layout pass has placed the cells.
        View cell = mGrid.getAdapter().getView(position, null, mGrid);
        return ((TextView) cell.findViewById(R.id.planName)).getText().toString();
    }

    private void tap(int position) throws InterruptedException
    {
        // Item clicks go straight through the listener; settle() follows so the UI reflects the
        // tap.
        mGrid.performItemClick(null, position, position);
        settle();
    }

    @Test
    public void theGridListsThePlansOnDiskAfterTheSplash() throws Exception
    {
        start();
        assertEquals(View.GONE, mActivity.findViewById(R.id.splashscreen).getVisibility());
        assertTrue(mActivity.getActionBar().isShowing());
        // Three cells: the new-plan cell plus the two plans.
        assertEquals(3, mGrid.getAdapter().getCount());
        assertEquals("Beta office", nameAt(1));
        assertEquals("Alpha house", nameAt(2));
        View content = mActivity.findViewById(android.R.id.content);
        // The integer quotient of the content width by 180 dp. For example, 1080 px at a density
        // of 3 gives 1080 / 540 = 2 columns.
        assertEquals(content.getWidth() / DisplayInfo.dpToPx(180), mGrid.getNumColumns());
    }

    @Test
    public void searchAndSortChangeTheGrid() throws Exception
    {
        start();
        Spinner sort = (Spinner) mActivity.findViewById(R.id.sort_spinner);
        // Sort choices 1 and 2 put the two plans in opposite orders.
        sort.setSelection(1);
        settle();
        assertEquals("Alpha house", nameAt(1));
        sort.setSelection(2);
        settle();
        assertEquals("Beta office", nameAt(1));

        EditText search = (EditText) mActivity.findViewById(R.id.search_edit_text);
        // Upper-case "ALP" still matches Alpha house, so the search ignores case. Two cells
        // remain: the new-plan cell and the match.
        search.setText("ALP");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(2, mGrid.getAdapter().getCount());
        assertEquals("Alpha house", nameAt(1));

        // Cancelling clears the field and brings all the plans back.
        mActivity.findViewById(R.id.search_cancel_image_view).performClick();
        settle();
        assertEquals(3, mGrid.getAdapter().getCount());
        assertEquals("", search.getText().toString());
    }

    @Test
    public void newResidentialAndCommercialPlansOpenAndAddCells() throws Exception
    {
        start();
        // Drops any intent started so far, so the next one read is the one started by the chooser.
        shadowOf(mActivity).getNextStartedActivity();
        tap(0);
        Fragment chooser = mActivity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container);
        assertTrue(chooser instanceof NewPlanOptionsFragment);
        clickText(mActivity, mActivity.getString(R.string.Residential));

        Intent opened = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PlanDescriptionActivity.class.getName(), opened.getComponent().getClassName());
        Plan plan = (Plan) opened.getSerializableExtra("plan");
        // The planId extra and the serialized Plan describe the same plan.
        assertEquals(opened.getStringExtra("planId"), plan.getId());
        assertEquals(Plan.PlanType.PMPlanTypeResidential, plan.getType());
        // The counter grows by one with each plan created.
        assertEquals(1, Preferences.getInt(mActivity, "NewPlanCount"));

        tap(0);
        clickText(mActivity, mActivity.getString(R.string.Commercial));
        Plan second = (Plan) shadowOf(mActivity).getNextStartedActivity().getSerializableExtra("plan");
        assertEquals(Plan.PlanType.PMPlanTypeCommercial, second.getType());
        assertEquals(2, Preferences.getInt(mActivity, "NewPlanCount"));
        // A new plan is written to disk as soon as it is created.
        assertTrue(new File(PlanManager.getPlanPath(second.getId()), "plan.txt").exists());

        mActivity.reloadCells();
        // Five cells: the new-plan cell, A, B and the two new plans.
        assertEquals(5, mGrid.getAdapter().getCount());
    }

    @Test
    public void aSelectedPlanOpensOnTheSecondTapWithItsStatistics() throws Exception
    {
        start();
        shadowOf(mActivity).getNextStartedActivity();
        // The first tap only selects: the toolbar appears and no screen opens.
        tap(2);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.buttons_bar_layout).getVisibility());
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
        tap(2);
        Intent opened = shadowOf(mActivity).getNextStartedActivity();
        // Position 2 is Alpha house, whose directory is A.
        assertEquals("A", opened.getStringExtra("planId"));

        ActivityController<PlanDescriptionActivity> controller = Robolectric.buildActivity(PlanDescriptionActivity.class, opened).setup();
        settle();
        PlanDescriptionActivity screen = controller.get();
        assertEquals("Alpha house", screen.getActionBar().getTitle());
        assertEquals("2", text(screen, R.id.rooms_value_text_view));
        assertEquals("Rooms", text(screen, R.id.rooms_text_view));
        assertEquals("1", text(screen, R.id.office_bedroom_value_text_view));
        assertEquals("Bedroom", text(screen, R.id.office_bedroom_text_view));
        assertEquals("1", text(screen, R.id.window_value_text_view));
        assertEquals("1", text(screen, R.id.floors_value_text_view));
        // 4 × 3 m and 2 × 2 m of floor; walls 2.5 m high along 14 m and 8 m.
        assertEquals("16.00 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));
        // The volume is 16 m² × 2.5 m = 40 m³. The walls are (14 + 8) m × 2.5 m = 55 m², and the
        // 52 m² figure leaves 3 m² for the door and the window.
        assertEquals("40.00 m\u00b3", text(screen, R.id.volume_value_text_view));
        assertEquals("55.00 m\u00b2", text(screen, R.id.plan_walls_with_opening_value_text_view));
        assertEquals("52.00 m\u00b2", text(screen, R.id.plan_walls_without_opening_value_text_view));
        // Groups: the floor with its two rooms, then one per symbol category (doors, windows,
        // furniture).
        ExpandableListAdapter list = ((ExpandableListView) screen.findViewById(R.id.exp_listview)).getExpandableListAdapter();
        assertEquals(4, list.getGroupCount());
        assertEquals(2, list.getChildrenCount(0));
        // Group 3 is the last category, whose single child is the bed.
        assertEquals(1, list.getChildrenCount(3));
        View symbol = list.getChildView(3, 0, true, null, null);
        assertEquals("Bed", ((TextView) symbol.findViewById(R.id.symbol_name_text_view)).getText().toString());
        assertEquals("1", ((TextView) symbol.findViewById(R.id.symbol_number_text_view)).getText().toString());
    }

    @Test
    public void duplicateAddsACellAndDeleteRemovesOne() throws Exception
    {
        start();
        tap(2);
        clickText(mActivity, mActivity.getString(R.string.Duplicate));
        // The copy adds a cell and clears the selection, so the toolbar hides.
        assertEquals(4, mGrid.getAdapter().getCount());
        assertEquals(View.GONE, mActivity.findViewById(R.id.buttons_bar_layout).getVisibility());
        String copyId = null;
        // The copy's directory is found by its name, the source name followed by " 2".
        for (int i = 0; i < PlanManager.getPlansCount(); i++) {
            if (PlanManager.getPlanName(PlanManager.getPlanAt(i)).equals("Alpha house 2")) copyId = PlanManager.getPlanAt(i);
        }
        assertNotNull(copyId);

        tap(1);
        // Assumes that grid position 1 shows PlanManager's first plan.
        String selected = PlanManager.getPlanAt(0);
        clickText(mActivity, mActivity.getString(R.string.Delete));
        // button1 is the dialog's positive button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(3, mGrid.getAdapter().getCount());
        assertFalse(new File(Storage.getPlansDirectory(mActivity), selected).exists());
    }

    @Test
    public void aPlanOnlyInTheCloudShowsAfterARefreshAndAsksToBeDownloaded() throws Exception
    {
        // Status 0 is the accepted response from the stub server.
        assertEquals(0, Session.getSignUpRequest("ann@example.com", "secret", "").getWebServiceResponse().status);
        assertEquals(0, Session.getSigninRequest("ann@example.com", "secret").getWebServiceResponse().status);
        Preferences.setCloudActivated(true);
        // Beta office goes to the cloud, then its local copy is deleted.
        PlanManager.listPlans();
        Session.NewPlanRequest upload = Session.getNewPlanRequest("B");
        upload.getWebServiceResponse();
        assertTrue(upload.getNewPlanId().length() > 0);
        // Only the cloud copy of B remains.
        Storage.deleteDir(new File(Storage.getPlansDirectory(RuntimeEnvironment.getApplication()), "B"));

        start();
        // Before a refresh, the grid shows only the new-plan cell and A.
        assertEquals(2, mGrid.getAdapter().getCount());
        // The cloud toggle refreshes, adding B with its cloud mark.
        mActivity.findViewById(R.id.cloud_toggle_button).performClick();
        settle();
        assertEquals(3, mGrid.getAdapter().getCount());
        assertEquals("Beta office", nameAt(1));
        assertEquals(View.VISIBLE, mGrid.getAdapter().getView(1, null, mGrid).findViewById(R.id.cloudShape).getVisibility());

        tap(1);
        // The second tap would open a plan, but a cloud-only plan asks to be downloaded first.
        tap(1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mActivity.getString(R.string.Cloud_DownloadFirst), shadowOf(ask).getMessage());
        // Takes any intent left from earlier; after that none may follow.
        shadowOf(mActivity).getNextStartedActivity();
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void toolbarFollowsTheSelectionAndTheMenuOpensTheOtherScreens() throws Exception
    {
        start();
        assertEquals(View.GONE, mActivity.findViewById(R.id.buttons_bar_layout).getVisibility());
        tap(1);
        assertTrue(mActivity.findViewById(R.id.duplicate_button_layout).isEnabled());
        assertTrue(mActivity.findViewById(R.id.share_button_layout).isEnabled());
        // Without the cloud activated nothing can be uploaded.
        assertFalse(mActivity.findViewById(R.id.upload_button_layout).isEnabled());
        // The disabled upload button is dimmed to 70% opacity.
        assertEquals(0.70f, mActivity.findViewById(R.id.upload_button_layout).getAlpha(), 0.001f);
        assertEquals(View.GONE, mActivity.findViewById(R.id.refresh_button).getVisibility());
        assertEquals(mActivity.getString(R.string.Buy), text(mActivity, R.id.buy_text_view));

        // Drops any earlier intent, so each assertOpens reads the one started by its menu item.
        shadowOf(mActivity).getNextStartedActivity();
        assertOpens(R.id.account, AccountActivity.class.getName());
        assertOpens(R.id.settings, PrefsActivity.class.getName());
        assertOpens(R.id.help, HelpIndexActivity.class.getName());
    }

    @Test
    public void aTapOutsideTheSearchFieldHidesTheKeyboard() throws Exception
    {
        start();
        EditText search = (EditText) mActivity.findViewById(R.id.search_edit_text);
        InputMethodManager keyboard = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        search.requestFocus();
        // Robolectric's activity reports the focus that the host gives it.
        shadowOf(mActivity).setCurrentFocus(search);
        keyboard.showSoftInput(search, 0);
        int[] at = new int[2];
        search.getLocationOnScreen(at);
        // A tap on the field itself keeps the keyboard; one below it hides it.
        mActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + search.getWidth() / 2, at[1] + search.getHeight() / 2, 0));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // 400 px below the field's top edge, outside the field.
        mActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + search.getWidth() / 2, at[1] + 400, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    private void assertOpens(int itemId, String activity) throws InterruptedException
    {
        // A menu item carrying only the id is enough for onOptionsItemSelected.
        mActivity.onOptionsItemSelected(new RoboMenuItem(itemId));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(activity, intent.getComponent().getClassName());
        // Building the started screen checks that it sets up from that intent. The null branch is
        // never used, because the assertEquals above fails first when the names differ.
        Robolectric.buildActivity(intent.getComponent().getClassName().equals(activity) ? classOf(activity) : null, intent).setup();
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(String name)
    {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(android.app.Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
