/*
 * Builds a DatePickerDialog seeded from the field's stored value, or from today, and reports the
 * picked day to the listener as text in the fixed pattern.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.evravio.magicplan.sdk.model.form.Field;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog for a Date field. It opens on the field's value in the "formSession"
 * argument (today when empty) and reports the picked date as "yyyy-MM-dd" through the Listener.
 */
public class FormDateFragment extends DialogFragment {

	private static final String FORMAT = "yyyy-MM-dd";

	public interface Listener {
		boolean changeValue(String newValue);
	}

	private Listener mListener;

	public void setListener(Listener listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Locale.US keeps digits and parsing independent of the device locale, and the same
		// formatter object is reused by the callback below.
		final SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
		Calendar calendar = Calendar.getInstance();
		Field field = (Field)getArguments().getSerializable("field");
		FormSession formSession = (FormSession)getArguments().getSerializable("formSession");
		// Without either argument, the dialog opens on today.
		if (field != null && formSession != null) {
			String value = formSession.getValue(field.getId());
			if (value != null && value.length() > 0) {
				try {
					// A value that fails to parse leaves the calendar on today.
					calendar.setTime(format.parse(value));
				} catch (ParseException e) {
					// not a date: keep today
				}
			}
		}

		return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (mListener != null) {
					Calendar picked = Calendar.getInstance();
					// clear() resets every field, the time included, so only year, month and day
					// are set. The month is 0-based in both the picker and Calendar, and the
					// formatter prints it 1-based.
					picked.clear();
					picked.set(year, monthOfYear, dayOfMonth);
					// The picked date is dropped when no listener is set, and the listener's
					// boolean result is ignored.
					mListener.changeValue(format.format(picked.getTime()));
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}
}
