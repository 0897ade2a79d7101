/*
 * mHSV, filled from the initial colour in the constructor, is the only state: each slider writes
 * one component into it and refreshes the preview, and OK converts it back with Color.HSVToColor,
 * so any alpha of the initial colour is lost. All views are built in code in onCreate.
 */
package com.evravio.magicplan.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.util.DisplayInfo;

/**
 * Colour picker dialog: a preview and three sliders for hue, saturation and value. OK reports the
 * opaque colour to the listener and closes the dialog.
 */
public class HSVColorPickerDialog extends Dialog {

	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	private final OnColorSelectedListener mListener;
	/**
	 * Hue in 0..360, saturation and value in 0..1, as Color.colorToHSV fills them.
	 */
	private final float[] mHSV = new float[3];
	private View mPreview;

	public HSVColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
		super(context);
		mListener = listener;
		Color.colorToHSV(initialColor, mHSV);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = DisplayInfo.dpToPx(16);
		layout.setPadding(padding, padding, padding, padding);

		mPreview = new View(getContext());
		// Created before the sliders so that updatePreview has a view to colour when a slider
		// moves.
		layout.addView(mPreview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayInfo.dpToPx(48)));

		// Hue in degrees 0..360, saturation and value in percent.
		layout.addView(createSlider(0, 360, 1f));
		layout.addView(createSlider(1, 100, 100f));
		layout.addView(createSlider(2, 100, 100f));

		Button ok = new Button(getContext());
		ok.setText(R.string.OK);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.colorSelected(Color.HSVToColor(mHSV));
				}
				dismiss();
			}
		});
		layout.addView(ok);

		setContentView(layout);
		updatePreview();
	}

	/**
	 * A slider for component index of mHSV, showing that component times scale.
	 */
	private SeekBar createSlider(final int index, int max, final float scale) {
		SeekBar seekBar = new SeekBar(getContext());
		seekBar.setMax(max);
		// Set before the listener is attached, so the rounded start value does not overwrite mHSV;
		// e.g. saturation 0.456 shows as 46 but stays 0.456 until that slider is moved.
		seekBar.setProgress(Math.round(mHSV[index] * scale));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Converts back by dividing: saturation progress 37 becomes 0.37, while hue
				// progress 200 stays 200.
				mHSV[index] = progress / scale;
				updatePreview();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		return seekBar;
	}

	private void updatePreview() {
		// Guards calls made before onCreate has built the preview.
		if (mPreview != null) {
			mPreview.setBackgroundColor(Color.HSVToColor(mHSV));
		}
	}
}
