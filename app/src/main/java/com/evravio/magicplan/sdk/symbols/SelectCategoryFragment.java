/*
 * Builds its list from the native category tree each time the view is created: it walks
 * depth-first from the root, which is not itself listed, into mCategories, turns those into names,
 * and checks the entry matching the argument. The click handler indexes mCategories with the list
 * position, so the two lists must stay in the same order.
 */
package com.evravio.magicplan.sdk.symbols;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.sdk.base.BaseFragment;
import com.evravio.magicplan.sdk.swig.Localization;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists the categories of the catalogue, with the argument "currentCategoryID" checked. Picking
 * one finishes the host activity with RESULT_OK and the id in the extra "categoryID".
 */
public class SelectCategoryFragment extends BaseFragment {

	private ArrayList<Category> mCategories = new ArrayList<Category>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without arguments or without the key the id is null, and equals(null) is false for every
		// entry, so nothing is checked.
		String currentCategoryID = (getArguments() != null) ? getArguments().getString("currentCategoryID") : null;

		// Cleared so that a recreated view does not list each category twice.
		mCategories.clear();
		com.evravio.magicplan.sdk.swig.Category root = SymbolsActivity.getRootCategory();
		if (root != null) {
			String language = Localization.getCurrentLanguage();
			Set<String> seen = new HashSet<String>();
			// The root's id is seeded so a child that leads back to the root stops there instead
			// of listing the root.
			seen.add(root.getID());
			for (long i = 0; i < root.getChildCategoryCount(); i++) {
				addCategories(root.getChildCategoryAt(i), language, seen);
			}
		}

		ArrayList<String> names = new ArrayList<String>(mCategories.size());
		int checked = -1;
		for (int i = 0; i < mCategories.size(); i++) {
			names.add(mCategories.get(i).getName());
			if (mCategories.get(i).getId().equals(currentCategoryID)) {
				checked = i;
			}
		}

		ListView list = new ListView(getActivity());
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
		if (checked >= 0) {
			list.setItemChecked(checked, true);
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("categoryID", mCategories.get(position).getId());
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			}
		});
		return list;
	}

	/**
	 * Adds category and its sub-categories, each once.
	 */
	private void addCategories(com.evravio.magicplan.sdk.swig.Category category, String language, Set<String> seen) {
		// seen.add returns false for an id already met, which also stops cycles; for example, a
		// category under two parents shows once, at its first place in pre-order.
		if (category == null || !seen.add(category.getID())) {
			return;
		}
		mCategories.add(new Category(category.getID(), category.getName(language)));
		for (long i = 0; i < category.getChildCategoryCount(); i++) {
			addCategories(category.getChildCategoryAt(i), language, seen);
		}
	}
}
