/*
 * Downloads an object through the parent task, then decodes it on the background thread into a
 * bitmap bounded by maxWidth and maxHeight. The Bitmap, or the parent's Exception, reaches the
 * callback on the UI thread. Parameters are bucket then key.
 */
package com.evravio.magicplan.sdk.util.s3;

import android.graphics.Bitmap;
import android.util.Log;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.util.ByteArrayWrapper;

public class S3GetImageTask extends S3GetObjectTask {

  public final static String TAG = S3GetImageTask.class.getSimpleName();

  private int maxWidth;
  private int maxHeight;

  public S3GetImageTask(int maxWidth, int maxHeight, S3CallBack callBack) {
    super(callBack);
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.callBack = callBack;
  }

  @Override
  protected Object doInBackground(String... bucketAndKey) {
    ByteArrayWrapper wrapper;
    // The parent returns either a ByteArrayWrapper or its last Exception, which is returned as the
    // error.
    Object result = super.doInBackground(bucketAndKey);
    if(!(result instanceof ByteArrayWrapper)){
      if (MPApplication.GetInstance().isDebug()) {
        Log.e(TAG, "Could not get: " + bucketAndKey[0]);
      }
      return result;
    }
    wrapper = (ByteArrayWrapper) result;
    // If the bytes do not decode, this returns null; null fails the Bitmap check below, so onError
    // receives null.
    return BitmapUtils.decodeSampledBitmapFromByteArray(wrapper.bytes, maxWidth, maxHeight);
  }

  @Override
  protected void onPostExecute(Object result) {
    if(result instanceof Bitmap) {
      callBack.onSuccess((Bitmap)result);
    }
    else {
      // Anything that is not a Bitmap is treated as the parent's exception.
      callBack.onError((Exception)result);
    }
  }
}
