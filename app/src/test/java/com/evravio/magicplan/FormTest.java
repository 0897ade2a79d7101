/*
 * Robolectric tests of the attribute form of the "table" symbol, which carries one field of each
 * kind in the catalogue. setUp writes and loads plan "F". Each test then builds a fresh table
 * instance and opens OneFragmentActivity with the fragment class, the instance, a new FormSession,
 * the plan and its base path as extras. The helpers locate cells by label or hint, type and drop
 * the focus, press dialog buttons, answer activities started for a result, and close the form with
 * Back. Assertions mostly read mSession, the session handed to the form in its extras, and the
 * displayed cell texts.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.DimensionsPickerFragment;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.editor.form.FormListDetailsActivity;
import com.evravio.magicplan.sdk.editor.form.FormListFragment;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.editor.form.NewDynamicFormFragment;
import com.evravio.magicplan.sdk.editor.form.SVGEditorActivity;
import com.evravio.magicplan.sdk.help.HelpTopicActivity;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.form.DynamicForm;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.SymbolType;
import com.evravio.magicplan.sdk.symbols.SelectCategoryFragment;
import com.evravio.magicplan.sdk.symbols.SymbolsActivity;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.collect;
import static com.evravio.magicplan.AppTestSupport.find;
import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attribute form of a table (one field of each kind in the catalogue), opened as the settings
 * and the editors open it: OneFragmentActivity with the fragment class and a symbol instance.
 */
@RunWith(RobolectricTestRunner.class)
public class FormTest
{
    private WebServiceStub mServer;
    /**
     * Loaded once in setUp and passed to every form. Photos are copied under its base path.
     */
    private Plan mPlan;
    /**
     * Reassigned by every open(). The custom-attribute test sets it back to the outer form after
     * each nested screen, because cell() and type() search this activity.
     */
    private OneFragmentActivity mActivity;
    private FormFragment mForm;
    private FormSession mSession;
    /**
     * Set only by openTable(). It is the instance the table form edits, which lets a test see a
     * replaced symbol on it.
     */
    private SymbolInstance mInstance;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        writePlan("F", "name|Form house", "type|1");
        PlanManager.listPlans();
        mPlan = PlanManager.loadPlan("F");
    }

    @After
    public void tearDown()
    {
        Session.signOut();
        mServer.stop();
    }

    /** A new instance of the symbol, wrapped as the settings screen wraps its area-type instance. */
    private static SymbolInstance newInstance(String symbolId)
    {
        // Builds a native instance of the symbol. setOwnership(false) stops the SWIG wrapper from
        // deleting the native object when it is collected, because the model wrapper built next
        // from the same raw pointer keeps using it.
        com.evravio.magicplan.sdk.swig.SymbolInstance instance = new com.evravio.magicplan.sdk.swig.SymbolInstance(SymbolManager.get().getSymbol(symbolId));
        instance.setOwnership(false);
        return new SymbolInstance(com.evravio.magicplan.sdk.swig.SymbolInstance.getCPtr(instance));
    }

    /** The form's extras; the session is given too, so that the test can read it while editing. */
    private Intent formIntent(Class<?> fragment, SymbolInstance instance)
    {
        // Every call replaces mSession. After a test opens a second form, assertions read that new
        // form's session.
        mSession = new FormSession();
        return new Intent(RuntimeEnvironment.getApplication(), OneFragmentActivity.class)
                .putExtra("fragmentClass", fragment).putExtra("symbolInstance", instance).putExtra("formSession", mSession)
                .putExtra("plan", mPlan).putExtra("basePath", mPlan.getBasePath());
    }

    private OneFragmentActivity open(Intent intent) throws Exception
    {
        // The form fragment sits in android.R.id.widget_frame. settle() runs first so that it has
        // been added and built its cells.
        mActivity = Robolectric.buildActivity(OneFragmentActivity.class, intent).setup().get();
        settle();
        mForm = (FormFragment) mActivity.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        return mActivity;
    }

    private void openTable() throws Exception
    {
        mInstance = newInstance("table");
        open(formIntent(FormFragment.class, mInstance).putExtra("allowCustomAttributes", true));
    }

    private static String text(View view)
    {
        return ((TextView) view).getText().toString();
    }

    /** The cell whose label, switch or hint reads label. */
    private View cell(String label)
    {
        // Only direct children of scrollViewContent are cells, and the first match wins. A label
        // can match either text anywhere inside the cell or a hint, which covers text boxes that
        // show their label only as a hint.
        ViewGroup cells = (ViewGroup) mActivity.findViewById(R.id.scrollViewContent);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (findText(cell, label) != null || hinted(cell, label)) return cell;
        }
        // Throwing an AssertionError makes a missing cell fail the test rather than return null to
        // the caller.
        throw new AssertionError("no cell " + label);
    }

    private static boolean hinted(View view, String hint)
    {
        // String.valueOf turns a missing hint into "null", so a view without a hint matches only
        // the label "null".
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hinted(((ViewGroup) view).getChildAt(i), hint)) return true;
            }
        }
        return false;
    }

    /** Types into the field's text box, then takes the focus away as closing the form does. */
    private void type(String label, String value) throws Exception
    {
        TextView box = (TextView) cell(label).findViewById(R.id.fieldValue);
        // The box must take the focus before clearFocus can take it away. The assertion fails
        // early if the cell's box cannot be focused.
        assertTrue(box.requestFocus());
        box.setText(value);
        box.clearFocus();
        settle();
    }

    private void click(String label, int id) throws Exception
    {
        cell(label).findViewById(id).performClick();
        settle();
    }

    private static AlertDialog alert()
    {
        // The cast fails when the latest dialog is a picker dialog rather than an alert, which
        // tells a test it read the wrong dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int button) throws Exception
    {
        ((AlertDialog) dialog).getButton(button).performClick();
        settle();
    }

    /** The activity that the form started for a result, answered with resultCode and data. */
    private Intent answer(int resultCode, Intent data) throws Exception
    {
        // Null here means the form started nothing for a result, so the test fails at this point
        // rather than with a NullPointerException. The request intent is returned so that callers
        // can check its component or extras.
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(mActivity).receiveResult(started.intent, resultCode, data);
        settle();
        return started.intent;
    }

    /** Back, and the session that the form hands back. */
    private FormSession close() throws Exception
    {
        // Back must finish the form with RESULT_OK and put the session in the result's
        // "formSession" extra. A missing required field stops this, as the next test shows.
        mActivity.onBackPressed();
        settle();
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        return (FormSession) shadowOf(mActivity).getResultIntent().getSerializableExtra("formSession");
    }

    @Test
    public void theFormShowsTheSymbolAndOneCellPerField() throws Exception
    {
        openTable();
        ViewGroup cells = (ViewGroup) mActivity.findViewById(R.id.scrollViewContent);
        assertEquals("Table", text(mActivity.findViewById(R.id.symbol_title)));
        assertEquals("A table and its attributes", text(mActivity.findViewById(R.id.symbol_description)));
        // The header, then 24 fields of the 16 kinds.
        assertEquals(25, cells.getChildCount());
        for (String label : new String[] { "Name", "Drawers", "Number of drawers", "Price", "Material", "Style",
                "Width", "Purchased", "Delivery", "Colour", "Dimensions", "Kind", "Category", "Customization help",
                "Change object", "Add an attribute", "Edit the attributes", "Clear", "Reset", "Done" }) {
            cell(label);
        }
        // A locked field shows the lock; a label field shows the name of its value.
        assertEquals(View.VISIBLE, cell("Kind").findViewById(R.id.hasChanged).getVisibility());
        assertEquals("Dining table", text(cell("Kind").findViewById(R.id.button1)));
    }

    @Test
    public void textsAreKeptAndAMissingNameKeepsTheFormOpen() throws Exception
    {
        openTable();
        // Back with the required Name empty leaves the form open and raises RequiredFieldMissing.
        // The negative button dismisses the alert and returns to editing.
        mActivity.onBackPressed();
        settle();
        assertFalse(mActivity.isFinishing());
        assertEquals(mActivity.getString(R.string.RequiredFieldMissing), shadowOf(alert()).getMessage());
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();

        type("Name", "Kitchen table");
        type("Notes", "Oak, seats six");
        FormSession session = close();
        // Session values are keyed by symbol ID and field name, "table.name" here.
        assertEquals("Kitchen table", session.getValue("table.name"));
        assertEquals("Oak, seats six", session.getValue("table.notes"));
        // The edit went to the instance: a new session on it starts from these values.
        FormSession again = new FormSession();
        // A fresh session prepared on the instance taken from the returned session reads the typed
        // name back, which proves the edit was written into the instance and not only into the
        // session.
        again.prepareForEdit(session.getSymbolInstance(), new java.util.ArrayList<com.evravio.magicplan.sdk.model.form.Field>(), null);
        assertEquals("Kitchen table", again.getValue("table.name"));
    }

    @Test
    public void theDrawersSwitchShowsTheirNumberAndCyclesThroughTheAnnotationStates() throws Exception
    {
        openTable();
        View count = cell("Number of drawers");
        // While the Drawers switch is off, the count cell is laid out with zero height.
        assertEquals(0, count.getHeight());
        Switch drawers = (Switch) cell("Drawers").findViewById(R.id.switch1);
        // Each click stores the next value in turn. After the cleared value the cycle starts again
        // with "1", so the switch has three states, not two.
        String[] stored = { "1", "0", "", "1" };
        for (String value : stored) {
            drawers.performClick();
            settle();
            assertEquals(value, mSession.getValue("table.drawers"));
        }
        // The third toggle cleared the value and set the switch back from it.
        assertTrue(drawers.isChecked());
        // Advancing the main looper by a second lets the count cell's expansion finish before its
        // layout height is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(count.getLayoutParams().height > 0);
        assertEquals(View.VISIBLE, cell("Drawers").findViewById(R.id.hasChanged).getVisibility());
    }

    @Test
    public void numbersOutOfTheirRangeAreRefusedWithAnAlert() throws Exception
    {
        openTable();
        cell("Drawers").findViewById(R.id.switch1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // 12 lies outside the allowed 1 to 10. The alert names both bounds, and nothing is stored,
        // so the value stays empty.
        type("Number of drawers", "12");
        assertEquals(String.format(mActivity.getString(R.string.InvalidIntRange), "1", "10"), shadowOf(alert()).getMessage());
        assertEquals("", mSession.getValue("table.drawercount"));
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        type("Number of drawers", "3");
        assertEquals("3", mSession.getValue("table.drawercount"));
        // A bound of 0 is no bound.
        type("Price", "200000");
        // The lower bound is printed as Integer.MIN_VALUE with two decimals, which is how an unset
        // lower bound shows. The upper bound is 100000.00.
        assertEquals(String.format(mActivity.getString(R.string.InvalidFloatRange), "-2147483648.00", "100000.00"), shadowOf(alert()).getMessage());
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", mSession.getValue("table.price"));
    }

    @Test
    public void aChangedPriceAsksWhetherToKeepIt() throws Exception
    {
        openTable();
        // The comma decimal is accepted as input. Undo on the confirmation drops the value, so the
        // price is still empty. Confirming 60 stores it exactly as "60".
        type("Price", "12,5");
        assertEquals("Keep this price?", shadowOf(alert()).getMessage());
        assertEquals("Undo", text(alert().getButton(AlertDialog.BUTTON_NEGATIVE)));
        press(alert(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", mSession.getValue("table.price"));
        type("Price", "60");
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("60", mSession.getValue("table.price"));
    }

    @Test
    public void listValuesArePickedInTheDialogOrInTheDetailsScreen() throws Exception
    {
        openTable();
        click("Material", R.id.button1);
        // The residential plan leaves out the commercial value.
        NumberPicker picker = (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker1);
        // A max value of 1 means two entries are offered, at indexes 0 and 1. The stored value is
        // the lowercase key "metal", while the cell shows the label "Metal".
        assertEquals(1, picker.getMaxValue());
        assertEquals("Metal", picker.getDisplayedValues()[1]);
        picker.setValue(1);
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("metal", mSession.getValue("table.material"));
        assertEquals("Metal", text(cell("Material").findViewById(R.id.button1)));
        click("Material", R.id.button1);
        // The neutral button clears the field instead of picking a value.
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("", mSession.getValue("table.material"));

        // Values with descriptions open the details screen.
        click("Style", R.id.button1);
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(FormListDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        FormListDetailsActivity details = Robolectric.buildActivity(FormListDetailsActivity.class, started.intent).setup().get();
        ((ListView) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
        assertTrue(details.isFinishing());
        shadowOf(mActivity).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        settle();
        assertEquals("modern", mSession.getValue("table.style"));
        assertEquals("Modern", text(cell("Style").findViewById(R.id.button1)));
    }

    @Test
    public void thePickerDeleteWorksWithoutAListenerAndAVetoStopsChanges() throws Exception
    {
        openTable();
        // A recreated picker has lost its listener.
        Bundle args = new Bundle();
        // The field and the current value are given only as arguments, as a fragment restored by
        // the system would have them, with no listener attached.
        args.putSerializable("field", new com.evravio.magicplan.sdk.model.form.Field("table.material", 3, "Material", "", "", false, false));
        args.putString("currentValue", "glass");
        FormListFragment picker = (FormListFragment) Fragment.instantiate(mActivity, FormListFragment.class.getName(), args);
        picker.show(mActivity.getSupportFragmentManager(), null);
        settle();
        // Without a mask every value is offered, the current one chosen.
        NumberPicker numbers = (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker1);
        // Three values are offered, at indexes 0 to 2. "glass" is preselected at index 2, and
        // deleting through the neutral button must not fail for lack of a listener.
        assertEquals(2, numbers.getMaxValue());
        assertEquals(2, numbers.getValue());
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);

        // This listener refuses every change, whether or not a value is given.
        mForm.setListener(new FormFragment.Listener()
        {
            @Override
            public boolean canChange(com.evravio.magicplan.sdk.model.form.Field field)
            {
                return false;
            }

            @Override
            public boolean canChange(com.evravio.magicplan.sdk.model.form.Field field, String value)
            {
                return false;
            }
        });
        Dialog before = ShadowDialog.getLatestDialog();
        click("Material", R.id.button1);
        click("Purchased", R.id.button1);
        // Both cells were clicked but no new dialog appeared. The latest dialog is still the very
        // same object as before.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void datesAndTimesComeFromTheirPickers() throws Exception
    {
        openTable();
        click("Purchased", R.id.button1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month index 2 is stored and displayed as month
        // 03 in year-month-day form.
        date.updateDate(2024, 2, 5);
        press(date, DatePickerDialog.BUTTON_POSITIVE);
        assertEquals("2024-03-05", mSession.getValue("table.purchased"));
        assertEquals("2024-03-05", text(cell("Purchased").findViewById(R.id.button1)));
        click("Delivery", R.id.button1);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        press(time, TimePickerDialog.BUTTON_POSITIVE);
        // The time is stored in 24-hour form as hours and minutes.
        assertEquals("14:30", mSession.getValue("table.delivery"));
    }

    @Test
    public void aDistanceIsEnteredInThePanelAndCheckedAgainstItsRange() throws Exception
    {
        // Metres with two decimals, so the accepted width displays as "2.50 m".
        Preferences.setUnitAndPrecision(Setting._0_00m);
        openTable();
        click("Width", R.id.button1);
        Fragment panel = mActivity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container);
        assertTrue(panel instanceof DimensionsPickerFragment);
        EditText metres = find(panel.getView(), EditText.class);
        // 7 exceeds the allowed 0.30 to 5.00 m range. The alert appears, the panel stays open, and
        // the retry with a comma decimal is stored as "2.5".
        metres.setText("7");
        findText(panel.getView(), mActivity.getString(R.string.Done)).performClick();
        settle();
        assertEquals(String.format(mActivity.getString(R.string.InvalidAttributeValueRange), "0.30", "5.00"), shadowOf(alert()).getMessage());
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        metres.setText("2,5");
        findText(panel.getView(), mActivity.getString(R.string.Done)).performClick();
        settle();
        assertEquals("2.5", mSession.getValue("table.width"));
        // A valid value closes the panel and removes its fragment from the bottom container.
        assertEquals(null, mActivity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container));
        assertEquals("2.50 m", text(cell("Width").findViewById(R.id.button1)));
    }

    private static File picture(String name) throws Exception
    {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void aPickedPhotoIsCopiedIntoThePlanAndMorePhotosGetCells() throws Exception
    {
        openTable();
        ViewGroup cells = (ViewGroup) mActivity.findViewById(R.id.scrollViewContent);
        // Child 11 is the first photo cell: the header at 0 shifts every field down by one.
        View first = cells.getChildAt(11);
        first.findViewById(R.id.imageView1).performClick();
        File taken = picture("taken.png");
        // With no photo yet, the picker opens without a path. The picked file lands in the plan as
        // img0.png, and the source file no longer exists afterwards.
        Intent picker = answer(Activity.RESULT_OK, new Intent().putExtra("path", taken.getPath()));
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertFalse(picker.hasExtra("path"));
        assertEquals("img0.png", mSession.getValue("table.photo"));
        assertTrue(new File(mPlan.getBasePath(), "img0.png").exists());
        assertFalse(taken.exists());
        // The picker opens on the photo there is.
        first.findViewById(R.id.imageView1).performClick();
        assertEquals(new File(mPlan.getBasePath(), "img0.png").getPath(), shadowOf(mActivity).getNextStartedActivityForResult().intent.getStringExtra("path"));

        // The add button inserts a second photo cell right after the first, giving 26 children,
        // and adds a second value to the photo field.
        first.findViewById(R.id.add_picture_image_button).performClick();
        settle();
        assertEquals(26, cells.getChildCount());
        assertEquals(2, mSession.getValueCount("table.photo"));
        View second = cells.getChildAt(12);
        second.findViewById(R.id.imageView1).performClick();
        answer(Activity.RESULT_OK, new Intent().putExtra("path", picture("second.png").getPath()));
        assertEquals("img1.png", mSession.getValueAtIndex("table.photo", 1));
        // Deleting the first photo removes its cell. img1.png moves up to become the field's first
        // value.
        first.findViewById(R.id.delete_picture_image_button).performClick();
        settle();
        assertEquals(25, cells.getChildCount());
        assertEquals("img1.png", mSession.getValue("table.photo"));
    }

    @Test
    public void aDynamicFormWithoutHeaderInsertsAndRemovesPhotoCellsInPlace() throws Exception
    {
        Intent intent = formIntent(NewDynamicFormFragment.class, newInstance("table")).putExtra("dynamicForm", new DynamicForm("table"));
        open(intent);
        ViewGroup cells = (ViewGroup) mActivity.findViewById(R.id.scrollViewContent);
        // Without a header, the photo cell sits one position lower than the 11 used in the table
        // form.
        int photo = 10;
        cells.getChildAt(photo).findViewById(R.id.add_picture_image_button).performClick();
        settle();
        assertNotNull(cells.getChildAt(photo + 1).findViewById(R.id.imageView1));
        // The picker reports the second photo removed: its cell goes.
        cells.getChildAt(photo + 1).findViewById(R.id.imageView1).performClick();
        // A result carrying "removed" drops the second value. The view now at that position is no
        // longer a photo cell.
        answer(Activity.RESULT_OK, new Intent().putExtra("removed", true));
        assertEquals(1, mSession.getValueCount("table.photo"));
        assertEquals(null, cells.getChildAt(photo + 1).findViewById(R.id.imageView1));
    }

    @Test
    public void anSvgComesFromTheEditorAFileOrAPastedAddress() throws Exception
    {
        openTable();
        String svg = "<svg width=\"10\" height=\"10\"><rect width=\"10\" height=\"10\"/></svg>";
        View drawing = mActivity.findViewById(R.id.svg_symbol_view);
        drawing.performClick();
        // Selecting entry 1 of the three-entry menu opens the SVG editor, which is started for a
        // result in turn.
        Intent menu = answer(Activity.RESULT_OK, new Intent().putExtra("selectedItem", Integer.valueOf(1)));
        assertEquals(3, ((java.util.ArrayList<?>) menu.getSerializableExtra("menuEntries")).size());
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        SVGEditorActivity editor = Robolectric.buildActivity(SVGEditorActivity.class, started.intent).setup().get();
        ((EditText) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).setText(svg);
        // Menu item 1 saves the editor's text and finishes it with a result. That result is then
        // handed back to the form.
        editor.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(mActivity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        assertEquals(svg, mSession.getValue("table.drawing"));
        // The cell draws it (its rectangle as a path), its document size fitted in the view.
        final java.util.List<Matrix> fits = new java.util.ArrayList<Matrix>();
        // The Canvas records every matrix passed to concat. The first one is the transform that
        // fits the SVG document into the view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888))
        {
            @Override
            public void concat(Matrix matrix)
            {
                fits.add(new Matrix(matrix));
            }
        };
        drawing.draw(canvas);
        float[] corner = { 10, 10 };
        fits.get(0).mapPoints(corner);
        assertEquals(1, shadowOf(canvas).getPathPaintHistoryCount());
        // 10 by 10: as high as the cell, in its middle.
        assertEquals((drawing.getWidth() + drawing.getHeight()) / 2f, corner[0], 0.01);
        assertEquals(drawing.getHeight(), corner[1], 0.01);

        // From another app: only the SVG element of the file is kept.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.svg");
        FileOutputStream out = new FileOutputStream(file);
        // The file holds an XML declaration and a trailing newline around the SVG. Replacing 10
        // with 20 tells this drawing apart from the previous one.
        out.write(("<?xml version=\"1.0\"?>\n" + svg.replace("10", "20") + "\n").getBytes("UTF-8"));
        out.close();
        drawing.performClick();
        answer(Activity.RESULT_OK, new Intent().putExtra("selectedItem", Integer.valueOf(0)));
        // Entry 0 opens an ACTION_GET_CONTENT chooser, answered with the file's URI.
        Intent chooser = answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals(svg.replace("10", "20"), mSession.getValue("table.drawing"));

        // A pasted address is fetched.
        final byte[] served = svg.replace("10", "30").getBytes("UTF-8");
        // Bound to loopback on port 0, so the system picks a free port. The clipboard address is
        // built from that port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException
            {
                exchange.sendResponseHeaders(200, served.length);
                exchange.getResponseBody().write(served);
                exchange.close();
            }
        });
        server.start();
        try {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("svg", "http://127.0.0.1:" + server.getAddress().getPort() + "/a.svg"));
            drawing.performClick();
            // Entry 2 reads the clipboard address and fetches it. The server stays up until the
            // answer has been settled, then the finally block stops it.
            answer(Activity.RESULT_OK, new Intent().putExtra("selectedItem", Integer.valueOf(2)));
        } finally {
            server.stop(0);
        }
        assertEquals(svg.replace("10", "30"), mSession.getValue("table.drawing"));
    }

    @Test
    public void theColourPickerStoresItsColour() throws Exception
    {
        openTable();
        View swatch = cell("Colour").findViewById(R.id.field_color_layout);
        // The swatch starts with the field's default colour as a ColorDrawable.
        assertEquals(0xff8b4513, ((ColorDrawable) swatch.getBackground()).getColor());
        swatch.performClick();
        settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Hue 120 degrees, full saturation and value: green.
        java.util.List<SeekBar> bars = new java.util.ArrayList<SeekBar>();
        collect(picker, SeekBar.class, bars);
        bars.get(0).setProgress(120);
        bars.get(1).setProgress(100);
        bars.get(2).setProgress(100);
        findText(picker, mActivity.getString(R.string.OK)).performClick();
        settle();
        // The session stores the colour as red, green, blue, alpha in hex, while the drawable
        // holds it as ARGB. The same green therefore reads 00ff00ff in the session and 0xff00ff00
        // on the swatch.
        assertEquals("00ff00ff", mSession.getValue("table.color"));
        assertEquals(0xff00ff00, ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void buttonsPickACategoryClearResetAndClose() throws Exception
    {
        openTable();
        assertEquals("Furniture", text(cell("Category").findViewById(R.id.button1)));
        click("Category", R.id.button1);
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(SelectCategoryFragment.class, started.intent.getSerializableExtra("fragmentClass"));
        OneFragmentActivity categories = Robolectric.buildActivity(OneFragmentActivity.class, started.intent).setup().get();
        settle();
        ((ListView) categories.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame).getView()).performItemClick(null, 3, 3);
        shadowOf(mActivity).receiveResult(started.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        settle();
        assertEquals("bathroom", mSession.getValue("table.category"));
        assertEquals("Bathroom", text(cell("Category").findViewById(R.id.button1)));

        // Clear puts the defaults back at once.
        type("Name", "Bench");
        // Clear keeps the form open and restores the defaults at once: an empty name and the
        // "furniture" category.
        clickText(mActivity, "Clear");
        assertEquals("", mSession.getValue("table.name"));
        assertEquals("furniture", mSession.getValue("table.category"));

        clickText(mActivity, "Customization help");
        assertEquals(HelpTopicActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        // Reset asks first, then closes; the name it cleared is asked for, Continue closes anyway.
        type("Name", "Bench");
        clickText(mActivity, "Reset");
        assertEquals("Reset all attributes of this table?", shadowOf(alert()).getMessage());
        // After Reset is confirmed, closing meets the now empty required name. The alert's
        // positive button closes anyway, with RESULT_OK.
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(mActivity.getString(R.string.RequiredFieldMissing), shadowOf(alert()).getMessage());
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertEquals("", mSession.getValue("table.name"));

        // Reopening builds a new instance, session and activity, so this part does not see the
        // reset above.
        openTable();
        type("Name", "Bench");
        clickText(mActivity, "Done");
        assertTrue(mActivity.isFinishing());
        assertEquals("Bench", ((FormSession) shadowOf(mActivity).getResultIntent().getSerializableExtra("formSession")).getValue("table.name"));
    }

    @Test
    public void changeObjectPicksAnotherSymbolAndAddingAnAttributeAsksToSignIn() throws Exception
    {
        openTable();
        clickText(mActivity, "Add an attribute");
        // No account was signed in or stored by this test, so adding an attribute opens the
        // account screen for a result.
        assertEquals(AccountActivity.class.getName(), shadowOf(mActivity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        clickText(mActivity, "Change object");
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        // The extras tell the symbol list that the plan is not activated, allow every symbol type,
        // and give the instance that a replacement must be compatible with.
        assertFalse(started.intent.getBooleanExtra("plan_activated", true));
        assertEquals(SymbolType.SymbolTypeAll.swigValue(), started.intent.getIntExtra("type_filter", -1));
        assertEquals(mPlan.getId(), ((Plan) started.intent.getSerializableExtra("plan")).getId());
        assertNotNull(started.intent.getSerializableExtra("compatible_symbol_instance"));
        SymbolsActivity symbols = Robolectric.buildActivity(SymbolsActivity.class, started.intent).setup().get();
        // Only what can replace a table is offered: another object, not a door (a wall item).
        ListView list = (ListView) ((ViewGroup) symbols.findViewById(android.R.id.content)).getChildAt(0);
        java.util.List<Object> offered = new java.util.ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) offered.add(list.getItemAtPosition(i));
        assertTrue(offered.contains("Chair"));
        assertFalse(offered.contains("Door"));
        list.performItemClick(null, offered.indexOf("Desk"), 0);
        shadowOf(mActivity).receiveResult(started.intent, shadowOf(symbols).getResultCode(), shadowOf(symbols).getResultIntent());
        settle();
        assertTrue(mActivity.isFinishing());
        // The replacement changes the edited instance itself. The form then closes.
        assertEquals("desk", mInstance.getSymbol().getId());
    }

    @Test
    public void aCustomAttributeNeedsANameAndIsCreatedThenEdited() throws Exception
    {
        // Stored credentials make "Add an attribute" open the creation form instead of the account
        // screen seen in the previous test.
        Preferences.setEmail("ann@example.com");
        Preferences.setPassword("secret");
        openTable();
        OneFragmentActivity form = mActivity;
        clickText(form, "Add an attribute");
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("table", started.intent.getStringExtra("symbolID"));
        assertTrue(started.intent.getBooleanExtra("creationCustomAttribute", false));
        // open() makes the creation screen the current activity, so cell() and type() act on it.
        // Menu item 1 saves, and saving without a name raises MustSpecifyName.
        NewDynamicFormFragment creation = (NewDynamicFormFragment) open(started.intent).getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        creation.onOptionsItemSelected(new RoboMenuItem(1));
        settle();
        assertEquals(mActivity.getString(R.string.MustSpecifyName), shadowOf(alert()).getMessage());
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        type("Name", "Legs");
        click("Type", R.id.button1);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker1)).setValue(1);
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        creation.onOptionsItemSelected(new RoboMenuItem(1));
        settle();
        assertTrue(mActivity.isFinishing());
        Intent created = shadowOf(mActivity).getResultIntent();
        String id = created.getStringExtra("objectID");
        // The creation screen's result, carrying the new attribute's objectID, is handed to the
        // table form, and mActivity is set back so that the new cell can be looked up there.
        shadowOf(form).receiveResult(started.intent, shadowOf(mActivity).getResultCode(), created);
        settle();
        mActivity = form;
        // A whole number: a number cell.
        assertNotNull(cell("Legs").findViewById(R.id.fieldValue));

        // With one attribute, editing opens it at once.
        clickText(form, "Edit the attributes");
        started = shadowOf(form).getNextStartedActivityForResult();
        // The form has exactly one custom attribute, so editing skips any list and opens that
        // attribute's form directly, passing its ID as fieldID.
        assertEquals(id, started.intent.getStringExtra("fieldID"));
        NewDynamicFormFragment edition = (NewDynamicFormFragment) open(started.intent).getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        assertEquals("Legs", text(cell("Name").findViewById(R.id.fieldValue)));
        type("Name", "Table legs");
        edition.onOptionsItemSelected(new RoboMenuItem(1));
        settle();
        // Handing the edited result back makes the form rebuild its cell under the new name "Table
        // legs".
        shadowOf(form).receiveResult(started.intent, shadowOf(mActivity).getResultCode(), shadowOf(mActivity).getResultIntent());
        settle();
        mActivity = form;
        cell("Table legs");
        // Cancelling a creation removes what it made: here the attribute, to leave the catalogue as it was.
        assertTrue(SymbolManager.get().removeSymbol(id));
    }
}
