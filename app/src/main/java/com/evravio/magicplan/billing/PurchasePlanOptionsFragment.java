/*
 * Builds the screen where the user picks a product to buy, and hides the standard subscriptions
 * block when the session already has a subscription and the business block in CSI builds. When the
 * device is online it shows a progress indicator and asks Billing for the store inventory. The
 * callback keeps that inventory on the Billing instance, then walks six product keys: it attaches
 * a click listener to each price row, fills the row's price, and dims and disables a row whose
 * product is missing from the session. onClick maps a tapped row back to its product key, or a
 * help button to its tag, and hands it to the host activity. The host is captured in onAttach,
 * which runs before any click can arrive.
 */
package com.evravio.magicplan.billing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.util.Product;
import com.evravio.magicplan.sdk.util.Session;

public class PurchasePlanOptionsFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Contract the host activity must fulfil; onAttach casts the activity to it, so a host that
	 * doesn't implement it fails with a ClassCastException when the fragment attaches.
	 */
	public interface PurchasePlanOptionsInterface {
		void launchHelpFragment(Object tag);
		void onProductChosen(String productKey);
	}
	
	/**
	 * Set in onAttach and used only by onClick to report choices and help requests.
	 */
	private PurchasePlanOptionsInterface purchasePlanOptionsInterface;
	
	// Layout views.
	private ViewGroup planPriceLayout;
	private TextView planTextView;
	private ViewGroup plan10PriceLayout;
	private TextView plan10TextView;
	private ViewGroup monthPriceLayout;
	private TextView monthTextView;
	private ViewGroup yearPriceLayout;
	private TextView yearTextView;
	private ViewGroup businessMonthPriceLayout;
	private TextView businessMonthTextView;
	private ViewGroup businessYearPriceLayout;
	private TextView businessYearTextView;
	private ImageButton plansHelpImageButton;
	private ImageButton subscriptionsHelpImageButton;
	private ImageButton businessSubscriptionsHelpImageButton;
	/**
	 * Containers for whole blocks, kept only so onCreateView can hide them; the rows inside still
	 * get set up either way.
	 */
	private ViewGroup mStandardSubscriptionsLayout;
	private ViewGroup mBusinessSubscriptionsLayout;

	// Android fragment lifecycle.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is not attached to the container here because the fragment manager
		// adds the returned view itself.
		ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_account_plan_purchase_options, container, false);
		
		planTextView = (TextView)mainView.findViewById(R.id.plan_price_text_view);
		planPriceLayout = (ViewGroup)mainView.findViewById(R.id.plan_price_layout);
		plan10TextView = (TextView)mainView.findViewById(R.id.plan10_price_text_view);
		plan10PriceLayout = (ViewGroup)mainView.findViewById(R.id.plan10_price_layout);
		
		plansHelpImageButton = (ImageButton)mainView.findViewById(R.id.plans_help_image_button);
		plansHelpImageButton.setOnClickListener(this);
		// The three help buttons carry tags 1, 2 and 3, and onClick passes the tag on unchanged,
		// so the host can tell which block's help was asked for.
		plansHelpImageButton.setTag(Integer.valueOf(1));
		
		mStandardSubscriptionsLayout = (ViewGroup) mainView.findViewById(R.id.standard_subscriptions_layout);
		monthTextView = (TextView)mainView.findViewById(R.id.month_price_text_view);
		monthPriceLayout = (ViewGroup)mainView.findViewById(R.id.month_price_layout);
		yearTextView = (TextView)mainView.findViewById(R.id.year_price_text_view);
		yearPriceLayout = (ViewGroup)mainView.findViewById(R.id.year_price_layout);
		
		subscriptionsHelpImageButton = (ImageButton)mainView.findViewById(R.id.subscriptions_help_image_button);
		subscriptionsHelpImageButton.setOnClickListener(this);
		subscriptionsHelpImageButton.setTag(Integer.valueOf(2));
		
		mBusinessSubscriptionsLayout = (ViewGroup) mainView.findViewById(R.id.business_subscriptions_layout);
		businessMonthTextView = (TextView)mainView.findViewById(R.id.business_month_price_text_view);
		businessMonthPriceLayout = (ViewGroup)mainView.findViewById(R.id.business_month_price_layout);
		businessYearTextView = (TextView)mainView.findViewById(R.id.business_year_price_text_view);
		businessYearPriceLayout = (ViewGroup)mainView.findViewById(R.id.business_year_price_layout);
		
		businessSubscriptionsHelpImageButton = (ImageButton)mainView.findViewById(R.id.business_subscriptions_help_image_button);
		businessSubscriptionsHelpImageButton.setOnClickListener(this);
		businessSubscriptionsHelpImageButton.setTag(Integer.valueOf(3));
		
		// Hide 'Standard subscriptions' block if user has a subscription.
		if (Session.hasSubscription()) {
			// Only the container is hidden; the month and year rows inside it are still wired and
			// priced by the inventory callback.
			mStandardSubscriptionsLayout.setVisibility(View.GONE);
		}
		
		// Hide 'Business subscriptions' block if this is a CSI build.
		if (MPEnvironment.csiBuild()) {
			mBusinessSubscriptionsLayout.setVisibility(View.GONE);
		} else {
			// Set explicitly in both branches, so the block's visibility never depends on the
			// layout's default.
			mBusinessSubscriptionsLayout.setVisibility(View.VISIBLE);
		}
		
		// Read pricings if we have an Internet connection.
		if (MPEnvironment.isOnline(this.getActivity())) {
			// Read pricing information asynchronously.
			((BaseActivity)getActivity()).showProgress(true);
			// Price rows get their click listeners only inside this callback, so while offline, or
			// before the query returns, tapping a row does nothing and it keeps its layout text.
			// The progress indicator shown just above is turned off at the end of the callback.
			Billing.getInstance(this.getActivity()).getInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
				@Override
				public void onQueryInventoryFinished(IabResult result, Inventory inv) {
					
					// keep the inventory we have just read
					Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).lastInventory = inv;
					
					// Each product below follows the same steps. The listener is attached before
					// the null check, so a missing product's row still has one, but
					// setEnabled(false) keeps the view from delivering the click.
					String productKey = Product.KEY_EXPORT1();
					
					// Set up event listener.
					planPriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
				
					// Show current price.
					Product product = (Product)Session.getProducts().get(productKey);
					// With a null inventory only the first row has been given a listener; the
					// other five stay without listeners and keep their layout text.
					if (inv != null){
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							planPriceLayout.setAlpha(.3f);
							planPriceLayout.setEnabled(false);
						} else {
							// The price string comes from the store's SKU details when the store
							// knows the SKU mapped from the key. Otherwise it falls back to the
							// session's own price and currency, for example price 4.99 and
							// currency EUR giving "4.99 EUR".
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								planTextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());				
							} else {
								planTextView.setText(product.getProductPrice() + " " + product.getProductCurrency()); 
							}
						}
							
						// Get products for plan options.
						productKey = Product.KEY_EXPORT10();
						
						// Set up event listener.
						plan10PriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
					
						// Show current price.
						product = (Product)Session.getProducts().get(productKey);
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							plan10PriceLayout.setAlpha(.3f);
							plan10PriceLayout.setEnabled(false);
						} else {	
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								plan10TextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());				
							} else {
								plan10TextView.setText(product.getProductPrice() + " " + product.getProductCurrency()); 
							}
						}
							
						// get products for subscription options
						
						productKey = Product.KEY_UNLIMITED();
						
						// Set up event listener.
						monthPriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
						
						// Show current price.
						product = (Product)Session.getProducts().get(productKey);
						
						// Subscription rows are filled even when the standard block was hidden
						// earlier, because this code does not check Session.hasSubscription again.
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							monthPriceLayout.setAlpha(.3f);
							monthPriceLayout.setEnabled(false);
						} else {	
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								monthTextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());
							} else {
								monthTextView.setText(product.getProductPrice() + " " + product.getProductCurrency()); 
							}
						}
						
						productKey = Product.KEY_YEAR_UNLIMITED();
						
						// Set up event listener.
						yearPriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
					
						// Show current price.
						product = (Product)Session.getProducts().get(productKey);
						
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							yearPriceLayout.setAlpha(.3f);
							yearPriceLayout.setEnabled(false);
						} else {	
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								yearTextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());
							} else {
								yearTextView.setText(product.getProductPrice() + " " + product.getProductCurrency()); 
							}	
						}
						
						// The business rows are set up the same way in CSI builds too, although
						// their block is hidden there.
						productKey = Product.KEY_BUSINESS_UNLIMITED();
						
						// Set up event listener.
						businessMonthPriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
						
						// Show current price.
						product = (Product)Session.getProducts().get(productKey);
						
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							businessMonthPriceLayout.setAlpha(.3f);
							businessMonthPriceLayout.setEnabled(false);
						} else {
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								businessMonthTextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());
							} else {
								businessMonthTextView.setText(product.getProductPrice() + " " + product.getProductCurrency());
							}
						}
						
						productKey = Product.KEY_BUSINESS_YEAR_UNLIMITED();
						
						// Set up event listener.
						businessYearPriceLayout.setOnClickListener(PurchasePlanOptionsFragment.this);
						
						// Show current price.
						product = (Product)Session.getProducts().get(productKey);
						
						if (product == null) {
							// Dim and disable the option if we don't have the product.
							businessYearPriceLayout.setAlpha(.3f);
							businessYearPriceLayout.setEnabled(false);
						} else {
							if (inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)) != null) {
								businessYearTextView.setText(inv.getSkuDetails(Billing.getInstance(PurchasePlanOptionsFragment.this.getActivity()).getSKUwithKey(productKey)).getPrice());
							} else {
								businessYearTextView.setText(product.getProductPrice() + " " + product.getProductCurrency());
							}
						}
					}
					// The callback can arrive after the fragment has left its activity, when
					// getActivity returns null; the progress indicator is switched off only while
					// it is still attached.
					if (PurchasePlanOptionsFragment.this.getActivity() != null) {
						((BaseActivity)getActivity()).showProgress(false);
					}
				}
			});
		}
		return mainView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast is what enforces the interface contract: the fragment only works inside an
		// activity that implements it.
		purchasePlanOptionsInterface = (PurchasePlanOptionsInterface)activity;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		String productSelected = null;
		// Views are compared by identity with the stored fields, so only the exact row instances
		// bound in onCreateView map to a product.
		if (v == planPriceLayout) {
			productSelected = Product.KEY_EXPORT1();
		} else if (v == plan10PriceLayout) {
			productSelected = Product.KEY_EXPORT10();
		} else if (v == monthPriceLayout) {
			productSelected = Product.KEY_UNLIMITED();
		} else if (v == yearPriceLayout) {
			productSelected = Product.KEY_YEAR_UNLIMITED();
		} else if (v == businessMonthPriceLayout) {
			productSelected = Product.KEY_BUSINESS_UNLIMITED();
		} else if (v == businessYearPriceLayout) {
			productSelected = Product.KEY_BUSINESS_YEAR_UNLIMITED();
		}  else if (v == plansHelpImageButton || v == subscriptionsHelpImageButton || v == businessSubscriptionsHelpImageButton) {
			purchasePlanOptionsInterface.launchHelpFragment(v.getTag());
		}
		
		// Still null for any view that matches none of the branches, in which case nothing is
		// reported.
		if (productSelected != null) {
			purchasePlanOptionsInterface.onProductChosen(productSelected);
		}
	}	
	
	/**
	 * Always returns false.
	 */
	static boolean allowInAppSubscriptions() {
		return false;
	}
}
