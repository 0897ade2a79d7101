/*
 * Maps each SKU to the price the store quoted for it; the package fills the map through
 * addSkuDetails, and callers look prices up by SKU, getting null for any SKU never added.
 */
package com.evravio.magicplan.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What the store sells of the SKUs it was asked about, with their prices.
 */
public class Inventory
{
	public static class SkuDetails
	{
		private final String mPrice;

		SkuDetails(String price)
		{
			mPrice = price;
		}

		/** The price as the store shows it, currency included. */
		public String getPrice()
		{
			return mPrice;
		}
	}

	private final Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();

	/** Null when the store doesn't sell the SKU. */
	public SkuDetails getSkuDetails(String sku)
	{
		return mSkuMap.get(sku);
	}

	void addSkuDetails(String sku, String price)
	{
		// A SKU added twice keeps only its latest price.
		mSkuMap.put(sku, new SkuDetails(price));
	}
}
