package com.evravio.magicplan.sdk.util;

/**
 * A product of the store as the native session lists it (Session.getProducts).
 */
public class Product
{
    private String mPrice;
    private String mCurrency;

    public Product(String price, String currency)
    {
        mPrice = price;
        mCurrency = currency;
    }

    public String getProductPrice()
    {
        return mPrice;
    }

    public String getProductCurrency()
    {
        return mCurrency;
    }
}
