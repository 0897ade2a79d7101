/*
 * Wraps a single fragment transaction that puts a fragment into an activity container: replace
 * swaps out whatever is there, while add stacks the new fragment on top. With animate, both
 * directions get the same platform animations, including the pop when Back reverses the
 * transaction. With addToBackStack, Back can undo the transaction.
 */
package com.evravio.magicplan.sdk.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts a fragment into a container of the activity, sliding it in when animated.
 */
public class FragmentsSlider
{
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, boolean animate, boolean addToBackStack, int containerId)
    {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        // commit runs asynchronously and is not tolerant of state loss, so calling it after the
        // activity has saved its state throws IllegalStateException.
        transaction.commit();
    }

    public static void addFragmentFromBottom(FragmentActivity activity, Fragment fragment, boolean animate, boolean addToBackStack, int containerId)
    {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.add(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }
}
