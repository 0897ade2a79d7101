/*
 * Decodes a local image file on the calling thread at a sampled size and puts it in an ImageView,
 * failing loudly instead of leaving the view as it was.
 */
package com.evravio.magicplan.sdk.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evravio.magicplan.sdk.util.s3.BitmapUtils;

/**
 * Loads image files into image views, decoded at about the size given to the constructor.
 */
public class ImageLoader {

	private final int mWidth;
	private final int mHeight;

	public ImageLoader(Context context, int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	/**
	 * Decodes path on the calling thread. Throws IllegalArgumentException when the file is
	 * missing or is not an image, leaving the view unchanged.
	 */
	public void loadImage(String path, ImageView imageView) {
		// Width and height go straight to the sampled decoder, without the check for 0 that
		// ImageFetcher makes.
		Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(path, mWidth, mHeight);
		if (bitmap == null) {
			throw new IllegalArgumentException("Cannot decode image " + path);
		}
		imageView.setImageBitmap(bitmap);
	}
}
