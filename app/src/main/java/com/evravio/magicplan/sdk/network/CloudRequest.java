package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the cloud functions; holds the pairs sent with every one of them.
 */
public class CloudRequest
{
    private static final List<BasicNameValuePair> sGenericParameters = new ArrayList<BasicNameValuePair>();

    private String mFunction;
    private final List<NameValuePair> mParameters = new ArrayList<NameValuePair>();

    public static void addGenericNameValuePair(BasicNameValuePair pair)
    {
        synchronized (sGenericParameters) {
            sGenericParameters.add(pair);
        }
    }

    public static CloudRequest createWithFunction(String function)
    {
        CloudRequest request = new CloudRequest();
        request.mFunction = function;
        return request;
    }

    public void put(String key, String value)
    {
        mParameters.add(new BasicNameValuePair(key, value));
    }

    /**
     * A GET of the function at the web service's URL, the generic pairs and then the request's
     * own in the query.
     */
    public HttpGet toHttpGet()
    {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        synchronized (sGenericParameters) {
            parameters.addAll(sGenericParameters);
        }
        parameters.addAll(mParameters);
        return new HttpGet(BaseWebServiceRequest.sServiceUrl + mFunction + "?" + URLEncodedUtils.format(parameters, "UTF-8"));
    }
}
