/*
 * Each test starts the web service with one plan file, plan A, then drives My Plans, the purchase
 * options and the result back to My Plans by hand: started intents are read from the activity's
 * shadow and the next activity is built from them. tearDown signs out, clears the CSI flag and
 * stops the web service, so that no state reaches the next test.
 */
package com.evravio.magicplan;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.billing.PurchaseActivity;
import com.evravio.magicplan.billing.PurchaseWebviewFragment;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.message;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.signIn;
import static com.evravio.magicplan.AppTestSupport.startMyPlans;
import static com.evravio.magicplan.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a plan from My Plans: tokens, the purchase options, the store and PayPal, with the
 * web-service, store and PayPal stand-ins running.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    private WebServiceStub mServer;
    private MyPlansActivity mMyPlans;
    private Intent mOptionsIntent;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        // Plan A is the only plan, so it sits at grid position 1.
        AppTestSupport.writePlan("A", "name|Alpha house", "modified|1700000000");
    }

    @After
    public void tearDown()
    {
        Session.signOut();
        MPEnvironment.setCsiBuild(false);
        mServer.stop();
    }

    /** My Plans from the start, the plan selected, Buy pressed. */
    private void buy() throws Exception
    {
        mMyPlans = startMyPlans();
        ((GridView) mMyPlans.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        // Tapping position 1 selects plan A; the Buy label comes from its string resource, so the
        // click works in any locale.
        clickText(mMyPlans, mMyPlans.getString(R.string.Buy));
    }

    /** The purchase options that Buy opened. */
    private PurchaseActivity options() throws Exception
    {
        // Keeps the intent Buy started for a result, so finished() can answer that same request.
        mOptionsIntent = shadowOf(mMyPlans).getNextStartedActivityForResult().intent;
        assertEquals("A", mOptionsIntent.getStringExtra("planId"));
        PurchaseActivity options = Robolectric.buildActivity(PurchaseActivity.class, mOptionsIntent).setup().get();
        settle();
        return options;
    }

    /** The purchase options end: My Plans gets their result. */
    private void finished(PurchaseActivity options) throws Exception
    {
        assertTrue(options.isFinishing());
        ShadowActivity shadow = shadowOf(options);
        // Hands the options' result code and intent to My Plans as its activity result, then
        // settles so whatever My Plans starts in response completes.
        shadowOf(mMyPlans).receiveResult(mOptionsIntent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    private boolean badgeShown()
    {
        GridView grid = (GridView) mMyPlans.findViewById(R.id.grid_view);
        // Asks the adapter for a fresh view of position 1, plan A, so the badge reflects the
        // current state rather than a recycled row.
        return grid.getAdapter().getView(1, null, grid).findViewById(R.id.purchased_image_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aTokenActivatesThePlanWhichThenShowsBought() throws Exception
    {
        // Signed out, Buy asks for the account.
        buy();
        assertEquals(AccountActivity.class.getName(), shadowOf(mMyPlans).getNextStartedActivityForResult().intent.getComponent().getClassName());

        signIn();
        // With two tokens granted, buying spends one, leaving 1, and starts no activity since no
        // payment is needed.
        mServer.grant("ann@example.com", 2, "", "");
        buy();
        assertNull(shadowOf(mMyPlans).getNextStartedActivityForResult());
        assertTrue(Session.isPlanActivated("A"));
        assertEquals(1, Session.getAvailableTokens());
        assertTrue(badgeShown());
        ((GridView) mMyPlans.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        // Tapping the plan again shows the Bought text in the buy area, with its button disabled.
        assertEquals(mMyPlans.getString(R.string.BoughtTxt), text(mMyPlans, R.id.buy_text_view));
        assertFalse(mMyPlans.findViewById(R.id.buy_button_layout).isEnabled());

        // The server keeps it: signed in again, the plan is still activated.
        Session.signOut();
        signIn();
        assertTrue(Session.isPlanActivated("A"));
    }

    @Test
    public void theOptionsShowStorePricesOrTheProductsOwnAndDimWhatCantBeBought() throws Exception
    {
        signIn();
        // Only the single-plan product is listed in the store, so its price comes from the store;
        // the other options show the server's own price strings.
        AppTestSupport.sAppStore.list("com.evravio.stanleyfloorplan.export1", "€4.49");
        // A product with null values gets a dimmed, disabled row with an empty price, as the
        // asserts below show.
        mServer.putProduct("business_year_unlimited", null, null);
        buy();
        PurchaseActivity options = options();
        assertEquals("€4.49", text(options, R.id.plan_price_text_view));
        assertEquals("29.99 USD", text(options, R.id.plan10_price_text_view));
        assertEquals("9.99 USD", text(options, R.id.month_price_text_view));
        assertEquals("79.99 USD", text(options, R.id.year_price_text_view));
        assertEquals("29.99 USD", text(options, R.id.business_month_price_text_view));
        View dimmed = options.findViewById(R.id.business_year_price_layout);
        assertEquals(0.3f, dimmed.getAlpha(), 0.001f);
        assertFalse(dimmed.isEnabled());
        assertEquals("", text(options, R.id.business_year_price_text_view));
        assertEquals(View.VISIBLE, options.findViewById(R.id.standard_subscriptions_layout).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.business_subscriptions_layout).getVisibility());
        options.findViewById(R.id.subscriptions_help_image_button).performClick();
        settle();
        // The help button opens a dialog whose message is the subscriptions help string.
        assertEquals(options.getString(R.string.PurchaseHelpSubscriptions), message());

        // A subscriber is offered no subscription; a CSI build no business one.
        mServer.grant("ann@example.com", 0, "on-demand", "2030-12-31");
        // With 0 tokens and an on-demand subscription granted and the CSI build flag set, both
        // subscription groups are hidden while the plan packs stay buyable.
        MPEnvironment.setCsiBuild(true);
        buy();
        options = options();
        assertEquals(View.GONE, options.findViewById(R.id.standard_subscriptions_layout).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.business_subscriptions_layout).getVisibility());
        assertTrue(options.findViewById(R.id.plan10_price_layout).isEnabled());
    }

    @Test
    public void aStorePurchaseEndsUnpaidUntilTheTestPaysItThenTheServerActivatesThePlan() throws Exception
    {
        signIn();
        AppTestSupport.sAppStore.list("com.evravio.stanleyfloorplan.export1", "€4.49");
        buy();
        PurchaseActivity options = options();

        // The store's purchase flow ends cancelled: the plan stays unpaid, the options stay.
        clickText(options, options.getString(R.string.PurchaseOnePlan));
        // Until payNextPurchase, the store completes no purchase, so this first attempt leaves the
        // screen open and the plan unpaid.
        assertFalse(options.isFinishing());
        assertFalse(Session.isPlanActivated("A"));
        // The server takes no purchase that the store doesn't own.
        Map<String, String> forged = new HashMap<String, String>();
        forged.put("plan", "A");
        forged.put("sku", "com.evravio.stanleyfloorplan.export1");
        forged.put("token", "made-up");
        // Status 1 is the refusal: a token the store never issued is rejected even with a real
        // plan and SKU.
        assertEquals(1, Session.getPurchasePlanRequest(forged).getWebServiceResponse().status);

        // Now the store pays the next purchase, so the second click completes it, the options
        // finish and the plan is activated.
        AppTestSupport.sAppStore.payNextPurchase();
        clickText(options, options.getString(R.string.PurchaseOnePlan));
        finished(options);
        assertTrue(Session.isPlanActivated("A"));
        // With 0 tokens left, the purchase activated the plan directly rather than adding a token.
        assertEquals(0, Session.getAvailableTokens());
        assertTrue(badgeShown());
    }

    @Test
    public void payPalGetsTheParamsAndReportsThePaymentOnTheReturnPage() throws Exception
    {
        signIn();
        buy();
        PurchaseActivity options = options();
        // The store sells nothing here: the subscription is paid on the PayPal page.
        clickText(options, options.getString(R.string.PurchaseMonthly));
        // The purchase fragment sits in android.R.id.widget_frame; its WebView is attached when
        // getParent() is not null.
        PurchaseWebviewFragment paypal = (PurchaseWebviewFragment) options.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        WebView view = paypal.getWebview();
        assertNotNull(view.getParent());

        // The browser's part: POST the PARAMS to the page, whose pages start in the WebView.
        String page = post(PurchaseWebviewFragment.sPaypalUrl, paypal.getArguments().getString("PARAMS"));
        // The page returned for the posted PARAMS names the item and price, and the PayPal side
        // records the payment fields read next.
        assertTrue(page.contains("Unlimited plans, 1 month: 9.99 USD"));
        Map<String, String> payment = AppTestSupport.sPaypal.getPayments().get(0);
        assertEquals("unlimited", payment.get("item_number"));
        // custom joins the account email and the plan id with a space; return is floorplans.php on
        // the web service.
        assertEquals("ann@example.com A", payment.get("custom"));
        assertEquals(BaseWebServiceRequest.sServiceUrl + "floorplans.php", payment.get("return"));
        // The WebView starting the PayPal page itself does not end the purchase.
        shadowOf(view).getWebViewClient().onPageStarted(view, PurchaseWebviewFragment.sPaypalUrl, null);
        settle();
        assertFalse(options.isFinishing());

        // pay() completes the recorded payment and returns the return URL; the WebView starting
        // that page is what finishes the options.
        String back = AppTestSupport.sPaypal.pay();
        shadowOf(view).getWebViewClient().onPageStarted(view, back, null);
        settle();
        finished(options);
        assertTrue(Session.isPlanActivated("A"));
        // The monthly PayPal subscription both activates the plan and counts as a subscription.
        assertTrue(Session.hasSubscription());
        assertTrue(badgeShown());
    }

    private static String post(String url, String body) throws Exception
    {
        // With output enabled the connection sends a POST of the body; readAll reads the reply
        // page as text.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        return WebServiceStub.readAll(connection.getInputStream());
    }
}
