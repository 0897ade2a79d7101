/*
 * Shows a help screen with a paged index of tutorials and a keyword search box in the action bar.
 * onCreate takes an optional "tutorials" list from the launching intent and the full list from
 * HelpReference. FragmentAdapter turns these into one or two pages, each a HelpIndexFragment
 * handed its list in a bundle. The search action view is built in code: an AutoCompleteTextView
 * backed by TutorialAdapter, whose filter matches typed text against the start of each tutorial's
 * keywords. Picking a suggestion opens a video or topic activity depending on the tutorial's type.
 * HelpReference is expected to be initialized first, since getAllTutorials reads its static list.
 */
package com.evravio.magicplan.sdk.help;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial.Type;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HelpIndexActivity extends BaseActivity  {

	public final static String TAG = HelpIndexActivity.class.getSimpleName();
	
	private ViewPager pager;
	private MenuItem searchIcon;
	private TitlePageIndicator indicator;
	private List<Tutorial> contextTutorials, allTutorials;
	private AutoCompleteTextView autoComplete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(R.string.Help);
		setContentView(R.layout.activity_help_contents);
		
		// The extra is optional; when it is absent, contextTutorials stays null and
		// FragmentAdapter builds only the "all" page.
		contextTutorials = (List<Tutorial>) getIntent().getSerializableExtra(
				"tutorials");
		allTutorials = HelpReference.getAllTutorials();

		pager = (ViewPager) findViewById(R.id.view_pager);
		// The adapter is created after both lists are assigned because its constructor reads
		// contextTutorials and allTutorials from this activity.
		pager.setAdapter(new HelpIndexActivity.FragmentAdapter(
				getSupportFragmentManager()));

		indicator = (TitlePageIndicator) findViewById(R.id.title_indicator);
		indicator.setViewPager(pager);
		indicator.setTextColor(Color.WHITE);
		
		// Only when MPEnvironment.stanleyBuild() is true does the indicator's footer get this red
		// tint instead of its default colour.
		if (MPEnvironment.stanleyBuild()) {
            indicator.setFooterColor(Color.rgb(183, 63, 57));
        }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		// The Up button in the action bar behaves exactly like Back.
		case android.R.id.home:
			onBackPressed();
			ret = true;
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// buildSearchWidget adds the text field first and the clear button second, so child 0 is
		// the AutoCompleteTextView and child 1 the ImageButton; this cast and the one in
		// onMenuItemActionExpand depend on that order.
		ViewGroup searchWidgets = (ViewGroup) buildSearchWidget();
		final ImageButton clearButton = (ImageButton)searchWidgets.getChildAt(1);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		searchWidgets.setLayoutParams(lp);

		// SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW below keeps the search field collapsed behind this
		// icon until it is tapped.
		searchIcon = menu.add(0, 0, 0, "Search");
		searchIcon.setIcon(R.drawable.ic_action_search);
		searchIcon.setActionView(searchWidgets);

		searchIcon.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// On expand the field gets focus and the keyboard is forced open; collapsing hides
				// it again through closeKeyboard.
				ViewGroup v = (ViewGroup) item.getActionView();
				AutoCompleteTextView actv = (AutoCompleteTextView) v
						.getChildAt(0);
				actv.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem arg0) {
				closeKeyboard();
				return true;
			}

		});

		searchIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		
		clearButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Empties only the query text; the action view stays expanded.
				autoComplete.setText("");
				
			}});
		return true;
	}

	@TargetApi(16)
	private View buildSearchWidget() {
		RelativeLayout container = new RelativeLayout(this);

		ImageButton icon = new ImageButton(this);
		// Id 1 is what the LEFT_OF rule on the text field refers to, so the field ends where the
		// button begins.
		icon.setId(1);
		RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(DisplayInfo.dpToPx(20), DisplayInfo.dpToPx(20));
		iconLp.setMargins(0, 0, DisplayInfo.dpToPx(17), 0);
		iconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iconLp.addRule(RelativeLayout.CENTER_VERTICAL);

		// Kept in a field so the clear button, closeKeyboard and the suggestion click listener can
		// reach it; each call builds a new field and replaces the old reference.
		autoComplete = new AutoCompleteTextView(this);
		autoComplete.setHint(R.string.EnterKeywords);
		autoComplete.setTextColor(getResources().getColor(android.R.color.black));
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            icon.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.ic_notification_clear_all));
		    autoComplete.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_holo_dark));
        } else {
            icon.setBackground(getResources().getDrawable(android.R.drawable.ic_notification_clear_all));
            autoComplete.setBackground(getResources().getDrawable(R.drawable.edit_text_holo_dark));
        }
		autoComplete.setMaxLines(1);
		autoComplete.setSingleLine(true);
		// With a threshold of 2, suggestions appear only once at least two characters are typed,
		// e.g. "wa" but not "w".
		autoComplete.setThreshold(2);
		autoComplete.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		
		TutorialAdapter adapter = new TutorialAdapter(this);
		autoComplete.setAdapter(adapter);
		autoComplete
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position indexes the adapter's current filtered list, not the full
						// tutorial list.
						Tutorial t = (Tutorial) parent.getAdapter().getItem(
								position);
						Intent intent;
						// Only VIDEOTUTORIAL opens the subtitle video screen; every other type
						// opens HelpTopicActivity.
						if (t.getType().name().equals("VIDEOTUTORIAL")) {
							intent = new Intent(HelpIndexActivity.this,
									HelpVideoSubtitlesActivity.class);
						} else {
							intent = new Intent(HelpIndexActivity.this,
									HelpTopicActivity.class);
						}
						intent.putExtra("tutorial", t);
						// The query is cleared and the search view collapsed before launching, so
						// coming back shows the pager rather than the old search.
						autoComplete.setText("");
						searchIcon.collapseActionView();
						startActivity(intent);
					}
				});

		RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
		textLp.addRule(RelativeLayout.LEFT_OF, 1);
		textLp.setMargins(0, 0, DisplayInfo.dpToPx(5), 0);

		container.addView(autoComplete, textLp);
		container.addView(icon, iconLp);

		return container;
	}

	private void closeKeyboard() {
		if (autoComplete != null) {
			InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);
		}
	}

	/**
	 * Holds two lists: originalValues, a copy taken in update that every filter pass reads from,
	 * and tutorials, the list currently shown, which publishResults replaces with each filter
	 * result.
	 */
	public static class TutorialAdapter extends BaseAdapter implements
			Filterable {

		private List<Tutorial> tutorials;
		private Filter mFilter;
		private ArrayList<Tutorial> originalValues = null;
		private WeakReference<HelpIndexActivity> actReference;
		
		/**
		 * Leaves actReference null while getView calls actReference.get(); the constructor taking
		 * the activity is the one used for display.
		 */
		public TutorialAdapter(){
			update();
		}

		public TutorialAdapter(HelpIndexActivity c) {
			// The activity is held only weakly, so this adapter does not by itself keep it from
			// being collected.
			this.actReference = new WeakReference<HelpIndexActivity>(c);
			this.update();
		}

		/**
		 * Reloads from HelpReference and copies into originalValues, so later filtering can swap
		 * tutorials without losing the source; a null list leaves originalValues null.
		 */
		public void update() {
			this.tutorials = HelpReference.getAllTutorials();
			if (tutorials != null) {
				originalValues = new ArrayList<Tutorial>(tutorials);
			}else{
				originalValues = null;
			}
			
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Counts the filtered list, so after a search with no matches this is 0.
			return tutorials.size();
		}

		@Override
		public Object getItem(int i) {
			return tutorials.get(i);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click listener relies on position instead.
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {

		    // Rows are filled only while the activity is still reachable; otherwise convertView is
		    // returned as given.
		    if(actReference.get() != null) {
                if (convertView == null) {
                    ViewHolder vh = new ViewHolder();
                    convertView = actReference.get().getLayoutInflater().inflate(
                            R.layout.activity_help_suggestion_item, null);
                    vh.title = (TextView) convertView
                            .findViewById(R.id.title_text_view);
                    vh.icon = (ImageView) convertView
                            .findViewById(R.id.icon_image_view);
                    convertView.setTag(vh);
                }

                ViewHolder vh = (ViewHolder) convertView.getTag();

                String suggText = "";
                String packageName = actReference.get().getPackageName();
                // The tutorial's name is looked up as a string resource name; when none exists the
                // title stays empty and a warning is logged in debug builds.
                int resid = actReference.get().getResources().getIdentifier(this.tutorials.get(i).name, "string", packageName);
                if (resid != 0) {
                    suggText = actReference.get().getResources().getString(resid);
                } else {
                    if (MPApplication.GetInstance().isDebug()) {
                        Log.w(TAG, this.tutorials.get(i).name + " not in strings.");
                    }

                }
                vh.title.setText(suggText);

                // TUTORIAL entries get the tutorial icon; every other type gets the small question
                // mark.
                vh.icon
                        .setImageResource(tutorials.get(i).getType() == Type.TUTORIAL ? R.drawable.tut
                                : R.drawable.questionmarksmall);
            }
            return convertView;
		}

		@Override
		public Filter getFilter() {

			// Created on first request and reused for every later query.
			if (mFilter == null) {
				mFilter = new MyFilter();
			}

			return mFilter;
		}

		private class MyFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				FilterResults results = new FilterResults();

				// Only the typed text is lowercased; keywords are compared as stored, so "Wa"
				// becomes "wa" and matches "wall" but not "Wall".
				String prefixString = prefix == null ? "" : prefix.toString().toLowerCase();

				ArrayList<Tutorial> values = originalValues;
				int count = values.size();

				ArrayList<Tutorial> newValues = new ArrayList<Tutorial>(count);

				for (int i = 0; i < count; i++) {
					Tutorial value = values.get(i);
					List<String> keywords = value.getKeywords();

					if (keywords != null) {
						for (String k : keywords) {
							// The first keyword that starts with the prefix adds the tutorial and
							// break skips its other keywords, e.g. keywords "wall" and "window"
							// with prefix "w" add the tutorial once.
							if (k.startsWith(prefixString)) {
								if (!newValues.contains(value)) {
									newValues.add(value);
								}
								break;
							}
						}
					}
				}

				results.values = newValues;
				newValues.trimToSize();
				results.count = newValues.size();

				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// The result list replaces the shown list; an empty result invalidates the data
				// set instead of only notifying a change.
				tutorials = (List<Tutorial>) results.values;
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

		}
	}

	/**
	 * Caches a row's title and icon views in the row's tag so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		TextView title;
		ImageView icon;
	}

	/**
	 * Non-static so it can read the activity's two lists and call getString. With a contextual
	 * list, position 0 is the contextual page and position 1 the full list; without one, position
	 * 0 is the full list.
	 */
	class FragmentAdapter extends FragmentPagerAdapter implements
        IconPagerAdapter {
		protected final String[] titles;
		protected final ArrayList<List<Tutorial>> content;
		private int mCount;

		public FragmentAdapter(FragmentManager fm) {

			super(fm);
			if (contextTutorials == null) {
				titles = new String[1];
				content = new ArrayList<List<Tutorial>>(1);
				content.add(allTutorials);
				titles[0] = getString(R.string.HelpAll);
			} else {
				titles = new String[2];
				titles[0] = getString(R.string.HelpContextual);
				titles[1] = getString(R.string.HelpAll);

				content = new ArrayList<List<Tutorial>>(2);
				content.add(contextTutorials);
				content.add(allTutorials);
			}

			mCount = titles.length;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Fragment getItem(int position) {
			Bundle bundle = new Bundle();
			// The page's list travels in the bundle under "tutorials"; the cast requires that list
			// object to implement Serializable.
			bundle.putSerializable("tutorials", (Serializable) content.get(position));
			return Fragment.instantiate(HelpIndexActivity.this,
					HelpIndexFragment.class.getName(), bundle);
		}

		@Override
		public int getCount() {
			return mCount;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index within titles; titles are uppercased in the device's
			// default locale.
			return titles[position % titles.length].toUpperCase(Locale
					.getDefault());
		}

	    @Override
	    public int getIconResId(int index) {
	        // Returns 0 for every index, i.e. no page icons.
	        return 0;
	    }

	}

}
