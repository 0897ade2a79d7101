/*
 * Runs one request per execute: doInBackground opens a connection with the request's URI and
 * method, reads the body as UTF-8 text and hands it to parse, returning any failure instead of
 * throwing. onPostExecute then routes the result to a callback on the main thread.
 */
package com.evravio.magicplan.sdk.network;

import android.os.AsyncTask;

import com.evravio.magicplan.sdk.util.Utils;

import org.apache.http.client.methods.HttpUriRequest;

import java.net.HttpURLConnection;

/**
 * Sends one HTTP request in the background; the callbacks get the reply's text, or what failed.
 */
public class NetworkTask extends AsyncTask<HttpUriRequest, Void, Object>
{
    public interface NetworkTaskCallbacks
    {
        void onSuccess(Object response);

        void onError(Throwable e);
    }

    private final NetworkTaskCallbacks mCallbacks;

    public NetworkTask(NetworkTaskCallbacks callbacks)
    {
        mCallbacks = callbacks;
    }

    @Override
    protected Object doInBackground(HttpUriRequest... requests)
    {
        HttpURLConnection connection = null;
        try {
            // Only the URI and method are taken from the request; its headers and entity are not
            // copied to the connection.
            connection = (HttpURLConnection) requests[0].getURI().toURL().openConnection();
            connection.setRequestMethod(requests[0].getMethod());
            // Any status but 200, even another 2xx, becomes an error such as "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            return parse(new String(Utils.InputStreamToByteArray(connection.getInputStream()), "UTF-8"));
        } catch (Throwable e) {
            // Errors travel as the task's result; onPostExecute tells them apart by type.
            return e;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** What the callbacks get from the reply's text. */
    protected Object parse(String text) throws Exception
    {
        return text;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // A parse result that is itself a Throwable also goes to onError.
        if (result instanceof Throwable) {
            mCallbacks.onError((Throwable) result);
        } else {
            mCallbacks.onSuccess(result);
        }
    }
}
