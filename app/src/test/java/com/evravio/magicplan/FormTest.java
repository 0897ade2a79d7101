package com.evravio.magicplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.SymbolManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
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
    private Plan mPlan;
    private OneFragmentActivity mActivity;
    private FormFragment mForm;
    private FormSession mSession;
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
        mServer.stop();
    }

    /** A new instance of the symbol, wrapped as the settings screen wraps its area-type instance. */
    private static SymbolInstance newInstance(String symbolId)
    {
        com.evravio.magicplan.sdk.swig.SymbolInstance instance = new com.evravio.magicplan.sdk.swig.SymbolInstance(SymbolManager.get().getSymbol(symbolId));
        instance.setOwnership(false);
        return new SymbolInstance(com.evravio.magicplan.sdk.swig.SymbolInstance.getCPtr(instance));
    }

    /** The form's extras; the session is given too, so that the test can read it while editing. */
    private Intent formIntent(Class<?> fragment, SymbolInstance instance)
    {
        mSession = new FormSession();
        return new Intent(RuntimeEnvironment.getApplication(), OneFragmentActivity.class)
                .putExtra("fragmentClass", fragment).putExtra("symbolInstance", instance).putExtra("formSession", mSession)
                .putExtra("plan", mPlan).putExtra("basePath", mPlan.getBasePath());
    }

    private OneFragmentActivity open(Intent intent) throws Exception
    {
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
        ViewGroup cells = (ViewGroup) mActivity.findViewById(R.id.scrollViewContent);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (findText(cell, label) != null || hinted(cell, label)) return cell;
        }
        throw new AssertionError("no cell " + label);
    }

    private static boolean hinted(View view, String hint)
    {
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hinted(((ViewGroup) view).getChildAt(i), hint)) return true;
            }
        }
        return false;
    }

    /** Types into the field's text box, then moves the focus away as a tap elsewhere does. */
    private void type(String label, String value) throws Exception
    {
        TextView box = (TextView) cell(label).findViewById(R.id.fieldValue);
        box.requestFocus();
        box.setText(value);
        mActivity.findViewById(R.id.dummyView).requestFocus();
        settle();
    }

    private void click(String label, int id) throws Exception
    {
        cell(label).findViewById(id).performClick();
        settle();
    }

    private static AlertDialog alert()
    {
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
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(mActivity).receiveResult(started.intent, resultCode, data);
        settle();
        return started.intent;
    }

    /** Back, and the session that the form hands back. */
    private FormSession close() throws Exception
    {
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
        mActivity.onBackPressed();
        settle();
        assertFalse(mActivity.isFinishing());
        assertEquals(mActivity.getString(R.string.RequiredFieldMissing), shadowOf(alert()).getMessage());
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();

        type("Name", "Kitchen table");
        type("Notes", "Oak, seats six");
        FormSession session = close();
        assertEquals("Kitchen table", session.getValue("table.name"));
        assertEquals("Oak, seats six", session.getValue("table.notes"));
        // The edit went to the instance: a new session on it starts from these values.
        FormSession again = new FormSession();
        again.prepareForEdit(session.getSymbolInstance(), new java.util.ArrayList<com.evravio.magicplan.sdk.model.form.Field>(), null);
        assertEquals("Kitchen table", again.getValue("table.name"));
    }
}
