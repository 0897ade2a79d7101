/*
 * Reads the filters from the intent in onCreate, then walks the whole category tree synchronously
 * into mSymbols, depth-first, before building the list; list positions map straight to mSymbols.
 * getRootCategory is shared with SelectCategoryFragment so both screens start from the same root.
 */
package com.evravio.magicplan.sdk.symbols;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.SymbolType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists the symbols of the catalogue, walking the categories from the root: those of the types in the
 * extra "type_filter" (a SymbolType value; all by default) that can replace the symbol of the extra
 * "compatible_symbol_instance", when given. Picking one finishes with RESULT_OK and the symbol in the
 * extra "symbols".
 */
public class SymbolsActivity extends BaseActivity {

	private ArrayList<Symbol> mSymbols = new ArrayList<Symbol>();
	/**
	 * Int from the extra, widened to long for hasOneOf; it defaults to the value of SymbolTypeAll.
	 */
	private int mTypeFilter;
	private com.evravio.magicplan.sdk.swig.SymbolInstance mCompatibleInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mTypeFilter = getIntent().getIntExtra("type_filter", SymbolType.SymbolTypeAll.swigValue());
		SymbolInstance instance = (SymbolInstance) getIntent().getSerializableExtra("compatible_symbol_instance");
		if (instance != null) {
			// The wrapper does not own the pointer, so deleting or finalizing it leaves the native
			// instance to the form SymbolInstance it came from.
			mCompatibleInstance = new com.evravio.magicplan.sdk.swig.SymbolInstance(instance.getNativeObject(), false);
		}
		String language = Localization.getCurrentLanguage();
		// Fresh sets for each walk: the first holds category ids against cycles and shared
		// sub-categories, the second holds symbol ids so a symbol filed in two categories is
		// listed once.
		addSymbols(getRootCategory(), language, new HashSet<String>(), new HashSet<String>());

		ArrayList<String> names = new ArrayList<String>(mSymbols.size());
		for (Symbol symbol : mSymbols) {
			names.add(symbol.getName());
		}

		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// The whole Symbol goes back as a Serializable, with an empty description.
				data.putExtra("symbols", mSymbols.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		setContentView(list);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar up arrow acts like the back key, so the caller gets no RESULT_OK.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Adds the symbols of category and of its sub-categories that pass the filters, once each. A
	 * category reached twice (it can have several parents) is walked once.
	 */
	private void addSymbols(com.evravio.magicplan.sdk.swig.Category category, String language,
			Set<String> seenCategories, Set<String> seenSymbols) {
		if (category == null || !seenCategories.add(category.getID())) {
			return;
		}
		for (long i = 0; i < category.getSymbolCount(); i++) {
			com.evravio.magicplan.sdk.swig.Symbol symbol = category.getSymbolAt(i);
			// The id is recorded last, only for symbols that pass both filters; for example, a
			// matching symbol in categories A then B is listed at A's place in the walk and
			// skipped in B.
			if (symbol != null && symbol.getType().hasOneOf(mTypeFilter)
					&& (mCompatibleInstance == null || symbol.isCompatible(mCompatibleInstance))
					&& seenSymbols.add(symbol.getID())) {
				// Names use the language read once in onCreate.
				mSymbols.add(new Symbol(symbol.getID(), symbol.getName(language), ""));
			}
		}
		for (long i = 0; i < category.getChildCategoryCount(); i++) {
			addSymbols(category.getChildCategoryAt(i), language, seenCategories, seenSymbols);
		}
	}

	/**
	 * The root of the catalogue's category tree, or null when the catalogue has none.
	 */
	static com.evravio.magicplan.sdk.swig.Category getRootCategory() {
		return SymbolManager.get().getRootCategory();
	}
}
