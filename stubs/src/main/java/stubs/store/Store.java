package stubs.store;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app store's in-app billing service (a service of the store app, which can't be
 * had). The app binds it with ACTION in PACKAGE and talks to it over the binder, one transaction
 * each for the prices of SKUs, a purchase and consuming a purchase. It sells the SKUs listed here
 * at their listed price, and answers unpaid: nothing is owned and a purchase ends cancelled by the
 * buyer, unless a test's own call pays the next purchase. The app's server asks it whether a
 * purchase token is owned.
 */
public class Store extends Binder
{
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    /** The transactions; their data and reply fields, in order. */
    public static final int GET_PRICES = 1;   // SKUs -> result, prices (null for a SKU not listed)
    public static final int BUY = 2;          // SKU -> result, then order id and purchase token if OK
    public static final int CONSUME = 3;      // purchase token -> result

    public static final int OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;

    private final Map<String, String> mListing = new HashMap<String, String>();
    private final Map<String, String> mOwned = new HashMap<String, String>();   // token -> SKU
    private boolean mPayNext;
    private int mOrders;

    /** The store's listing, as the seller sets it: the SKU is sold at this price. */
    public synchronized void list(String sku, String price)
    {
        mListing.put(sku, price);
    }

    /** A test's own call: the next purchase is paid. */
    public synchronized void payNextPurchase()
    {
        mPayNext = true;
    }

    /** Whether the purchase token is a paid purchase of the SKU, not yet consumed. */
    public synchronized boolean owns(String sku, String token)
    {
        return sku != null && sku.equals(mOwned.get(token));
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    {
        if (code == GET_PRICES) {
            List<String> prices = new ArrayList<String>();
            for (String sku : data.createStringArrayList()) {
                prices.add(mListing.get(sku));
            }
            reply.writeInt(OK);
            reply.writeStringList(prices);
        } else if (code == BUY) {
            // The purchase is answered at once over the binder, with no buy intent or buyer's
            // screen in between as the store's billing service has.
            String sku = data.readString();
            // A SKU that is owned and not yet consumed can be bought again here, whereas the
            // store's billing service refuses such a purchase as already owned.
            if (!mListing.containsKey(sku)) {
                reply.writeInt(ITEM_UNAVAILABLE);
            } else if (!mPayNext) {
                reply.writeInt(USER_CANCELED);
            } else {
                mPayNext = false;
                mOrders++;
                String token = "token-" + mOrders + "-" + System.nanoTime();
                mOwned.put(token, sku);
                reply.writeInt(OK);
                reply.writeString("order-" + mOrders);
                reply.writeString(token);
            }
        } else if (code == CONSUME) {
            reply.writeInt(mOwned.remove(data.readString()) != null ? OK : ITEM_NOT_OWNED);
        } else {
            return false;
        }
        return true;
    }
}
