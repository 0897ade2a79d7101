/*
 * Builds a TimePickerDialog seeded from the field's stored hour and minute, or from the current
 * time, and reports the pick to the listener as zero-padded 24-hour text.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.evravio.magicplan.sdk.model.form.Field;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time picker dialog for a Time field. It opens on the field's value in the "formSession"
 * argument (now when empty) and reports the picked time as "HH:mm" through the Listener.
 */
public class FormTimeFragment extends DialogFragment {

	public interface Listener {
		boolean changeValue(String newValue);
	}

	private Listener mListener;

	public void setListener(Listener listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		Field field = (Field)getArguments().getSerializable("field");
		FormSession formSession = (FormSession)getArguments().getSerializable("formSession");
		if (field != null && formSession != null) {
			String value = formSession.getValue(field.getId());
			// A null value gives no parts, and only a value with exactly one colon is read. For
			// example, "9:05" gives hour 9 and minute 5.
			String[] parts = (value != null) ? value.split(":") : new String[0];
			if (parts.length == 2) {
				try {
					// If the minute fails to parse after the hour has parsed, the parsed hour is
					// kept together with the current minute.
					hour = Integer.parseInt(parts[0].trim());
					minute = Integer.parseInt(parts[1].trim());
				} catch (NumberFormatException e) {
					// not a time: keep now
				}
			}
		}

		return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				if (mListener != null) {
					// The picker always reports hours 0 to 23, whatever the display mode, so 9:05
					// is sent as "09:05".
					mListener.changeValue(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
				}
			}
		}, hour, minute, DateFormat.is24HourFormat(getActivity()));
	}
}
