/*
 * Builds a form-encoded POST to a web service and returns the reply body as text. A caller sets
 * the function or a full URL, adds parameters with put, and may copy in the shared generic pairs.
 * It then calls getRawWebServiceResponse, which opens the connection, writes the encoded body and
 * reads the reply on the calling thread. Generic pairs live in one static list shared by all
 * requests, and every access locks on that list.
 */
package com.evravio.magicplan.sdk.util;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A call to the web service: a function name and form parameters, POSTed to the service URL; the
 * reply is the raw response text.
 */
public class BaseWebServiceRequest implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Where the web service answers; requests go to this URL followed by the function name. */
    public static String sServiceUrl = "http://localhost:8080/ws/";

    private static final int TIMEOUT_MS = 15000;
    /**
     * Shared by every instance; adding and copying both lock on this list, so pairs can be added
     * from one thread while another request copies them.
     */
    private static final List<BasicNameValuePair> sGenericParameters = new ArrayList<BasicNameValuePair>();

    /**
     * Kept as ordered key/value arrays rather than a map, so the body keeps insertion order and a
     * key put twice is sent twice.
     */
    private final ArrayList<String[]> mParameters = new ArrayList<String[]>();
    private String mFunction;
    private String mUrl;

    /**
     * Pairs sent with every request built after this call.
     */
    public static void addGenericNameValuePair(BasicNameValuePair pair)
    {
        synchronized (sGenericParameters) {
            sGenericParameters.add(pair);
        }
    }

    public BaseWebServiceRequest()
    {
    }

    /**
     * Copies the shared pairs into this request at the moment of the call; pairs registered
     * afterwards do not reach a request that has already called this.
     */
    public void addGenericParameters()
    {
        synchronized (sGenericParameters) {
            for (BasicNameValuePair pair : sGenericParameters) {
                put(pair.getName(), pair.getValue());
            }
        }
    }

    public void setFunction(String function)
    {
        mFunction = function;
    }

    public void setUrl(String url)
    {
        mUrl = url;
    }

    public void put(String key, String value)
    {
        // A null value is sent as an empty string, so put("note", null) yields note= in the body.
        mParameters.add(new String[] { key, value == null ? "" : value });
    }

    public void put(String key, int value)
    {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value)
    {
        put(key, String.valueOf(value));
    }

    /**
     * Null when the service can't be reached or does not answer with HTTP 200.
     */
    public String getRawWebServiceResponse()
    {
        HttpURLConnection connection = null;
        try {
            // A URL given to setUrl takes precedence over sServiceUrl followed by the function
            // name.
            String url = mUrl != null ? mUrl : sServiceUrl + mFunction;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = encodeParameters().getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any status other than 200, including other 2xx codes, yields null just as a network
            // failure does, so callers cannot tell the two apart.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new String(Utils.InputStreamToByteArray(connection.getInputStream()), "UTF-8");
        } catch (IOException e) {
            Utils.Log.w("web service " + mFunction + ": " + e);
            return null;
        } finally {
            // Runs on every path, including the early null return and the caught exception.
            if (connection != null) connection.disconnect();
        }
    }

    private String encodeParameters() throws IOException
    {
        StringBuilder s = new StringBuilder();
        for (String[] parameter : mParameters) {
            if (s.length() > 0) s.append('&');
            // Key and value are both URL-encoded as UTF-8, so a space becomes + and & becomes %26,
            // and no value can break the pair separators.
            s.append(URLEncoder.encode(parameter[0], "UTF-8")).append('=').append(URLEncoder.encode(parameter[1], "UTF-8"));
        }
        return s.toString();
    }
}
