/*
 * Pages through a tutorial's HTML files. mPageIndex selects the file, and showPage reads and
 * renders it, resolving its images in the same directory and labelling the button. The button then
 * either moves on or finishes. The index survives recreation through the saved state and is
 * clamped to the number of pages.
 */
package com.evravio.magicplan.sdk.help;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of the help topic in the extra "tutorial", one at a time: each page is an HTML
 * file of the help directory, shown as text. With the extra "firstPageOnly" only the first page
 * is shown. Done on the last page finishes with RESULT_OK; a topic without pages finishes at once
 * with RESULT_CANCELED.
 */
public class HelpTopicActivity extends BaseActivity {

	/**
	 * File names relative to the help directory. The array is never empty once onCreate gets past
	 * its check.
	 */
	private String[] mPages;
	private int mPageIndex = 0;
	private TextView mPageText;
	private Button mNextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Tutorial tutorial = (Tutorial)getIntent().getSerializableExtra("tutorial");
		mPages = (tutorial != null) ? tutorial.getPages() : null;
		// Returning right after finish means no views are built for a topic without pages.
		if (mPages == null || mPages.length == 0) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		if (getIntent().getBooleanExtra("firstPageOnly", false)) {
			tutorial.keepFirstPageOnly();
			// The pages are read again after keepFirstPageOnly, so mPages reflects the shortened
			// topic.
			mPages = tutorial.getPages();
		}
		if (savedInstanceState != null) {
			// Clamped in case fewer pages are shown now than when the index was saved. For
			// example, a saved index 3 with firstPageOnly gives min(3, 0) = 0.
			mPageIndex = Math.min(savedInstanceState.getInt("mPageIndex"), mPages.length - 1);
		}

		if (getActionBar() != null) {
			getActionBar().setTitle(R.string.Help);
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = DisplayInfo.dpToPx(12);
		// The content starts below the action bar, as in the layouts of the other screens.
		TypedArray bar = obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
		// The bar height is added to the top padding only. getDimensionPixelSize falls back to 0
		// when the theme lacks the attribute.
		layout.setPadding(padding, padding + bar.getDimensionPixelSize(0, 0), padding, padding);
		// A TypedArray has to be recycled once its values are read.
		bar.recycle();

		ScrollView scrollView = new ScrollView(this);
		mPageText = new TextView(this);
		scrollView.addView(mPageText);
		// Height 0 with weight 1 lets the scroll view take all the space the button leaves.
		layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		mNextButton = new Button(this);
		mNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 3 pages, indexes 0 and 1 advance, and on index 2 the button finishes with
				// RESULT_OK.
				if (mPageIndex < mPages.length - 1) {
					mPageIndex++;
					showPage();
				} else {
					setResult(RESULT_OK);
					finish();
				}
			}
		});
		layout.addView(mNextButton);

		setContentView(layout);
		showPage();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved so that recreation, such as a rotation, reopens on the same page instead of the
		// first.
		outState.putInt("mPageIndex", mPageIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up leaves without setting a result, so the caller gets RESULT_CANCELED.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A page whose file cannot be read shows empty. Its images are files of the help directory.
	 */
	private void showPage() {
		final File helpDir = Storage.getHelpDirectory(this);
		File page = new File(helpDir, mPages[mPageIndex]);
		// Starts empty, so a failed read renders a blank page and only logs a warning.
		String html = "";
		try {
			html = Utils.getStringFromFile(page.getPath());
		} catch (IOException e) {
			Utils.Log.w("help page not readable: " + page);
		}
		mPageText.setText(Html.fromHtml(html, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				// Image sources are resolved against the help directory. A missing or unreadable
				// file yields null, which is returned as is.
				Drawable image = Drawable.createFromPath(new File(helpDir, source).getPath());
				if (image != null) {
					// The intrinsic size is treated as dp and converted to pixels, so a
					// 100-pixel-wide image is drawn 100 dp wide.
					image.setBounds(0, 0, DisplayInfo.dpToPx(image.getIntrinsicWidth()), DisplayInfo.dpToPx(image.getIntrinsicHeight()));
				}
				return image;
			}
		}, null));
		// The label reads Next on every page but the last, where Done finishes the topic.
		mNextButton.setText(mPageIndex < mPages.length - 1 ? R.string.Next : R.string.Done);
	}
}
