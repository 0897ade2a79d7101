/*
 * Holds a store product's price and currency as strings, and supplies the fixed key strings under
 * which products are looked up. The keys are methods that return literals, so every caller gets
 * the same string.
 */
package com.evravio.magicplan.sdk.util;

/**
 * A product of the store as the native session lists it (Session.getProducts), keyed by the names
 * that KEY_*() give: the plans (one or ten) and the subscriptions (monthly or yearly, standard or
 * business) that the web service sells.
 */
public class Product
{
    private String mPrice;
    private String mCurrency;

    /**
     * Both values are stored as given, with no parsing or check; a caller that displays the price
     * decides how to combine it with the currency.
     */
    public Product(String price, String currency)
    {
        mPrice = price;
        mCurrency = currency;
    }

    public static String KEY_EXPORT1()
    {
        return "export1";
    }

    public static String KEY_EXPORT10()
    {
        return "export10";
    }

    public static String KEY_UNLIMITED()
    {
        return "unlimited";
    }

    public static String KEY_YEAR_UNLIMITED()
    {
        return "year_unlimited";
    }

    public static String KEY_BUSINESS_UNLIMITED()
    {
        return "business_unlimited";
    }

    public static String KEY_BUSINESS_YEAR_UNLIMITED()
    {
        return "business_year_unlimited";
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
