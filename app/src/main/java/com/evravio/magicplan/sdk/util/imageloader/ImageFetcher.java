/*
 * Downloads a URL's image on an AsyncTask into a file of the cache folder, decodes that file and
 * sets the bitmap on the view back on the main thread. A file already present is decoded without
 * network access. The folder starts as the context's cache directory until addImageCache replaces
 * it; loadImage reads it when called, so only later calls use the new folder.
 */
package com.evravio.magicplan.sdk.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.s3.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows images of a URL in image views: each image is downloaded once, in the background, into the
 * disk cache given to addImageCache, and decoded at about the size given to the constructor (a
 * size of 0 keeps the image's own size). An image that can't be had leaves the view unchanged.
 */
public class ImageFetcher
{
    private final int mWidth;
    private final int mHeight;
    private File mCacheDir;

    public ImageFetcher(Context context, int width, int height)
    {
        mWidth = width;
        mHeight = height;
        mCacheDir = context.getCacheDir();
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams)
    {
        mCacheDir = cacheParams.mDiskCacheDir;
    }

    public void loadImage(final String url, final ImageView imageView)
    {
        // The name is the hex of the URL's hash: a hash of 255 gives image-ff, and a negative hash
        // prints as eight hex digits because toHexString treats the int as unsigned.
        final File file = new File(mCacheDir, "image-" + Integer.toHexString(url.hashCode()));
        new AsyncTask<Void, Void, Bitmap>()
        {
            @Override
            protected Bitmap doInBackground(Void... params)
            {
                if (!file.exists()) {
                    try {
                        InputStream in = new URL(url).openStream();
                        byte[] data = Utils.InputStreamToByteArray(in);
                        in.close();
                        FileOutputStream out = new FileOutputStream(file);
                        out.write(data);
                        out.close();
                    } catch (IOException e) {
                        Utils.Log.w("image " + url + ": " + e);
                        // Deleting the partial file lets the next call for this URL download again
                        // instead of decoding a broken file.
                        file.delete();
                        return null;
                    }
                }
                // Sampling needs both sizes above 0; with either at 0 the full-size image is
                // decoded, and BitmapFactory gives null for a file it can't decode.
                return mWidth > 0 && mHeight > 0 ? BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), mWidth, mHeight) : BitmapFactory.decodeFile(file.getPath());
            }

            @Override
            protected void onPostExecute(Bitmap bitmap)
            {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
