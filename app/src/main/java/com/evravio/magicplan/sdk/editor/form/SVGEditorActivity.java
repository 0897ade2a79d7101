/*
 * Shows the SVG text in a plain multi-line editor and hands the edited text back only through the
 * Done item.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;

/**
 * Text editor for the SVG of an Svg field. It opens on the extra "svgContent"; Done finishes with
 * RESULT_OK and the text in the extra "svgValue", back leaves without a result.
 */
public class SVGEditorActivity extends BaseActivity {

	private static final int MENU_DONE = 1;

	private EditText mEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mEditText = new EditText(this);
		// Multi-line input without suggestions leaves the markup untouched. Monospace and
		// top-start gravity make the text read like source.
		mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		mEditText.setGravity(Gravity.TOP | Gravity.START);
		mEditText.setTypeface(Typeface.MONOSPACE);
		String content = getIntent().getStringExtra("svgContent");
		// A missing extra opens an empty editor, and Done then returns an empty string.
		mEditText.setText(content != null ? content : "");
		setContentView(mEditText);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Done is added in code with the id MENU_DONE, so no menu resource is needed. It shows in
		// the action bar when there is room.
		menu.add(0, MENU_DONE, 0, R.string.Done).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_DONE:
			Intent data = new Intent();
			data.putExtra("svgValue", mEditText.getText().toString());
			setResult(RESULT_OK, data);
			finish();
			return true;
		case android.R.id.home:
			// Up behaves like back and sets no result, so the caller gets RESULT_CANCELED.
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
