package com.evravio.magicplan.sdk.network;

import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Runs one HTTP request off the UI thread and hands the parsed reply, or what went wrong, to the
 * callbacks on the UI thread. A cancelled task calls neither.
 */
public abstract class NetworkTask extends AsyncTask<HttpUriRequest, Void, Object>
{
    public interface NetworkTaskCallbacks
    {
        void onSuccess(Object response);

        void onError(Throwable e);
    }

    private final NetworkTaskCallbacks mCallbacks;
    private Throwable mError;

    protected NetworkTask(NetworkTaskCallbacks callbacks)
    {
        mCallbacks = callbacks;
    }

    /**
     * The reply's body as the caller wants it.
     */
    protected abstract Object parse(byte[] body) throws Exception;

    @Override
    protected Object doInBackground(HttpUriRequest... requests)
    {
        try {
            HttpResponse response = new DefaultHttpClient().execute(requests[0]);
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new IOException("HTTP " + response.getStatusLine());
            }
            return parse(EntityUtils.toByteArray(response.getEntity()));
        } catch (Exception e) {
            mError = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (mError != null) {
            mCallbacks.onError(mError);
        } else {
            mCallbacks.onSuccess(result);
        }
    }
}
