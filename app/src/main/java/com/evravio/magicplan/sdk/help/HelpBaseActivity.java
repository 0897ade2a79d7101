/*
 * Gives subclasses a help item. Selecting it opens the help index with the topics registered under
 * the running subclass's simple name, when there are any.
 */
package com.evravio.magicplan.sdk.help;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;

import java.util.ArrayList;

/**
 * Base of the screens that offer help: the help item opens the help index with the topics of this
 * screen (keyed by the activity's class name) first.
 */
public class HelpBaseActivity extends BaseActivity
{
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The check keeps a single help item when the menu already holds R.id.help.
        if (menu.findItem(R.id.help) == null) {
            menu.add(Menu.NONE, R.id.help, Menu.NONE, R.string.Help);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.help) {
            Intent intent = new Intent(this, HelpIndexActivity.class);
            // getClass() is the concrete subclass, so a subclass named RoomsActivity looks its
            // topics up under "RoomsActivity". Without registered topics, the index opens without
            // the extra.
            String context = getClass().getSimpleName();
            if (HelpReference.containsHelp(context)) {
                // The topics are copied into an ArrayList, so the extra is Serializable.
                intent.putExtra("tutorials", new ArrayList<HelpReference.Tutorials.Tutorial>(HelpReference.getHelpTopics(context)));
            }
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
