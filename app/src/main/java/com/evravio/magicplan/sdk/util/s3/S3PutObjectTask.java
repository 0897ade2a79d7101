/*
 * Uploads requests[0] through the shared S3 client with up to S3.MAX_RETRIES attempts; any further
 * requests are ignored. Success needs a result with a non-empty ETag. On the UI thread an
 * analytics event records success or error, then the callback gets the result or the last
 * exception.
 */
package com.evravio.magicplan.sdk.util.s3;

import android.os.AsyncTask;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.evravio.magicplan.sdk.util.Analytics;

public class S3PutObjectTask extends AsyncTask<PutObjectRequest, Integer, Object> {

    protected S3CallBack callBack;

    public S3PutObjectTask(S3CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Object doInBackground(PutObjectRequest... requests) {
        Object result = null;
        int retry = 1;
        do {
            try {
                AmazonS3Client s3 = S3.getClient();
                result = s3.putObject(requests[0]);
                // A response with a null or empty ETag counts as a failed attempt and is retried.
                if (result != null && ((PutObjectResult) result).getETag() != null && !((PutObjectResult) result).getETag().isEmpty()) {
                    break;
                } else {
                    // A plain Exception without a message; if the last attempt ends here, the
                    // callback receives it.
                    throw new Exception();
                }
            } catch (Exception e) {
                // A failure overwrites any earlier result, so the final type alone decides
                // success.
                result = e;
            }
            retry++;
        } while (retry <= S3.MAX_RETRIES);

        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof PutObjectResult) {
            // The event is logged before the callback runs.
            Analytics.logEvent("S3AddFile", "result", "success");
            callBack.onSuccess((PutObjectResult) result);
        } else {
            Analytics.logEvent("S3AddFile", "result", "error");
            callBack.onError((Exception) result);
        }
    }
}
