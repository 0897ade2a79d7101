/*
 * Carries one completed store purchase as an immutable SKU, order id and token; PurchaseActivity
 * sends all three to the server and later hands the object back to Billing for consumption.
 */
package com.evravio.magicplan.billing;

/**
 * A paid purchase of the store: the SKU, the store's order id and the purchase token that the
 * server checks with the store.
 */
public class Purchase
{
	private final String mSku;
	private final String mOrderId;
	private final String mToken;

	Purchase(String sku, String orderId, String token)
	{
		mSku = sku;
		mOrderId = orderId;
		mToken = token;
	}

	public String getSku()
	{
		return mSku;
	}

	public String getOrderId()
	{
		return mOrderId;
	}

	public String getToken()
	{
		return mToken;
	}
}
