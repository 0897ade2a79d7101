/*
 * send binds the store service for each Request and, once connected, runs the request's run on an
 * AsyncTask with a fresh data parcel. run writes its arguments, transacts through call and reads
 * the reply into the request's own fields. onPostExecute then unbinds and calls done, which hands
 * the result to the listener on the UI thread. Every request starts with an error result, so a
 * store that can't be bound or reached still ends in done with a failure.
 */
package com.evravio.magicplan.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.evravio.magicplan.sdk.util.Utils;

import java.util.List;

/**
 * The app's side of the store's in-app billing service. Each request binds the service, asks it on
 * a worker thread (the prices of SKUs, buying a SKU, consuming a purchase), unbinds and hands the
 * answer to its listener on the UI thread. The service answers on its binder, one transaction a
 * request, with the fields written and read below in order.
 */
public class IabHelper
{
	static final String STORE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	static final String STORE_PACKAGE = "com.android.vending";

	// SKUs -> result, prices (null where the store doesn't sell the SKU)
	static final int TRANSACTION_GET_PRICES = 1;
	// SKU -> result, then the order id and the purchase token when paid
	static final int TRANSACTION_BUY = 2;
	// purchase token -> result
	static final int TRANSACTION_CONSUME = 3;

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/** One request: run with the store's binder on a worker thread, then done on the UI thread. */
	private static abstract class Request
	{
		/**
		 * Stays in place when the service isn't bound, its binder is null, or the transaction
		 * throws.
		 */
		IabResult mResult = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "The store can't be reached");

		abstract Parcel run(IBinder store, Parcel data) throws RemoteException;

		abstract void done();
	}

	private final Context mContext;

	public IabHelper(Context context)
	{
		mContext = context.getApplicationContext();
	}

	public void queryInventoryAsync(final List<String> skus, final QueryInventoryFinishedListener listener)
	{
		send(new Request()
		{
			private Inventory mInventory;

			@Override
			Parcel run(IBinder store, Parcel data) throws RemoteException
			{
				data.writeStringList(skus);
				// The reply holds the result code first and then, on success, a string list of
				// prices in the order of the SKUs sent.
				Parcel reply = call(store, TRANSACTION_GET_PRICES, data);
				mResult = new IabResult(reply.readInt(), null);
				if (mResult.isSuccess()) {
					List<String> prices = reply.createStringArrayList();
					mInventory = new Inventory();
					// Prices pair with SKUs by index, and a null price leaves its SKU out: SKUs
					// [a, b] with prices [p, null] give an inventory with only a.
					for (int i = 0; i < skus.size(); i++) {
						if (prices.get(i) != null) {
							mInventory.addSkuDetails(skus.get(i), prices.get(i));
						}
					}
				}
				return reply;
			}

			@Override
			void done()
			{
				// On failure, the inventory is null.
				listener.onQueryInventoryFinished(mResult, mInventory);
			}
		});
	}

	public void launchPurchaseFlow(final String sku, final OnIabPurchaseFinishedListener listener)
	{
		send(new Request()
		{
			private Purchase mPurchase;

			@Override
			Parcel run(IBinder store, Parcel data) throws RemoteException
			{
				data.writeString(sku);
				Parcel reply = call(store, TRANSACTION_BUY, data);
				mResult = new IabResult(reply.readInt(), null);
				if (mResult.isSuccess()) {
					// The order id and then the purchase token are read, in that order.
					mPurchase = new Purchase(sku, reply.readString(), reply.readString());
				}
				return reply;
			}

			@Override
			void done()
			{
				listener.onIabPurchaseFinished(mResult, mPurchase);
			}
		});
	}

	public void consumeAsync(final Purchase purchase)
	{
		send(new Request()
		{
			@Override
			Parcel run(IBinder store, Parcel data) throws RemoteException
			{
				data.writeString(purchase.getToken());
				Parcel reply = call(store, TRANSACTION_CONSUME, data);
				mResult = new IabResult(reply.readInt(), null);
				return reply;
			}

			@Override
			void done()
			{
				// consumeAsync takes no listener, so a failure is only logged.
				if (mResult.isFailure()) {
					Utils.Log.e("consume " + purchase.getSku() + ": " + mResult.getMessage());
				}
			}
		});
	}

	private static Parcel call(IBinder store, int code, Parcel data) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		store.transact(code, data, reply, 0);
		// Rewinds the reply so that run reads it from its first field.
		reply.setDataPosition(0);
		return reply;
	}

	/** A store that can't be bound leaves the request's error result. */
	private void send(final Request request)
	{
		ServiceConnection connection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, final IBinder service)
			{
				final ServiceConnection connection = this;
				new AsyncTask<Void, Void, Void>()
				{
					@Override
					protected Void doInBackground(Void... params)
					{
						if (service != null) {
							Parcel data = Parcel.obtain();
							try {
								// The reply is recycled as soon as run returns, so run must read
								// everything it needs from it first.
								request.run(service, data).recycle();
							} catch (RemoteException e) {
								Utils.Log.e("store: " + e);
							}
							data.recycle();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result)
					{
						// Unbinds before done, so each request holds the binding only while it
						// runs.
						mContext.unbindService(connection);
						request.done();
					}
				}.execute();
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
			}
		};
		if (!mContext.bindService(new Intent(STORE_ACTION).setPackage(STORE_PACKAGE), connection, Context.BIND_AUTO_CREATE)) {
			// Binding failed, so no connection callback will come, and done runs at once with the
			// default error result.
			request.done();
		}
	}
}
