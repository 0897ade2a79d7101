/*
 * Runs the purchase screen as a single FrameLayout that first holds PurchasePlanOptionsFragment,
 * which calls back onProductChosen and launchHelpFragment. A chosen product goes either to
 * Billing's store flow, whose success is reported to the server and then consumed, or to a
 * PurchaseWebviewFragment loaded with PayPal parameters, which calls onPaypalPaymentFinished. Both
 * paths end in finishWithPlanState, which refetches the plan info before returning RESULT_OK to
 * PlanActivationTask. Failures show a message and keep the screen open.
 */
package com.evravio.magicplan.billing;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Product;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Buys the plan of the extra "planId" for PlanActivationTask: the purchase options, then for the
 * chosen product the in-app store when the store sells it (a subscription only when
 * PurchasePlanOptionsFragment.allowInAppSubscriptions()), else the PayPal page. The server is told
 * of a store purchase (iab); PayPal tells it of a payment. The plan's state is then read from the
 * server and the activity finishes.
 */
public class PurchaseActivity extends BaseActivity implements PurchasePlanOptionsFragment.PurchasePlanOptionsInterface,
		PurchaseWebviewFragment.PurchaseWebviewInterface
{
	/**
	 * A framework id reused as the container's id, so fragments can be added and replaced in a
	 * view built in code without a layout file.
	 */
	private static final int CONTAINER_ID = android.R.id.widget_frame;
	/**
	 * Help texts indexed by the tag minus one: tag 1 gives plans, 2 subscriptions, 3 business.
	 */
	private static final int[] HELP = { R.string.PurchaseHelpPlans, R.string.PurchaseHelpSubscriptions, R.string.PurchaseHelpBusiness };
	// The names of the products, in the order of keys().
	private static final int[] NAMES = { R.string.PurchaseOnePlan, R.string.PurchaseTenPlans, R.string.PurchaseMonthly,
			R.string.PurchaseYearly, R.string.PurchaseBusinessMonthly, R.string.PurchaseBusinessYearly };

	private String mPlanId;

	/**
	 * Built on each call; index i here names the product whose title is NAMES[i].
	 */
	private static String[] keys()
	{
		return new String[] { Product.KEY_EXPORT1(), Product.KEY_EXPORT10(), Product.KEY_UNLIMITED(), Product.KEY_YEAR_UNLIMITED(),
				Product.KEY_BUSINESS_UNLIMITED(), Product.KEY_BUSINESS_YEAR_UNLIMITED() };
	}

	@Override
	protected void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);
		// This plan id travels with the store purchase and in PayPal's custom field, and it is the
		// plan refetched before finishing.
		mPlanId = getIntent().getStringExtra("planId");
		FrameLayout container = new FrameLayout(this);
		container.setId(CONTAINER_ID);
		// The action bar overlays the content: the screen starts below it.
		TypedArray bar = obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
		// Falls back to no top padding when the theme has no actionBarSize.
		container.setPadding(0, bar.getDimensionPixelSize(0, 0), 0, 0);
		bar.recycle();
		setContentView(container);
		if (getActionBar() != null) {
			getActionBar().setTitle(R.string.Buy);
		}
		// Only on a fresh start: after a restore the fragment manager already holds the restored
		// fragments, and adding again would stack a second options fragment.
		if (savedState == null) {
			getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, new PurchasePlanOptionsFragment()).commit();
		}
	}

	@Override
	public void launchHelpFragment(Object tag)
	{
		// The tag must be an Integer from 1 to 3; any other value throws when it is cast or
		// indexed.
		AlertDialogFragment.showMessage(this, getString(HELP[(Integer) tag - 1]));
	}

	@Override
	public void onProductChosen(String productKey)
	{
		// Position of the product in keys(), used both for the plan-or-subscription test and to
		// pick its name in NAMES.
		int index = Arrays.asList(keys()).indexOf(productKey);
		Billing billing = Billing.getInstance(this);
		// The first two products are plans, the others subscriptions.
		if (billing.lastInventory != null && billing.lastInventory.getSkuDetails(billing.getSKUwithKey(productKey)) != null
				&& (index < 2 || PurchasePlanOptionsFragment.allowInAppSubscriptions())) {
			// Taken when the last inventory lists this product's SKU and the product is a plan or
			// in-app subscriptions are allowed; e.g. a yearly subscription with subscriptions
			// disallowed goes to PayPal even when the store sells it.
			buyInStore(productKey);
		} else {
			// Used when no inventory has been loaded, the store does not sell the SKU, or a
			// subscription may not be bought in the store.
			payWithPaypal(productKey, getString(NAMES[index]));
		}
	}

	private void buyInStore(String productKey)
	{
		// The progress indicator covers the store's flow and is hidden as soon as the store
		// answers, success or failure.
		showProgress(true);
		Billing.getInstance(this).purchase(productKey, new IabHelper.OnIabPurchaseFinishedListener()
		{
			@Override
			public void onIabPurchaseFinished(IabResult result, final Purchase purchase)
			{
				showProgress(false);
				if (result.isFailure()) {
					// A purchase that the buyer cancels ends here, unpaid.
					if (result.getResponse() != IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
						AlertDialogFragment.showMessage(PurchaseActivity.this, result.getMessage());
					}
					return;
				}
				// Everything the server needs to check the store purchase with the store and
				// credit it to this plan.
				Map<String, String> params = new HashMap<String, String>();
				params.put("plan", mPlanId);
				params.put("sku", purchase.getSku());
				params.put("order", purchase.getOrderId());
				params.put("token", purchase.getToken());
				new Session.WebServiceAsyncTaskForBaseActivity(PurchaseActivity.this)
				{
					@Override
					protected void onPostExecute(WebServiceResponse response)
					{
						super.onPostExecute(response);
						if (response == null || response.status != 0) {
							AlertDialogFragment.showMessage(PurchaseActivity.this, response == null ? getString(R.string.FTPError) : response.message);
							return;
						}
						// Consumed only after the server accepted the purchase; a server failure
						// leaves it unconsumed and the screen open.
						Billing.getInstance(PurchaseActivity.this).consume(purchase);
						finishWithPlanState();
					}
				}.execute(Session.getPurchasePlanRequest(params));
			}
		});
	}

	/** The PayPal page is asked for a payment of the product's price; PayPal then notifies the server. */
	private void payWithPaypal(String productKey, String name)
	{
		// The product table from Session is keyed like keys(); its price and currency are what
		// PayPal is asked to charge.
		Product product = (Product) Session.getProducts().get(productKey);
		Bundle args = new Bundle();
		// Each value is URL-encoded so that spaces, ampersands and the like in names, the e-mail
		// or the URLs cannot break the query; custom carries the e-mail and the plan id separated
		// by a space.
		args.putString("PARAMS", "cmd=_xclick&item_number=" + encode(productKey) + "&item_name=" + encode(name)
				+ "&amount=" + encode(product.getProductPrice()) + "&currency_code=" + encode(product.getProductCurrency())
				+ "&custom=" + encode(Preferences.getEmail() + " " + mPlanId)
				+ "&return=" + encode(BaseWebServiceRequest.sServiceUrl + "floorplans.php")
				+ "&notify_url=" + encode(BaseWebServiceRequest.sServiceUrl + "paypal"));
		PurchaseWebviewFragment fragment = new PurchaseWebviewFragment();
		fragment.setArguments(args);
		FragmentsSlider.replaceFragment(this, fragment, true, true, CONTAINER_ID);
	}

	private static String encode(String value)
	{
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by Java, so this branch is not expected to run; it is
			// rethrown unchecked so encode needs no throws clause.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onPaypalPaymentFinished()
	{
		finishWithPlanState();
	}

	private void finishWithPlanState()
	{
		new Session.WebServiceAsyncTaskForBaseActivity(this)
		{
			@Override
			protected void onPostExecute(WebServiceResponse result)
			{
				super.onPostExecute(result);
				// RESULT_OK is set whatever the refetch returned; PlanActivationTask reads the
				// plan's state from Session, not from this result.
				setResult(RESULT_OK);
				finish();
			}
		}.execute(Session.getGetPlanInfoRequest(mPlanId));
	}
}
