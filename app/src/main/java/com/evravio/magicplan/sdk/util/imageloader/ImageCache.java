/*
 * Wraps a directory, built from a path string, that ImageFetcher.addImageCache then uses instead
 * of the app's cache folder for downloaded image files.
 */
package com.evravio.magicplan.sdk.util.imageloader;

import android.content.Context;

import java.io.File;

/**
 * The disk cache of the images that an ImageFetcher downloads.
 */
public class ImageCache
{
    public static class ImageCacheParams
    {
        final File mDiskCacheDir;

        public ImageCacheParams(Context context, String diskCacheDirPath)
        {
            mDiskCacheDir = new File(diskCacheDirPath);
        }
    }
}
