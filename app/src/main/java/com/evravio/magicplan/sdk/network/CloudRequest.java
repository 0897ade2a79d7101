package com.evravio.magicplan.sdk.network;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the cloud functions; holds the pairs sent with every one of them.
 */
public class CloudRequest
{
    private static final List<BasicNameValuePair> sGenericParameters = new ArrayList<BasicNameValuePair>();

    public static void addGenericNameValuePair(BasicNameValuePair pair)
    {
        synchronized (sGenericParameters) {
            sGenericParameters.add(pair);
        }
    }
}
