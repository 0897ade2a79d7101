/*
 * Fetches bucketAndKey[0] and bucketAndKey[1] through the shared S3 client on a background thread,
 * with up to S3.MAX_RETRIES attempts. The result, a ByteArrayWrapper or the last exception, goes
 * to the callback on the UI thread.
 */
package com.evravio.magicplan.sdk.util.s3;

import android.os.AsyncTask;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.S3Object;
import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.util.ByteArrayWrapper;
import com.evravio.magicplan.sdk.util.Utils;

public class S3GetObjectTask extends AsyncTask<String, Integer, Object> {

    protected S3CallBack callBack;

    public S3GetObjectTask(S3CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Object doInBackground(String... bucketAndKey) {
        Object result = null;
        // Counts attempts from 1 to MAX_RETRIES with no pause between them; the do-while always
        // makes at least one.
        int retry = 1;
        do {
            try {
                AmazonS3Client s3 = S3.getClient();
                S3Object object = s3.getObject(bucketAndKey[0], bucketAndKey[1]);
                // The whole object is read into memory.
                byte[] bytes = Utils.InputStreamToByteArray(object.getObjectContent());
                result = new ByteArrayWrapper(bytes);
                break;
            } catch (Exception e) {
                if (MPApplication.GetInstance().isDebug()) {
                    e.printStackTrace();
                }
                // Only the last failure is kept; a success breaks out before it can be
                // overwritten.
                result = e;
            }
            retry++;
        } while (retry <= S3.MAX_RETRIES);

        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof ByteArrayWrapper) {
            callBack.onSuccess((ByteArrayWrapper) result);
        } else {
            // Result is never null here, since each attempt sets it.
            callBack.onError((Exception) result);
        }
    }
}
