/*
 * Decodes images downsampled to about a requested box in two passes: bounds only, then pixels.
 * When the image is larger, the box is first shrunk to the image's aspect ratio.
 * calculateInSampleSize then picks the sampling factor.
 */
package com.evravio.magicplan.sdk.util.s3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapUtils {

  public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight){

    // A missing file returns null without decoding.
    if(!new File(filename).exists()){
      return null;
    }

    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filename, options);

    // For 4000x3000 into 1000x1000, ratio = max(4, 3) = 4, giving a target of 1000x750.
    final double ratio = Math.max((float)options.outWidth / reqWidth, (float)options.outHeight / reqHeight);

    if(ratio > 1){
      reqWidth = (int)(options.outWidth / ratio);
      reqHeight = (int)(options.outHeight / ratio);
    }

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(filename, options);
  }

  public static Bitmap decodeSampledBitmapFromByteArray(byte[] image, int reqWidth, int reqHeight){

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(image, 0, image.length, options);

    // The array must be non-null; there is no existence check here.
    final double ratio = Math.max((float)options.outWidth / reqWidth, (float)options.outHeight / reqHeight);
    if(ratio > 1){
      reqWidth = (int)(options.outWidth / ratio);
      reqHeight = (int)(options.outHeight / ratio);
    }


    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeByteArray(image, 0, image.length, options);
  }

  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){

    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // An image already within the request decodes at full size with 1.
    if(height > reqHeight || width > reqWidth){

      final int heightRatio = Math.round((float) height	/ (float) reqHeight);
      final int widthRatio = Math.round((float) width	/ (float) reqWidth);

      // The smaller ratio keeps at least one side at or above the request. For 4000x3000 to
      // 1000x750 both ratios are 4.
      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

      final float totalPixels = width * height;
      final float totalReqPixelsCap = reqWidth * reqHeight * 2;

      // The factor grows until the pixel count is at most twice the requested area: 12,000,000/16
      // = 750,000 ≤ 1,500,000 keeps 4. The decoder rounds non-power-of-two factors down to a power
      // of two.
      while(totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
        inSampleSize++;
    }

    return inSampleSize;
  }
}
