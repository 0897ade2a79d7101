/*
 * Builds GET requests for cloud functions. Callers register app-wide pairs once, create one
 * request per function, add its own pairs with put, then turn it into an HttpGet. Each new request
 * starts with a copy of the generic pairs present when it is created.
 */
package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the cloud functions, sent as a GET to the web service's URL followed by the
 * function name; holds the pairs sent with every one of them.
 */
public class CloudRequest
{
    /**
     * Shared by every request on every thread, so all access locks on the list itself.
     */
    private static final List<BasicNameValuePair> sGenericParameters = new ArrayList<BasicNameValuePair>();

    private final String mFunction;
    private final List<BasicNameValuePair> mParameters = new ArrayList<BasicNameValuePair>();

    public static void addGenericNameValuePair(BasicNameValuePair pair)
    {
        synchronized (sGenericParameters) {
            sGenericParameters.add(pair);
        }
    }

    private CloudRequest(String function)
    {
        mFunction = function;
        // A pair added later with addGenericNameValuePair reaches only requests created after it.
        synchronized (sGenericParameters) {
            mParameters.addAll(sGenericParameters);
        }
    }

    public static CloudRequest createWithFunction(String function)
    {
        return new CloudRequest(function);
    }

    public void put(String key, String value)
    {
        mParameters.add(new BasicNameValuePair(key, value));
    }

    public HttpGet toHttpGet()
    {
        // Pairs are form-encoded in order, generic ones first: for function "getx" and put("q", "a
        // b") alone, the URL ends in "getx?q=a+b".
        return new HttpGet(BaseWebServiceRequest.sServiceUrl + mFunction + "?" + URLEncodedUtils.format(mParameters, "UTF-8"));
    }
}
