/*
 * Shows a list built from a Serializable list of MenuEntry in the intent, rendering each entry
 * with its title and left icon resources instead of the adapter's default text, and returns the
 * tapped position.
 */
package com.evravio.magicplan.sdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.sdk.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the entries of the extra "menuEntries"; the chosen position comes back as the Integer
 * extra "selectedItem". With "activateTint" the icons take the accent colour.
 */
public class MenuActivity extends BaseActivity
{
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        final ArrayList<MenuEntry> entries = (ArrayList<MenuEntry>) getIntent().getSerializableExtra("menuEntries");
        final boolean tint = getIntent().getBooleanExtra("activateTint", false);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<MenuEntry>(this, android.R.layout.simple_list_item_1, entries)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // simple_list_item_1 is a single TextView, so the cast holds, and a recycled view
                // gets its text and icon set again here.
                TextView view = (TextView) super.getView(position, convertView, parent);
                MenuEntry entry = getItem(position);
                view.setText(entry.titleId);
                // An iconId of 0 sets no icon, and the null check below then skips the tint.
                view.setCompoundDrawablesWithIntrinsicBounds(entry.iconId, 0, 0, 0);
                if (tint && view.getCompoundDrawables()[0] != null) {
                    // mutate gives this view its own drawable state, so the filter does not change
                    // the same icon drawn elsewhere from that resource.
                    view.getCompoundDrawables()[0].mutate().setColorFilter(Color.rgb(183, 63, 57), PorterDuff.Mode.SRC_IN);
                }
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent result = new Intent();
                // The position indexes the entries list as it was passed in.
                result.putExtra("selectedItem", Integer.valueOf(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        setContentView(list);
    }
}
