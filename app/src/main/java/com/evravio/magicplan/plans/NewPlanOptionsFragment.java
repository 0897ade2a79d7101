/*
 * Only inflates the chooser's layout; it holds no state and handles no clicks itself.
 */
package com.evravio.magicplan.plans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;

/**
 * Chooser sliding in from the bottom: residential or commercial plan. Its buttons call the
 * NewPlanCallBacks of the activity (android:onClick in the layout).
 */
public class NewPlanOptionsFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_plan_options, container, false);
    }
}
