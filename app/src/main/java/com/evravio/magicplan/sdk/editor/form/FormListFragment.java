/*
 * Shows a dialog with a wheel picker listing the allowed values of one form field, and reports the
 * chosen value through a listener. onCreateDialog reads the field, the current value and a
 * custom-attribute flag from the arguments. It uses the value list given through setValues, or
 * else fetches the field's values from the symbol manager, filtered by the app mode mask. It then
 * preselects the entry whose stored value equals the current value. Done passes the selected
 * entry's stored value to changeValue, or to editValue in custom-attribute mode; outside that
 * mode, a delete button passes an empty string to changeValue.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.swig.AppMode;
import com.evravio.magicplan.sdk.swig.FieldValue;
import com.evravio.magicplan.sdk.swig.FieldValueVector;
import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.SymbolManager;

public class FormListFragment extends DialogFragment {
	NumberPicker mNumberPicker;
	/**
	 * Values shown in the picker; a fetch happens only while this is null, so a list given through
	 * setValues is used as is.
	 */
	FieldValueVector mValues;  
	Field mField;
	Listener mListener;
	/**
	 * Filter passed to getFilteredValues; it defaults to all app modes.
	 */
	int mAppModeMask = AppMode.AppModeAll.swigValue();
	/**
	 * When true, Done goes through editValue, and no delete button is added.
	 */
	boolean isEditingCustomField = false;

    interface Listener {
    	
        /**
         * Called when the value has changed.
         */
        boolean changeValue(String value);
        
        /**
         * Used instead of changeValue in custom-attribute mode; it receives the selected entry's
         * stored value, not its display name.
         */
        void editValue(String location);
        
    }

    void setListener(Listener l) {
		mListener = l;
	}

	@Override
	public Dialog onCreateDialog( final Bundle savedInstanceState) {
		// The arguments must hold a serialized Field under "field"; if "currentValue" is absent,
		// no entry matches and the first one is preselected.
		mField = (Field)getArguments().getSerializable("field");
		final String currentValue = getArguments().getString("currentValue");
        isEditingCustomField = getArguments().getBoolean("editCustomAttribute");

		ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// Get the layout inflater
		LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		View v = li.inflate(R.layout.fragment_form_list, null);
		builder.setView(v);

		// Find number picker
		mNumberPicker = (NumberPicker)v.findViewById(R.id.numberPicker1);
        // Blocks keyboard editing of the picker's text, so only the wheel changes the selection.
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		if (mValues == null) {
			mValues = SymbolManager.get().getField(mField.getId()).getFilteredValues(mAppModeMask, currentValue);
		}
		 
		// Stays 0 when nothing matches the current value; if several entries match, the last one
		// wins.
		int currentSelectionId = 0;
		int valuesCount = (int)mValues.size();
		
		String values[] = new String[valuesCount];
		for (int i = 0; i < valuesCount; ++i) {
			FieldValue value = mValues.get(i);
			// The display text is the second element of the localized name pair, while listeners
			// get getValue, the stored value.
			values[i] = value.fetchName(Localization.getCurrentLanguage()).getSecond();
			if (value.getValue().equals(currentValue)) {
				currentSelectionId = i;
			}
		}

		mNumberPicker.setMinValue(0);
		mNumberPicker.setMaxValue(values.length - 1);
		mNumberPicker.setDisplayedValues(values);
		// Picker positions equal indices into mValues because the display array was built in the
		// same order, which lets the buttons map the selection straight back.
		mNumberPicker.setValue(currentSelectionId);

		// Setup buttons
		builder.setPositiveButton(R.string.Done, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (mListener != null) {
                    if (!isEditingCustomField) {
                        mListener.changeValue(mValues.get(mNumberPicker.getValue()).getValue());
                    } else {
                        mListener.editValue((mValues.get(mNumberPicker.getValue()).getValue()));
                    }
				}
			}
		});
		// Cancel only dismisses the dialog; the listener is not called.
		builder.setNegativeButton(R.string.Cancel, null);
        if (!isEditingCustomField) {
            builder.setNeutralButton(R.string.Toolbar_Delete, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (mListener != null) {
                        // An empty string asks the listener to clear the field.
                        mListener.changeValue("");
                    }
                }
            });
        }

		return builder.create();
	}
    
    /**
     * This only affects the fetch in onCreateDialog, so it must be called before the dialog is
     * created, and it has no effect once setValues has supplied a list.
     */
    public void setAppModeMask(int appModeMask) {
    	mAppModeMask = appModeMask;
    }
    
    public void setValues(FieldValueVector fieldValueVector) {
    	mValues = fieldValueVector;
    }
}
