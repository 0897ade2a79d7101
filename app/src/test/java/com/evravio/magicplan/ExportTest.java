/*
 * Robolectric tests that drive sharing a plan from My Plans, either by e-mail or to an export
 * target's send-to screen, against a WebServiceStub and an ExportTargetSite started for each test.
 * setUp starts both servers, writes plan "A" and signs in. tearDown signs out and stops the site,
 * then the server. The helpers share(), sendTo() and choose() chain together: each builds the next
 * activity from the intent the previous one started, then calls settle() before anything is
 * asserted. The assertions read what reached the servers through getRequests, getMails and
 * getConfirmations.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.account.ExportActivity;
import com.evravio.magicplan.account.ExportByEmailActivity;
import com.evravio.magicplan.account.SendToFragment;
import com.evravio.magicplan.billing.PurchaseActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.model.form.DynamicForm;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stubs.target.ExportTargetSite;
import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickDialog;
import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.message;
import static com.evravio.magicplan.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a plan from My Plans: export by e-mail and sending to an export target, with the
 * web-service stand-in, the local S3 store and an export target's site running.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest
{
    /**
     * Every request the app sends in a test is recorded here, keyed by action name, and the tests
     * assert on those recorded parameters.
     */
    private WebServiceStub mServer;
    /**
     * The export target's own site, which serves listings and records confirmations posted to its
     * confirmation URL.
     */
    private ExportTargetSite mSite;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        // The key contains a space and an ampersand, both characters that form encoding treats
        // specially. The second test asserts that it reaches the confirmation unchanged.
        mSite = ExportTargetSite.start("k&y 1");
        // Of the address record, only "1 Main st" and "Paris" are non-empty. The confirmation
        // later carries these as street and city and has no postal code.
        AppTestSupport.writePlan("A", "name|Alpha house", "modified|1700000000", "address||1 Main st|Paris|||",
                "floor|0|Ground floor", "room|Living|livingroom|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3");
        AppTestSupport.signIn();
    }

    @After
    public void tearDown()
    {
        // Session is used through static calls, so its signed-in state would leak into the next
        // test unless it is reset here.
        Session.signOut();
        mSite.stop();
        mServer.stop();
    }

    /** The activity of class cls that activity started last. */
    private static Intent started(Activity activity, Class<?> cls)
    {
        // Pops started intents until one names cls. Intents popped before it are discarded, so a
        // caller cannot look for them afterwards.
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(cls.getName())) return intent;
        }
        // fail throws an AssertionError, so the return null below is never reached.
        fail("no " + cls.getSimpleName() + " started");
        return null;
    }

    /** My Plans from the start, the plan selected, Share pressed: the share screen. */
    private ExportActivity share() throws Exception
    {
        MyPlansActivity myPlans = AppTestSupport.startMyPlans();
        ((GridView) myPlans.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        clickText(myPlans, myPlans.getString(R.string.Share));
        // setup() takes the activity through create, start and resume with the intent My Plans
        // fired. settle() then lets queued work, such as loading the targets, finish before the
        // screen is used.
        ExportActivity share = Robolectric.buildActivity(ExportActivity.class, started(myPlans, ExportActivity.class)).setup().get();
        settle();
        return share;
    }

    /** Share, then the export target named name: its send-to screen. */
    private OneFragmentActivity sendTo(String name) throws Exception
    {
        ExportActivity share = share();
        clickText(share, name);
        OneFragmentActivity screen = Robolectric.buildActivity(OneFragmentActivity.class, started(share, OneFragmentActivity.class)).setup().get();
        settle();
        return screen;
    }

    /** The chooser that screen asked for shows choices; choice is taken and handed back. */
    private static void choose(Activity screen, String choice, String... choices) throws Exception
    {
        // The screen must have asked for a result. A plain startActivity would leave this null and
        // make the next line throw.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(OneFragmentActivity.class, asked.intent).setup().get();
        settle();
        ListView list = (ListView) chooser.findViewById(R.id.export_choice_list);
        ArrayList<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(list.getAdapter().getItem(i).toString());
        }
        // The chooser must show exactly these entries in this order. Because of this check,
        // indexOf below can never return -1 when choice is one of choices.
        assertEquals(Arrays.asList(choices), shown);
        list.performItemClick(null, shown.indexOf(choice), 0);
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's code and data to the screen, as the framework would after
        // finish(). Without this step, the screen keeps waiting and sends nothing.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle();
    }

    @Test
    public void anExportByEmailPublishesTheChangedSymbolsThenGoesOutWithTheAccountsNewProfile() throws Exception
    {
        // The account administers a workgroup, and a custom attribute changes its symbols.
        assertEquals(0, Session.getNewWorkgroup().getWebServiceResponse().status);
        // Adds a custom attribute "Legs" to the table symbol and saves it, which marks the symbol
        // file modified. Opening the e-mail export must publish that change first.
        DynamicForm attribute = new DynamicForm("table");
        attribute.buildForm("");
        FormSession form = new FormSession();
        form.prepareForEdit(attribute.getSymbolInstance(), new ArrayList<Field>(), null);
        attribute.changeValue(form, "dynamic.name", "Legs", false);
        form.commitEdit();
        attribute.save();
        assertTrue(Session.isFileWasModified());

        ExportActivity share = share();
        clickText(share, share.getString(R.string.ExportByEmail));
        ExportByEmailActivity screen = Robolectric.buildActivity(ExportByEmailActivity.class, started(share, ExportByEmailActivity.class)).setup().get();
        settle();
        // The first getprofiles call carries create=1, and its resulting profile ID is what the
        // export request must carry.
        assertEquals("1", mServer.getRequests("getprofiles").get(0).get("create"));
        String profile = Session.GetProfileVectorInstance().get(0).getID();
        assertFalse(profile.isEmpty());
        // The symbols were published, two steps and two more on the progress dialog, which closed.
        assertEquals(1, mServer.getRequests("publishsymbols").size());
        assertFalse(Session.isFileWasModified());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Both max and progress are 4, so every step ran. Together with isShowing being false,
        // this shows the dialog completed and closed rather than being left open.
        assertEquals(4, progress.getMax());
        assertEquals(4, progress.getProgress());
        assertFalse(progress.isShowing());

        clickText(screen, screen.getString(R.string.Send));
        // The export request names plan A, the send flag and the profile fetched when the screen
        // opened.
        Map<String, String> export = mServer.getRequests("export").get(0);
        assertEquals("A", export.get("plan"));
        assertEquals("1", export.get("send"));
        assertEquals(profile, export.get("profile"));
        // Each mail is recorded as recipient and plan name. The plan name comes from the "name"
        // record written in setUp.
        assertEquals(Arrays.asList("ann@example.com: Alpha house"), mServer.getMails());
        assertNotNull(findText(screen.getWindow().getDecorView(), screen.getString(R.string.ExportSent, "ann@example.com")));
        // Removing the attribute leaves the shared symbol catalogue as it was for other tests. A
        // true result also proves the attribute was really created.
        assertTrue(SymbolManager.get().removeSymbol(attribute.getExistingID()));
    }

    @Test
    public void aPlanIsActivatedThenSentForTheChosenOfTwoAccountsWithTheChosenListingAndConfirmed() throws Exception
    {
        // Gives the account what activation spends. After activation, the available token count
        // reads 0.
        mServer.grant("ann@example.com", 1, "", "");
        // The third argument makes this target require an activated plan; the flats target in the
        // next test passes "" and its plan stays unactivated.
        Map<String, String> homes = mSite.config("homes", "Homes", "requiresEvravio");
        mServer.putExportTarget(homes);
        // Two linked accounts make the account chooser appear. Because the listing exists only
        // under agent-2, choosing agent-2 yields a single listing.
        mServer.linkAccount("ann@example.com", "homes", "agent-1");
        mServer.linkAccount("ann@example.com", "homes", "agent-2");
        mSite.putListing("agent-2", "L7", "7 Elm street");

        OneFragmentActivity screen = sendTo("Homes");
        // Kept so that its private form builder can be invoked by reflection below.
        SendToFragment fragment = (SendToFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        assertEquals("Your plans on Homes", ((TextView) screen.findViewById(R.id.description)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.icon)).getDrawable());
        clickText(screen, screen.getString(R.string.Send));
        // The target wants an activated plan: the account's token is spent on it first.
        assertTrue(Session.isPlanActivated("A"));
        assertEquals(0, Session.getAvailableTokens());
        choose(screen, "agent-2", "agent-1", "agent-2");
        // A single listing is still offered for choice; only a single account is skipped, as the
        // next test shows.
        choose(screen, "7 Elm street", "7 Elm street");

        Map<String, String> sent = mServer.getRequests("sendto").get(0);
        assertEquals("homes", sent.get("customer"));
        assertEquals("agent-2", sent.get("ref"));
        assertEquals("L7", sent.get("listing"));
        assertEquals("A", sent.get("plan"));
        // When the target has a confirmation URL, the screen replaces its content with a WebView
        // instead of finishing.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof WebView);

        // The browser's part: the form that the web view posts to the confirmation page.
        Method form = SendToFragment.class.getDeclaredMethod("urlWithParams");
        form.setAccessible(true);
        HttpURLConnection connection = (HttpURLConnection) new URL(homes.get("confirmationurl")).openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(((String) form.invoke(fragment)).getBytes("UTF-8"));
        out.close();
        // A 200 response shows the site accepted the post. The fields below are as the site
        // decoded them.
        assertEquals(200, connection.getResponseCode());
        Map<String, String> confirmed = mSite.getConfirmations().get(0);
        assertEquals("k&y 1", confirmed.get("key"));
        assertEquals("agent-2", confirmed.get("ref"));
        assertEquals("A", confirmed.get("plan"));
        assertEquals("ann@example.com", confirmed.get("email"));
        // The plan has no location: the form leaves the coordinates out.
        assertFalse(confirmed.containsKey("latitude"));
        assertEquals("1 Main st", confirmed.get("street"));
        assertEquals("Paris", confirmed.get("city"));
        assertFalse(confirmed.containsKey("postalcode"));
    }

    @Test
    public void oneAccountIsTakenWithoutAskingAndTheListingChosenOnceIsReused() throws Exception
    {
        Map<String, String> flats = mSite.config("flats", "Flats", "");
        // Without a confirmation URL, the send ends by finishing the screen rather than opening a
        // web view.
        flats.remove("confirmationurl");
        mServer.putExportTarget(flats);
        mServer.linkAccount("ann@example.com", "flats", "me");
        mSite.putListing("me", "F1", "Flat 1");
        mSite.putListing("me", "F2", "Flat 2");

        OneFragmentActivity screen = sendTo("Flats");
        clickText(screen, screen.getString(R.string.Send));
        // The account chooser is skipped because "me" is the only linked account, so the first
        // request for a result is already the listing chooser.
        choose(screen, "Flat 2", "Flat 1", "Flat 2");
        // Without a confirmation page, the screen closes once the plan is sent.
        assertTrue(screen.isFinishing());
        assertFalse(Session.isPlanActivated("A"));

        // A fresh screen for the same target sends the remembered ref and listing without asking.
        // It is therefore the second recorded sendto request.
        screen = sendTo("Flats");
        // Sent at once: nothing was asked.
        clickText(screen, screen.getString(R.string.Send));
        Map<String, String> again = mServer.getRequests("sendto").get(1);
        assertEquals("me", again.get("ref"));
        assertEquals("F2", again.get("listing"));
    }

    @Test
    public void theSendToScreenClosesWithoutAPlanStopsWhenThePlanIsNotBoughtAndShowsErrors() throws Exception
    {
        Map<String, String> homes = mSite.config("homes", "Homes", "requiresEvravio");
        // Both targets lose their listurl, so no listing chooser comes between Send and what
        // follows.
        homes.remove("listurl");
        mServer.putExportTarget(homes);
        Map<String, String> web = mSite.config("web", "Web", "");
        web.remove("listurl");
        mServer.putExportTarget(web);
        OneFragmentActivity screen = sendTo("Homes");

        // Without a plan there is nothing to send: the screen closes before showing the target.
        Intent noPlan = new Intent(screen.getIntent()).putExtra("planId", (String) null);
        OneFragmentActivity closed = Robolectric.buildActivity(OneFragmentActivity.class, noPlan).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("", ((TextView) closed.findViewById(R.id.title)).getText().toString());

        // No token: the purchase options open; left without buying, nothing is sent.
        clickText(screen, screen.getString(R.string.Send));
        // No grant was made in this test, so the plan cannot be activated, and Send opens the
        // purchase screen for a result.
        ShadowActivity.IntentForResult options = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PurchaseActivity.class.getName(), options.intent.getComponent().getClassName());
        // Answers as if the user left the purchase screen: RESULT_CANCELED with no data. No
        // activation or upload may follow.
        shadowOf(screen).receiveResult(options.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(Session.isPlanActivated("A"));
        assertTrue(mServer.getRequests("upload").isEmpty());

        // The server can't be reached: the upload fails and the error closes the screen.
        screen = sendTo("Web");
        // Stopped only after the Web screen has loaded, so only the send itself meets the missing
        // server.
        mServer.stop();
        clickText(screen, screen.getString(R.string.Send));
        assertEquals(screen.getString(R.string.FTPError), message());
        // Confirming the FTPError alert is what finishes the screen.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}
