/*
 * Activity that builds its layout in code: a full-screen container for the main fragment, and a
 * bottom container for sliding panels laid over it. On first creation it instantiates the class
 * named by the "fragmentClass" extra. The home button acts as back, and back consults the main
 * fragment's close guard only when no panel is left on the back stack.
 */
package com.evravio.magicplan.sdk.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evravio.magicplan.common.R;

/**
 * Shows the fragment of the class given in the extra "fragmentClass"; the other extras become its
 * arguments. Panels slide in at the bottom (R.id.bottom_fragment_container). Back first closes the
 * last panel, and leaves only when a BaseFragment's canCloseFragment agrees.
 */
public class OneFragmentActivity extends BaseActivity
{
    /**
     * A framework id is reused because there is no layout resource to supply one.
     */
    private static final int CONTAINER_ID = android.R.id.widget_frame;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container);
        FrameLayout bottom = new FrameLayout(this);
        // Fragments added under this id appear in the bottom strip, sized to their content.
        bottom.setId(R.id.bottom_fragment_container);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // here would create a second copy.
        if (savedState == null) {
            // The extra is required. Without it fragmentClass is null and getName throws.
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra("fragmentClass");
            // All extras, including "fragmentClass" itself, become the fragment's arguments.
            Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        // With an empty back stack, back would leave the activity, so only then is the main
        // fragment asked. With panels on the stack, super pops the last one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && fragment instanceof BaseFragment && !((BaseFragment) fragment).canCloseFragment()) {
            return;
        }
        super.onBackPressed();
    }
}
