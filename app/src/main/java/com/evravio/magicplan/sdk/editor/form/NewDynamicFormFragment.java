/*
 * Edits a dynamic form, for a category, a new custom attribute, a field or a symbol, inside the
 * shared form screen. onCreateView chooses which id to build the form from. It then installs a
 * listener that writes each change straight into the dynamic form and refreshes the view. The
 * action bar Cancel button goes back. The Done button requires a non-empty name, sets the object
 * id as the result and goes back. canCloseFragment does the closing work: it saves when Done was
 * accepted, deletes a newly created object on cancel, and on tablets asks for confirmation before
 * letting the form close.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.form.DynamicForm;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.swig;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

public class NewDynamicFormFragment extends FormFragment {

    private Menu mActionbarMenu;
    /**
     * Set only when the user answers Cancel in the tablet confirmation dialog; it lets the next
     * close go through and allows a created object to be removed.
     */
    private boolean mCloseLandscapeFragment = false;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(R.string.Toolbar_Edit);
            getActivity().getActionBar().setHomeButtonEnabled(false);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(false);
        }

		// The order of the if-chain below sets precedence: dynamic category first, then
		// custom-attribute creation with an empty id, then a non-empty fieldID, and finally the
		// symbol id.
		boolean isDynamicCategory = getArguments().getBoolean("dynamicCategory", false);
		boolean isCreationCustomAttribute = getArguments().getBoolean("creationCustomAttribute", false);
		String symbolID = getArguments().getString("symbolID");
		String categoryID = getArguments().getString("currentCategoryID");
		String fieldID = getArguments().getString("fieldID");
		
		// Keeps the last branch from passing null to buildForm.
		if(symbolID == null) symbolID = "";

		mDeleteOnCancel = getArguments().getBoolean("deleteOnCancel");
		
        mDynamicForm = (DynamicForm)getArguments().getSerializable("dynamicForm");

        if (isDynamicCategory) {
        	mDynamicForm.buildForm(categoryID);
        } else if (isCreationCustomAttribute){
        	mDynamicForm.buildForm("");
        } else if (fieldID != null && !fieldID.isEmpty()) {
			mDynamicForm.buildForm(fieldID);
		} else {
        	mDynamicForm.buildForm(symbolID);
        }
        
        setListener(new FormFragment.Listener() {

			@Override
			public boolean canChange(Field field, String newValue) {
				// Each edit is applied to the dynamic form at once through the session, then the
				// whole form is refreshed; returning true accepts the value.
				mDynamicForm.changeValue(mFormSession, field.getId(), newValue, true);
				updateAll(false);
				return true;
			}

			@Override
			public boolean canChange(Field field) {
				return true;
			}});

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		mActionbarMenu = menu;
		// Removes inherited items so that only Cancel (id 0) and Done (id 1) remain, matching the
		// cases in onOptionsItemSelected.
		mActionbarMenu.clear();
		mActionbarMenu.add (0, 0, 0, R.string.Cancel).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		mActionbarMenu.add (0, 1, 1, R.string.Done).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
        switch (item.getItemId()) {
        case 0:
            // Cancel follows the same path as the back key, so any closing logic runs in both
            // cases.
            getActivity().onBackPressed();
            break;
        case 1:
            onDone();
        	break;
        default:
            ret = super.onOptionsItemSelected(item);
            break;
        }
        return ret;
  }
	public void onDone () {
        // The current name in the session decides whether to save; if it is empty, an alert is
        // shown and the form stays open.
        String categoryNameStr = mFormSession.getValue( swig.getFieldDynamicCurrentName());
		if(!categoryNameStr.isEmpty()) {
			// canCloseFragment reads this flag and commits and saves only when it is set.
			mShouldSave = true;

			final Intent intent = new Intent();
			// The caller receives the id of the edited object under "objectID".
			intent.putExtra("objectID", mDynamicForm.getExistingID());

			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().onBackPressed ();
		} else {
			missingNameAlertView();
		}

    }

	// ##################################################################################
	// Implement closing process, we may want to cancel a creation here
	// ##################################################################################
	public boolean canCloseFragment() {
		// Stays false while the session is not finished, which refuses the close.
		boolean ret = false;
		if (isSessionFinished()) {
			// Device type 1 is treated as landscape
			boolean isLandscape = DisplayInfo.getDeviceType() == DisplayInfo.DEVICE_TYPE_TABLET;
			if (mShouldSave) {
				// Always save if required
				mFormSession.clearInjectedValues();
				mFormSession.commitEdit();
				mDynamicForm.save();
				mShouldSave = false;
				getActivity().finish();
			} else if (mDeleteOnCancel) {
				// If the user created this object, delete it
				if (isLandscape) {
					if (mCloseLandscapeFragment) {
						SymbolManager.get().removeSymbol(mDynamicForm.getExistingID());
					}
				} else {
					SymbolManager.get().removeSymbol(mDynamicForm.getExistingID());
				}
			}

			// On a tablet, the first close shows a dialog and is refused. Cancel sets the flag and
			// triggers back again, so this method runs a second time and returns true; OK runs
			// onDone instead.
			if (isLandscape && !mCloseLandscapeFragment) {
				AlertDialogFragment af = new AlertDialogFragment();
				af.setListener(new AlertDialogFragment.Listener() {
					@Override
					public void onCancel() {
						mCloseLandscapeFragment = true;
						getActivity().onBackPressed();
					}
					
					@Override
					public void onOk() {
						onDone();
					}});
				Bundle args = new Bundle();
				args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.Toolbar_Edit));
				args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
				args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Done));
				af.setArguments(args);
	            af.show(getActivity().getSupportFragmentManager(), null);
				// This is false in this branch because the flag was just tested false; the close
				// is allowed only on the repeated pass.
				ret = mCloseLandscapeFragment;
			} else {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * The alert has only an OK button, and its callbacks do nothing, so dismissing it leaves the
	 * form open for the user to add a name.
	 */
	public void missingNameAlertView() {
		AlertDialogFragment af = new AlertDialogFragment();
		af.setListener(new AlertDialogFragment.Listener() {
            
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
            }
        });
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.MustSpecifyName));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
		af.setArguments(args);
        af.show(getActivity().getSupportFragmentManager(), null);		
	}
}
