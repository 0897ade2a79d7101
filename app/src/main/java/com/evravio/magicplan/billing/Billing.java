package com.evravio.magicplan.billing;

import android.content.Context;

/**
 * Access to the in-app store, made once per process.
 */
public class Billing
{
    public interface Listener
    {
        void onBillingReady(Billing billing);
    }

    private static Billing sInstance;

    private Billing(Context context)
    {
    }

    public static synchronized Billing getInstance(Context context)
    {
        if (sInstance == null) {
            sInstance = new Billing(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The listener, when given, gets the instance once it is ready.
     */
    public static void getInstanceAsync(Context context, Listener listener)
    {
        Billing billing = getInstance(context);
        if (listener != null) {
            listener.onBillingReady(billing);
        }
    }
}
