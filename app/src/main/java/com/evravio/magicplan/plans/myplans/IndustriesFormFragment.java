/*
 * Shows an industry-choice form with a single Done action and refuses to close until the industry
 * is set. When a field changes, the listener wraps the native form session, asks Industries to
 * apply the field and refreshes the whole form if it reports a change. Done goes through the
 * activity's back handling, which reaches canCloseFragment; that method shows an alert instead of
 * closing while Industries reports the form instance as not set.
 */
package com.evravio.magicplan.plans.myplans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.swig.FormSession;
import com.evravio.magicplan.sdk.swig.Industries;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

public class IndustriesFormFragment extends FormFragment
{
    private Menu mActionbarMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Required so that onCreateOptionsMenu is called and the Done item is added.
        setHasOptionsMenu(true);
        // getActionBar can return null when the activity has no action bar, in which case the
        // title and home settings are skipped.
        if (getActivity().getActionBar() != null)
        {
            getActivity().getActionBar().setTitle(R.string.Industries);
            getActivity().getActionBar().setHomeButtonEnabled(false);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // The listener is installed before the base class creates the view.
        setListener(new Listener()
        {
            @Override
            public boolean canChange(Field field, String oldValue)
            {
                // The overload that receives the old value always returns false.
                return false;
            }

            @Override
            public boolean canChange(Field field)
            {
                // A swig FormSession is built over the same native object as mFormSession, and the
                // swig field is fetched from SymbolManager by the model field's id, so Industries
                // works on native objects rather than the Java models.
                FormSession formSessionSwig = new FormSession(mFormSession.getNativeObject(), false);
                com.evravio.magicplan.sdk.swig.Field fieldSwig =
                        SymbolManager.get().getField(field.getId());

                // updateAll(true) runs only when onUpdateField returns true; the method returns
                // true in either case.
                if (Industries.Get().onUpdateField(formSessionSwig, fieldSwig))
                    updateAll(true);
                
                return true;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // clear() removes any items already in the menu, so Done is the only entry; its id of 0 is
        // the one matched in onOptionsItemSelected.
        mActionbarMenu = menu;
        mActionbarMenu.clear();
        mActionbarMenu.add(0,0,0, R.string.Done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;

        switch(item.getItemId())
        {
            // Id 0 is the Done item created in onCreateOptionsMenu.
            case 0:
                //Handle the done button
                getActivity().onBackPressed();
                handled = true;

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public boolean canCloseFragment()
    {
        // Starts as false, so the fragment stays open whenever the alert branch is taken.
        boolean handled = false;
        FormSession formSessionSwig = new FormSession(mFormSession.getNativeObject(), false);
        if(!Industries.Get().isSet(formSessionSwig.getFormInstance()))
            chooseIndustriesAlertView();
        else
            handled = super.canCloseFragment();

        return handled;
    }

    public void chooseIndustriesAlertView()
    {
        // The alert is shown only while the activity reports it is up and running; otherwise
        // nothing is shown, but closing is still refused.
        if(((BaseActivity)getActivity()).isUpAndRunning())
        {
            AlertDialogFragment alertDialog = new AlertDialogFragment();
            // Both callbacks are empty, so dismissing the alert leaves the user on the form to
            // pick an industry.
            alertDialog.setListener(new AlertDialogFragment.Listener()
            {
                @Override
                public void onOk()
                {

                }

                @Override
                public void onCancel()
                {

                }
            });

            // The message and OK button label reach the dialog only through its arguments bundle.
            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.IndustriesMissingMessage));
            args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Done));
            alertDialog.setArguments(args);
            alertDialog.show(getActivity().getSupportFragmentManager(), null);
        }
    }
}
