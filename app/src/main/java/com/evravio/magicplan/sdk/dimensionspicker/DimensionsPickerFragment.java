/*
 * Panel built in code from its arguments: an optional field label, a numeric field shown in feet
 * or metres, a laser button, an unlock button when locked, and Cancel and Done. It converts
 * between the displayed unit and metres in both directions. While its view exists it listens on
 * the EventBus for laser readings, which fill the field and are reported at once with withLaser
 * true. Done parses the typed text and reports it with withLaser false. With no listener set, the
 * buttons and readings change nothing outside the panel.
 */
package com.evravio.magicplan.sdk.dimensionspicker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.util.DisplayInfo;

import de.greenrobot.event.EventBus;

/**
 * Panel for entering one distance: the value in the unit of the "setting" argument (metres or
 * feet), Cancel and Done, and an unlock button when the "locked" argument is set. Results go to
 * the OnDimensionsChangeListener, always in metres.
 */
public class DimensionsPickerFragment extends Fragment {

	/**
	 * The exact international foot, used for both display and input conversion.
	 */
	private static final double METERS_PER_FOOT = 0.3048;

	/**
	 * Receives what the user does in the panel. The host removes the panel itself.
	 */
	public interface OnDimensionsChangeListener {
		void onNextDimension(double valueInMeters, Setting setting, boolean withLaser);
		void onFinished(double valueInMeters, Setting setting, boolean withLaser);
		void onDimensionUnlocked();
		void onCancel();
		void onDeleteDimensionConstraint();
	}

	private OnDimensionsChangeListener mListener;
	private Setting mSetting;
	private EditText mValueText;

	public void setOnDimensionsChangeListener(OnDimensionsChangeListener listener) {
		mListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without arguments, the defaults apply: no label, 0 m, unlocked, and the _0_00m setting.
		Bundle args = (getArguments() != null) ? getArguments() : new Bundle();
		Field field = (Field)args.getSerializable("field");
		double valueInMeters = args.getDouble("valueInMeters");
		boolean locked = args.getBoolean("locked");
		mSetting = (Setting)args.getSerializable("setting");
		if (mSetting == null) {
			mSetting = Setting._0_00m;
		}
		// Feet are shown only for the IMPERIAL system. Every other system shows metres.
		boolean imperial = mSetting.system == Setting.System.IMPERIAL;

		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		int padding = DisplayInfo.dpToPx(8);
		layout.setPadding(padding, padding, padding, padding);

		if (field != null) {
			TextView label = new TextView(getActivity());
			label.setText(field.getLabel());
			layout.addView(label);
		}

		LinearLayout valueRow = new LinearLayout(getActivity());
		valueRow.setOrientation(LinearLayout.HORIZONTAL);
		mValueText = new EditText(getActivity());
		mValueText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		double shown = imperial ? valueInMeters / METERS_PER_FOOT : valueInMeters;
		// The value is rounded to three decimals. For example, 2.5 m shown in feet is 8.20209…,
		// which displays as 8.202. A value of 0 leaves the field empty for typing.
		mValueText.setText(valueInMeters != 0 ? String.valueOf(Math.round(shown * 1000) / 1000.0) : "");
		// A locked value disables the field, the laser button and Done, so only Cancel and the
		// unlock button act.
		mValueText.setEnabled(!locked);
		// Weight 1 with width 0 gives the field all the row's space that the other views leave.
		valueRow.addView(mValueText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView unit = new TextView(getActivity());
		unit.setText(imperial ? "ft" : "m");
		valueRow.addView(unit);
		if (locked) {
			ImageButton unlock = new ImageButton(getActivity());
			unlock.setImageResource(android.R.drawable.ic_lock_lock);
			unlock.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// The panel does not unlock itself. The host decides what happens next.
						mListener.onDimensionUnlocked();
					}
				}
			});
			valueRow.addView(unlock);
		}
		// The laser meters: the button shows them, and each reading becomes the value.
		Button laser = new Button(getActivity());
		laser.setText(R.string.Laser);
		laser.setEnabled(!locked);
		laser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LaserManager.show((BaseActivity) getActivity());
			}
		});
		valueRow.addView(laser);
		// Registered with the view and unregistered in onDestroyView, so readings reach the panel
		// only while its view exists.
		EventBus.getDefault().register(this);
		layout.addView(valueRow);

		LinearLayout buttons = new LinearLayout(getActivity());
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancel = new Button(getActivity());
		cancel.setText(R.string.Cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onCancel();
				}
			}
		});
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button done = new Button(getActivity());
		done.setText(R.string.Done);
		done.setEnabled(!locked);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDone();
			}
		});
		buttons.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);

		// Touches on the panel stay in the panel.
		layout.setClickable(true);
		return layout;
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * A laser reading becomes the value, unless the value is locked, and goes to the listener.
	 */
	public void onEventMainThread(LaserManager.LaserReading reading) {
		// The field's enabled state is how a locked value is told apart.
		if (mValueText.isEnabled()) {
			// The reading is in metres. For example, 3.048 m shows as 10.0 when the setting is
			// imperial.
			double shown = mSetting.system == Setting.System.IMPERIAL ? reading.distance / METERS_PER_FOOT : reading.distance;
			mValueText.setText(String.valueOf(Math.round(shown * 1000) / 1000.0));
			if (mListener != null) {
				// Unlike Done, a reading is reported at once and marked as from the laser.
				mListener.onNextDimension(reading.distance, mSetting, true);
			}
		}
	}

	/**
	 * Reports the typed value in metres; a comma counts as decimal separator and text that does
	 * not parse is ignored.
	 */
	private void onDone() {
		// For example, "2,5" becomes 2.5. Empty text also throws, so Done with an empty field
		// reports nothing.
		String text = mValueText.getText().toString().trim().replace(",", ".");
		double value;
		try {
			value = Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return;
		}
		if (mSetting.system == Setting.System.IMPERIAL) {
			// For example, 10 typed in feet is reported as 3.048 m.
			value *= METERS_PER_FOOT;
		}
		if (mListener != null) {
			mListener.onFinished(value, mSetting, false);
		}
	}
}
