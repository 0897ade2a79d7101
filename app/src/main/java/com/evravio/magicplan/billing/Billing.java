/*
 * Keeps one Billing per process, built on the application context, that wraps an IabHelper.
 * getSKUwithKey turns product keys into store SKUs, and inventory, purchase and consume requests
 * go straight to the helper, which answers on its listeners. lastInventory is a plain field where
 * callers keep the last inventory.
 */
package com.evravio.magicplan.billing;

import android.content.Context;

import com.evravio.magicplan.sdk.util.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the in-app store, made once per process: the store's inventory of the products' SKUs,
 * buying a product and consuming its purchase.
 */
public class Billing
{
    public interface Listener
    {
        void onBillingReady(Billing billing);
    }

    private static Billing sInstance;

    private final IabHelper mHelper;
    private final String mPackageName;

    /** The inventory that the purchase options read last. */
    public Inventory lastInventory;

    private Billing(Context context)
    {
        mHelper = new IabHelper(context);
        mPackageName = context.getPackageName();
    }

    public static synchronized Billing getInstance(Context context)
    {
        if (sInstance == null) {
            // The application context keeps the process-wide instance from holding an activity.
            sInstance = new Billing(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The listener, when given, gets the instance once it is ready.
     */
    public static void getInstanceAsync(Context context, Listener listener)
    {
        // The listener is called at once, on the caller's thread, before this method returns.
        Billing billing = getInstance(context);
        if (listener != null) {
            listener.onBillingReady(billing);
        }
    }

    /** The store's SKU of a product: the app's package name and the product's key. */
    public String getSKUwithKey(String productKey)
    {
        // For package "p" and key "k", the SKU is "p.k".
        return mPackageName + "." + productKey;
    }

    /** Asks the store for the SKUs of every product. */
    public void getInventoryAsync(IabHelper.QueryInventoryFinishedListener listener)
    {
        List<String> skus = new ArrayList<String>();
        // All six product keys go into one query.
        for (String key : new String[] { Product.KEY_EXPORT1(), Product.KEY_EXPORT10(), Product.KEY_UNLIMITED(),
                Product.KEY_YEAR_UNLIMITED(), Product.KEY_BUSINESS_UNLIMITED(), Product.KEY_BUSINESS_YEAR_UNLIMITED() }) {
            skus.add(getSKUwithKey(key));
        }
        // The inventory holds only the SKUs for which the store answers with a price.
        mHelper.queryInventoryAsync(skus, listener);
    }

    public void purchase(String productKey, IabHelper.OnIabPurchaseFinishedListener listener)
    {
        mHelper.launchPurchaseFlow(getSKUwithKey(productKey), listener);
    }

    /** Once the server holds a purchase, the store may sell the product again. */
    public void consume(Purchase purchase)
    {
        mHelper.consumeAsync(purchase);
    }
}
