/*
 * Opens plans written as text records through My Plans and drives the floor editor on the plan
 * screen and the room editor it starts, by menu items and touches given in metres. Checks read the
 * plan file back with planText, along with room counts, surfaces, toasts and the action bar
 * subtitle. Robolectric only records started activities, so tests take the recorded intent, build
 * that activity themselves and hand its result back with receiveResult. All touch times come from
 * one clock field that each gesture moves forward, so taps stay apart or pair into double taps.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.RoomEditorActivity;
import com.evravio.magicplan.sdk.editor.form.RoomEditorFormFragment;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.rendering.FloorView;
import com.evravio.magicplan.sdk.symbols.Symbol;
import com.evravio.magicplan.sdk.symbols.SymbolsActivity;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Properties;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.find;
import static com.evravio.magicplan.AppTestSupport.planText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.text;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plan screen's floor editor and the room editor, from My Plans.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest
{
    private WebServiceStub mServer;
    /**
     * Kept so a test can pause and resume My Plans after leaving a plan.
     */
    private ActivityController<MyPlansActivity> mMyPlans;
    /**
     * Kept so the thumbnail test can take the plan screen through pause, stop and destroy.
     */
    private ActivityController<PlanDescriptionActivity> mScreen;
    /**
     * Used as both down time and event time of every event; gestures only add to it, so event
     * times only grow.
     */
    private long mTime = SystemClock.uptimeMillis();
    /**
     * Set by openForm and passed back by closeForm as the request the editor answers.
     */
    private Intent mFormIntent;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        // Metres with two decimals, which strings such as "18.00 m²" and "4.00 m" in the
        // assertions rely on.
        Preferences.setUnitAndPrecision(Setting._0_00m);
    }

    @After
    public void tearDown()
    {
        mServer.stop();
    }

    /** My Plans, then two taps on the plan's cell; the plan ids differ per test (loaded plans stay). */
    private PlanDescriptionActivity openPlan(String id, String... records) throws Exception
    {
        writePlan(id, records);
        mMyPlans = Robolectric.buildActivity(MyPlansActivity.class).setup();
        settle();
        mScreen = AppTestSupport.openFromMyPlans(mMyPlans.get(), id);
        return mScreen.get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException
    {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void menu(Activity activity, int id) throws InterruptedException
    {
        // Fails when the item is hidden, so each menu step also checks that the item is offered;
        // settle lets its work finish.
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
        assertTrue(item.isVisible());
        activity.onOptionsItemSelected(item);
        settle();
    }

    private static boolean shows(Activity activity, int id)
    {
        return shadowOf(activity).getOptionsMenu().findItem(id).isVisible();
    }

    private static FloorView floorView(Activity activity)
    {
        return (FloorView) activity.findViewById(R.id.floor_view);
    }

    private MotionEvent event(int action, PointF at)
    {
        return MotionEvent.obtain(mTime, mTime, action, at.x, at.y, 0);
    }

    /** A tap at (x, y) metres; with twice, a double tap. */
    private void tap(Activity activity, double x, double y, boolean twice) throws InterruptedException
    {
        View view = floorView(activity);
        // toScreen maps plan metres to view pixels, so taps land on the same plan point whatever
        // the view's scale.
        PointF at = floorView(activity).toScreen(x, y);
        // A 1000 ms pause after any earlier gesture keeps this tap from pairing with it; each
        // press lasts 50 ms.
        mTime += 1000;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at));
        mTime += 50;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at));
        if (twice) {
            // A second press 100 ms after the first release makes the pair a double tap.
            mTime += 100;
            view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at));
            mTime += 50;
            view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at));
        }
        settle();
    }

    /** A drag from (x, y) by (dx, dy) metres; it goes further first, beyond the touch slop. */
    private void drag(Activity activity, double x, double y, double dx, double dy) throws InterruptedException
    {
        View view = floorView(activity);
        mTime += 1000;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, floorView(activity).toScreen(x, y)));
        // Moves to 10, 5 and then 1 times the offset; for dx 0.2 m the finger goes to +2 m, +1 m
        // and then +0.2 m, so only the first large step needs to pass the slop.
        for (double f : new double[] { 10, 5, 1 }) {
            mTime += 50;
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, floorView(activity).toScreen(x + f * dx, y + f * dy)));
        }
        mTime += 50;
        // The release lands at exactly the requested offset, which is the move the editor keeps.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, floorView(activity).toScreen(x + dx, y + dy)));
        settle();
    }

    @Test
    public void floorEditingAddsSelectsDuplicatesDeletesUndoesMergesAndOptimizes() throws Exception
    {
        PlanDescriptionActivity screen = openPlan("D1", "name|Floor test", "floor|0|Ground floor");
        // The surfaces below make each added square 3 x 3 m, covering 0 to 3 m on both axes.
        menu(screen, R.id.add_square_room);
        assertEquals("1", text(screen, R.id.rooms_value_text_view));
        // A tap far outside every room leaves nothing selected, so Duplicate is hidden.
        tap(screen, -5, -5, false);
        assertFalse(shows(screen, R.id.duplicate));
        tap(screen, 1.5, 1.5, false);
        menu(screen, R.id.duplicate);
        assertEquals("2", text(screen, R.id.rooms_value_text_view));
        // Two 9 m² rooms: 18.00 m².
        assertEquals("18.00 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));
        menu(screen, R.id.delete);
        assertEquals("1", text(screen, R.id.rooms_value_text_view));
        menu(screen, R.id.undo);
        assertEquals("2", text(screen, R.id.rooms_value_text_view));

        // The copy stands against the first room: merged they make one 6 x 3 m room.
        tap(screen, 1.5, 1.5, false);
        menu(screen, R.id.merge_rooms);
        // The copy spans x 3 to 6, so a tap at 4.5 picks it as the second room of the merge.
        tap(screen, 4.5, 1.5, false);
        assertEquals(screen.getString(R.string.RoomsMerged), ShadowToast.getTextOfLatestToast());
        // The merge also logs an analytics event, read back from the Analytics log tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("MergeRooms {status=success}"));
        assertEquals("1", text(screen, R.id.rooms_value_text_view));
        assertEquals("18.00 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));

        // A new room dragged 0.2 m off the first one: optimising joins their corners, a cancel
        // parts them again.
        menu(screen, R.id.add_square_room);
        drag(screen, 7.5, 1.5, 0.2, 0);
        assertEquals(screen.getString(R.string.ReadyForOptimization), ShadowToast.getTextOfLatestToast());
        menu(screen, R.id.optimize);
        assertEquals(screen.getString(R.string.OptimizationDone), ShadowToast.getTextOfLatestToast());
        // 27.60 = 18 + 3.2 x 3: optimising moved the new room's left corners back to x 6.0 while
        // its right side stayed at 9.2.
        assertEquals("27.60 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));
        assertTrue(planText("D1").contains("point\t6.0000\t0.0000\npoint\t9.2000\t0.0000"));
        menu(screen, R.id.cancel_optimization);
        assertEquals(screen.getString(R.string.OptimizationCancelled), ShadowToast.getTextOfLatestToast());
        // After the cancel the room spans 6.2 to 9.2, so 3 x 3 = 9 and the total is 27.00.
        assertTrue(planText("D1").contains("point\t6.2000\t0.0000\npoint\t9.2000\t0.0000"));
        assertEquals("27.00 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));

        // A filler wall across the gap between two rooms, then a filler room between it and the
        // hall: they meet the rooms' corners, so nothing is offered to optimise.
        screen = openPlan("D6", "name|Filler test", "floor|0|Ground floor",
                "room|West|hall|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3",
                "room|East|hall|2.5|0.1", "point|6|0", "point|9|0", "point|9|3", "point|6|3",
                "room|Hall|hall|2.5|0.1", "point|0|3", "point|9|3", "point|9|5", "point|0|5");
        menu(screen, R.id.filler_wall);
        // The point (5, 1.5) is in the 2 m gap between West (x 0 to 4) and East (x 6 to 9).
        tap(screen, 5, 1.5, false);
        assertEquals(screen.getString(R.string.TapWhereItGoes), ShadowToast.getTextOfLatestToast());
        menu(screen, R.id.filler_room);
        // The point (5, 2.5) lies between the filler wall and the hall, which starts at y 3.
        tap(screen, 5, 2.5, false);
        assertEquals(screen.getString(R.string.TapWhereItGoes), ShadowToast.getTextOfLatestToast());
        // The three rooms plus the filler wall and the filler room make 5.
        assertEquals("5", text(screen, R.id.rooms_value_text_view));
        // The filler room runs from West's edge at x 4 to East's at x 6, from y 1.55 at the filler
        // wall up to the hall's edge at y 3.
        assertTrue(planText("D6").contains("point\t4.0000\t1.5500\npoint\t6.0000\t1.5500\npoint\t6.0000\t3.0000\n"));
    }

    @Test
    public void roomEditingSetsALengthAddsADoorUndoesOptimizesAndEqualizes() throws Exception
    {
        // The corner (4, 0.2) tilts the first wall: atan(0.2 / 4) is about 2.9 degrees.
        PlanDescriptionActivity screen = openPlan("D2", "name|Room test", "floor|0|Ground floor",
                "room|Hall|hall|2.5|0.1", "point|0|0", "point|4|0.2", "point|4|3", "point|0|3");
        // A double tap inside the room starts the room editor for it.
        tap(screen, 2, 1.5, true);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomEditorActivity.class.getName(), opened.getComponent().getClassName());
        RoomEditorActivity editor = start(RoomEditorActivity.class, opened);
        assertEquals("Hall", editor.getActionBar().getTitle());

        // The first wall runs 3 degrees off the axis: optimising makes it straight.
        menu(editor, R.id.optimize);
        assertEquals(editor.getString(R.string.OptimizationDone), ShadowToast.getTextOfLatestToast());
        assertTrue(planText("D2").contains("point\t4.0000\t0.0000\n"));

        // 4 m become 5 m through the picker, lengths locked; the next wall moves along, the room
        // stays square, and the wall stays selected with its new length, locked.
        menu(editor, R.id.lock_lengths);
        // A tap on the first wall selects it, and the subtitle shows its 4 m.
        tap(editor, 2, 0, false);
        assertEquals("4.00 m", editor.getActionBar().getSubtitle());
        menu(editor, R.id.wall_length);
        View picker = editor.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container).getView();
        find(picker, EditText.class).setText("5");
        AppTestSupport.clickText(editor, editor.getString(R.string.Done));
        // With lengths locked, the right wall moves out to x 5 and keeps its 3 m, so the room
        // stays a 5 x 3 rectangle.
        assertTrue(planText("D2").contains("point\t0.0000\t0.0000\npoint\t5.0000\t0.0000\npoint\t5.0000\t3.0000\npoint\t0.0000\t3.0000\n"));
        assertEquals(editor.getString(R.string.LockedLength, "5.00 m"), editor.getActionBar().getSubtitle());

        // A door from the symbols goes into the selected wall; undo takes it out.
        tap(editor, 2.5, 0, false);
        menu(editor, R.id.add_symbol);
        Intent symbols = shadowOf(editor).getNextStartedActivity();
        assertEquals(SymbolsActivity.class.getName(), symbols.getComponent().getClassName());
        // Answers the symbols screen as if a door had been picked.
        shadowOf(editor).receiveResult(symbols, Activity.RESULT_OK, new Intent().putExtra("symbols", new Symbol("door", "Door", "")));
        settle();
        // The door goes on wall 0 at 2.05 with width 0.9, so its middle 2.05 + 0.45 = 2.5 is the
        // tapped point; 0.9 and 2.1 are the sizes of a door record.
        assertTrue(planText("D2").contains("door\t0\t2.0500\t0.9000\t2.1000\t0\n"));
        assertTrue(shows(editor, R.id.turn_door));
        menu(editor, R.id.undo);
        assertFalse(planText("D2").contains("door"));

        menu(editor, R.id.equalize);
        assertEquals(editor.getString(R.string.EqualizationDone), ShadowToast.getTextOfLatestToast());

        // Home finishes the editor; the plan screen then receives the editor's result and shows
        // 15.00 m² for the 5 x 3 room.
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(editor.isFinishing());
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null);
        settle();
        assertEquals("15.00 m\u00b2", text(screen, R.id.surface_without_walls_value_text_view));
    }

    /** Edit on the selected item: its form, in the screen that the editor starts for a result. */
    private OneFragmentActivity openForm(Activity editor) throws InterruptedException
    {
        menu(editor, R.id.edit_item);
        // The editor starts the form for a result, and the intent names the form fragment that
        // OneFragmentActivity shows.
        mFormIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RoomEditorFormFragment.class, mFormIntent.getSerializableExtra("fragmentClass"));
        return start(OneFragmentActivity.class, mFormIntent);
    }

    /** Back on the form; the editor receives the form's result, or the given one. */
    private void closeForm(Activity editor, Activity form, Intent result) throws InterruptedException
    {
        form.onBackPressed();
        settle();
        assertTrue(form.isFinishing());
        // A given result intent lets a test answer in place of the form; otherwise the form's own
        // result code and data go back.
        shadowOf(editor).receiveResult(mFormIntent, shadowOf(form).getResultCode(), result != null ? result : shadowOf(form).getResultIntent());
        settle();
    }

    @Test
    public void theSelectedDoorsFormIsSavedReadBackAndUndoneByTheEditor() throws Exception
    {
        PlanDescriptionActivity screen = openPlan("D5", "name|Door test", "floor|0|Ground floor",
                "room|Hall|hall|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3", "door|0|1|0.9|2.1",
                "object|table|2|2|1|0.6|0");
        tap(screen, 2, 1.5, true);
        RoomEditorActivity editor = start(RoomEditorActivity.class, shadowOf(screen).getNextStartedActivity());
        // Nothing is selected yet, so Edit is hidden.
        assertFalse(shows(editor, R.id.edit_item));
        // 1.45 = 1 + 0.9 / 2, the middle of the door on the first wall.
        tap(editor, 1.45, 0, false);
        OneFragmentActivity form = openForm(editor);
        assertEquals("Door", text(form, R.id.symbol_title));
        // Saved unchanged, the form leaves nothing to undo.
        closeForm(editor, form, null);
        // An unchanged save adds no undo step, so Undo stays hidden.
        assertFalse(shows(editor, R.id.undo));
        form = openForm(editor);
        Switch fire = (Switch) form.findViewById(R.id.switch1);
        assertFalse(fire.isChecked());
        // Turning the switch on is the change this save stores.
        fire.performClick();
        closeForm(editor, form, null);

        // The editor's events reach the screen again: a tapped wall shows its length.
        tap(editor, 4, 1.5, false);
        // 3.00 m is the right wall, from y 0 to 3.
        assertEquals("3.00 m", editor.getActionBar().getSubtitle());

        // The door's form shows the saved value. Changed again, the form answers as when its save
        // broke an ad hoc measure and the alert was cancelled: the editor undoes that save.
        tap(editor, 1.45, 0, false);
        form = openForm(editor);
        fire = (Switch) form.findViewById(R.id.switch1);
        assertTrue(fire.isChecked());
        fire.performClick();
        // undoForm set to true makes the editor undo the save just made.
        closeForm(editor, form, new Intent().putExtra("undoForm", true));
        tap(editor, 1.45, 0, false);
        // The switch is still on from the earlier save, and the door record kept its original
        // values.
        assertTrue(((Switch) openForm(editor).findViewById(R.id.switch1)).isChecked());
        assertTrue(planText("D5").contains("\ndoor\t0\t1.0000\t0.9000\t2.1000\t0\n"));

        // The table's form takes custom attributes: signed in, "Add an attribute" opens their creation.
        tap(editor, 2, 2, false);
        form = openForm(editor);
        // Credentials in Preferences are what the form checks as signed in; signing out right
        // after the click keeps later tests from starting logged in.
        Preferences.setEmail("ann@example.com");
        Preferences.setPassword("secret");
        AppTestSupport.clickText(form, "Add an attribute");
        Session.signOut();
        Intent creation = shadowOf(form).getNextStartedActivityForResult().intent;
        // The creation screen is started for the table symbol, with the custom attribute flag set.
        assertEquals("table", creation.getStringExtra("symbolID"));
        assertTrue(creation.getBooleanExtra("creationCustomAttribute", false));
    }

    @Test
    public void anImportedBackgroundIsDrawnKeepsItsScaleAndVisibilityAndIsDeleted() throws Exception
    {
        PlanDescriptionActivity screen = openPlan("D3", "name|Background test", "floor|0|Ground floor",
                "room|Hall|hall|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3");
        // There is no background yet, so Delete is hidden.
        assertFalse(shows(screen, R.id.delete_background));
        menu(screen, R.id.import_background);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File picked = new File(screen.getCacheDir(), "picked.png");
        // A 400 x 200 PNG serves as the picked image.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", picked.getPath()));
        settle();
        String folder = PlanManager.getPlanPath("D3");
        // The picked image is moved into the plan folder as background0.png, so it no longer
        // exists where it was picked.
        assertTrue(new File(folder, "background0.png").exists());
        assertFalse(picked.exists());
        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.show_background).isChecked());

        // Drawn under the floor, it keeps the scale of the view that first showed it.
        FloorView view = floorView(screen);
        // Drawing once onto an off-screen bitmap of the view's size makes the view store its scale
        // for the background.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        String settings = folder + "/ImportedBackground.xml";
        // Pixels per metre: the on-screen distance between x 0 and x 1.
        float scale = view.toScreen(1, 0).x - view.toScreen(0, 0).x;
        assertEquals(scale, Properties.getDouble(settings, "0-default-scale", 0), 0.001);

        // Toggling Show writes 0-visible as false into the background's settings file and unchecks
        // the item.
        menu(screen, R.id.show_background);
        assertFalse(Properties.getBoolean(settings, "0-visible", true));
        assertFalse(shadowOf(screen).getOptionsMenu().findItem(R.id.show_background).isChecked());
        menu(screen, R.id.delete_background);
        assertFalse(new File(folder, "background0.png").exists());
        assertFalse(shows(screen, R.id.delete_background));
    }

    @Test
    public void leavingThePlanWritesTheThumbnailThatMyPlansShows() throws Exception
    {
        PlanDescriptionActivity screen = openPlan("D4", "name|Thumbnail test", "floor|0|Ground floor");
        menu(screen, R.id.add_square_room);
        File thumb = new File(PlanManager.getPlanPath("D4"), "plan.thumb");
        assertFalse(thumb.exists());
        // Going home and taking the screen through pause, stop and destroy is what writes
        // plan.thumb.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        mScreen.pause().stop().destroy();
        assertTrue(thumb.length() > 0);

        // Pausing and resuming My Plans makes it show the newly written thumbnail.
        mMyPlans.pause().resume();
        settle();
        GridView grid = (GridView) mMyPlans.get().findViewById(R.id.grid_view);
        // Earlier tests' plans stay loaded, so D4's index has to be looked up.
        int position = 0;
        while (!PlanManager.getPlanAt(position).equals("D4")) position++;
        // The grid child is offset by one leading non-plan cell and by the first visible position.
        ImageView cell = (ImageView) grid.getChildAt(position + 1 - grid.getFirstVisiblePosition()).findViewById(R.id.planThumb);
        // The cell's bitmap was decoded from the plan.thumb path just written.
        assertEquals(thumb.getPath(), shadowOf(((android.graphics.drawable.BitmapDrawable) cell.getDrawable()).getBitmap()).getCreatedFromPath());
    }
}
