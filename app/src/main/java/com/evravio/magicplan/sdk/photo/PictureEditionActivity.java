/*
 * Builds its layout in code: the picture fills the space above a row of three equal buttons, each
 * forwarding to a handler. Once layout gives the picture a size, onPictureDimensionsKnown runs a
 * single time so subclasses know the pixel size to load at, and getImageLoader sizes its loader
 * from the same view on first use.
 */
package com.evravio.magicplan.sdk.photo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evravio.magicplan.sdk.base.BasePhotoActivity;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.imageloader.ImageLoader;

/**
 * Screen that shows one picture with three actions: replace it (camera or gallery, through
 * BasePhotoActivity), delete it and export it. Subclasses load the picture once its view has a
 * size (onPictureDimensionsKnown) and do the delete and export.
 */
public abstract class PictureEditionActivity extends BasePhotoActivity {

	/** The intent's extras, never null. */
	protected Bundle extras;
	protected ImageView picture;

	private ImageLoader mImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses read extras without a null check; a launch with no extras gets an empty
		// bundle.
		extras = (getIntent().getExtras() != null) ? getIntent().getExtras() : new Bundle();

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);

		picture = new ImageView(this);
		picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Height 0 with weight 1 lets the picture take all the height the button row leaves.
		layout.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout buttons = new LinearLayout(this);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 and weight 1 on each button split the row into three equal parts.
		buttons.addView(createButton(android.R.drawable.ic_menu_camera, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRequestPhoto(v);
			}
		}), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(createButton(android.R.drawable.ic_menu_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDelete(v);
			}
		}), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(createButton(android.R.drawable.ic_menu_share, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onExport(v);
			}
		}), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);

		setContentView(layout);

		picture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Reported once, on the first layout pass that gives the view a size.
				if (picture.getWidth() > 0 && picture.getHeight() > 0) {
					// Removed before the callback, so a relayout caused by the subclass loading
					// the picture cannot call it again.
					picture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					onPictureDimensionsKnown(picture.getWidth(), picture.getHeight());
				}
			}
		});
	}

	/**
	 * Only the icon and the listener are set; the button keeps the platform's default look.
	 */
	private ImageButton createButton(int iconResId, View.OnClickListener listener) {
		ImageButton button = new ImageButton(this);
		button.setImageResource(iconResId);
		button.setOnClickListener(listener);
		return button;
	}

	/**
	 * Loads at the size of the picture view, or of the screen before the view has one.
	 */
	public ImageLoader getImageLoader() {
		// Built once and then kept: first called before layout on a 1080 × 1920 screen, it stays
		// sized 1080 × 1920 even after the view gets a smaller size.
		if (mImageLoader == null) {
			int width = (picture.getWidth() > 0) ? picture.getWidth() : DisplayInfo.getScreenWidth();
			int height = (picture.getHeight() > 0) ? picture.getHeight() : DisplayInfo.getScreenHeight();
			mImageLoader = new ImageLoader(this, width, height);
		}
		return mImageLoader;
	}

	/**
	 * Called once the picture view has its size.
	 */
	public abstract void onPictureDimensionsKnown(int width, int height);

	public abstract void onDelete(View v);

	public abstract void onExport(View v);
}
