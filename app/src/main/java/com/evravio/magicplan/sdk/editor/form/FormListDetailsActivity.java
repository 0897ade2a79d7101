/*
 * Lists the values that the symbol manager offers for the field, filtered for all app modes
 * against the current value. Each row shows the value's name in the current language, and the
 * current value's row starts checked. mValues keeps the raw values in the same order as the shown
 * names, so a tapped position maps straight to the value returned.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.swig.AppMode;
import com.evravio.magicplan.sdk.swig.FieldValueVector;
import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.SymbolManager;

import java.util.ArrayList;

/**
 * Full-screen list of the values of a list field, for values that carry images or descriptions.
 * The extra "bundle" holds "field" and "currentValue"; picking a value finishes with RESULT_OK and
 * the value in the extra "currentValue".
 */
public class FormListDetailsActivity extends BaseActivity {

	/**
	 * This list runs parallel to the adapter's names: index i holds the value behind row i.
	 */
	private ArrayList<String> mValues = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getBundleExtra("bundle");
		Field field = (Field)bundle.getSerializable("field");
		String currentValue = bundle.getString("currentValue");

		if (getActionBar() != null) {
			getActionBar().setTitle(field.getLabel());
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// size() is cast to int for the loop below.
		FieldValueVector values = SymbolManager.get().getField(field.getId()).getFilteredValues(AppMode.AppModeAll.swigValue(), currentValue);
		String language = Localization.getCurrentLanguage();
		ArrayList<String> names = new ArrayList<String>();
		// Stays -1 when the current value is not among the filtered values, and then no row is
		// checked.
		int checked = -1;
		for (int i = 0; i < (int)values.size(); i++) {
			String value = values.get(i).getValue();
			mValues.add(value);
			// fetchName returns a pair, and its second element is the text shown for the row.
			names.add(values.get(i).fetchName(language).getSecond());
			if (value.equals(currentValue)) {
				checked = i;
			}
		}

		ListView list = new ListView(this);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		if (checked >= 0) {
			list.setItemChecked(checked, true);
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// The position indexes mValues, which is in the same order as the names.
				data.putExtra("currentValue", mValues.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		setContentView(list);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up acts as back and sets no result, so the caller gets RESULT_CANCELED.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
