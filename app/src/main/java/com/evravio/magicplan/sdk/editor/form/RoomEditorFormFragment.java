/*
 * Edits a symbol inside a room editor through the shared form screen. onCreateView requires a
 * RoomEditor in the arguments and wraps it in a RoomEditorFormSession. It uses the editor's
 * selected symbol when none is passed and takes the base path from the room's plan. Of the
 * RoomEditor callbacks, only the three ad hoc measure ones act, and only while canCloseFragment is
 * running. Each of those shows an alert that ends the activity either by undoing the form or by
 * applying a constraint update. save registers this fragment with the editor only for the duration
 * of the base save.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.editor.RoomEditor;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.util.SoundManager;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

public class RoomEditorFormFragment extends FormFragment implements RoomEditor.Listener {
	/**
	 * These status codes tell applyConstraintDimensionUpdate which ad hoc callback raised the
	 * alert.
	 */
	private static final int CONSTRAINTSTATUS_ADHOCMEASUREBROKEN = 1;
	private static final int CONSTRAINTSTATUS_ADHOCMEASUREINCONSISTENT = 2;
	private static final int CONSTRAINTSTATUS_ADHOCSOLVINGFAILED = 3;
	RoomEditor mRoomEditor;
	/**
	 * True only inside canCloseFragment; the first ad hoc callback clears it, so at most one alert
	 * shows per close.
	 */
	private boolean isFinishing = false;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoomEditor = (RoomEditor)getArguments().getSerializable("roomEditor");
		mSymbolInstance = (SymbolInstance)getArguments().getSerializable("symbolInstance");
		// Everything below depends on the editor, so a missing one fails at once with a clear
		// message.
		if (mRoomEditor == null) {
			throw new IllegalArgumentException("Missing parameter roomEditor");
		}
		
		mFormSession = new RoomEditorFormSession(mRoomEditor);
		
		// If not set explicitly, use this one
		if (mSymbolInstance == null) {
			mSymbolInstance = mRoomEditor.getSelectedSymbolInstance();
		}
		
		// Set base path from the plan
		mBasePath = mRoomEditor.getRoom().getFloor().getPlan().getBasePath();
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStitchActivated() {
	}

	@Override
	public void onStitchDeActivated() {
	}

	@Override
	public void onDimensionBroke() {
		
	}

	@Override
	public void onDimensionFurnitureBroke() {
		
	}

	@Override
	public void onDimensionSelected(int dimensionIndex, double value, boolean broke,
			double origin_x, double origin_y, double orientation_x, double orientation_y) {
		
	}

	@Override
	public void onOptimizeStart() {
		
	}

	@Override
	public void onOptimizeDone() {
	}

	@Override
	public void onAdHocMeasureBroke() {
		if (isFinishing) {
			// Clearing the flag here also makes the current canCloseFragment call return false, so
			// the form stays open behind the alert.
			isFinishing = false;
			alertForAdHocMeasures(getString(R.string.AdHoc_ObjectMovedByHand), CONSTRAINTSTATUS_ADHOCMEASUREBROKEN);
		}
	}

	@Override
	public void onAdHocMeasureInconsistent() {
		if (isFinishing) {
			isFinishing = false;
			alertForAdHocMeasures(getString(R.string.AdHoc_Incompatible), CONSTRAINTSTATUS_ADHOCMEASUREINCONSISTENT);
		}
	}

	@Override
	public void onAdHocSolvingFailed() {
		if (isFinishing) {
			isFinishing = false;
			// Uses the same message as a broken measure but passes a different status code to the
			// update.
			alertForAdHocMeasures(getString(R.string.AdHoc_ObjectMovedByHand), CONSTRAINTSTATUS_ADHOCSOLVINGFAILED);
		}
	}

    private void alertForAdHocMeasures(String message, int status) {
    	SoundManager.playSound(getActivity(), R.raw.clac);
    	AlertDialogFragment af = new AlertDialogFragment();
		af.setListener(new AlertDialogFragment.Listener() {
            
            @Override
            public void onCancel() {
                // Cancel returns a result with "undoForm" set to true; the null check covers a
                // fragment that is detached by the time the answer arrives.
                Intent data = new Intent();
                data.putExtra("undoForm", true);
                Activity activity = getActivity();
                if (activity != null) {
                	activity.setResult(Activity.RESULT_OK, data);
                	activity.finish();
                }
            }

            @Override
            public void onOk() {
            	// OK first applies the constraint update for the stored status, then finishes the
            	// activity.
            	mRoomEditor.applyConstraintDimensionUpdate(status);
	            if(getActivity() != null) {
	            	try {
	            		getActivity().finish();
	            	} catch(Exception e) {
	            		e.printStackTrace();
	            	}
	            }
            }
        });
		Bundle args = new Bundle();
		args.putString(AlertDialogFragment.PARAM_MESSAGE, message);
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
		af.setArguments(args);
        af.show(getActivity().getSupportFragmentManager(), null);
    }
	
	@Override
	public void save() {
		// The listener and the room listener are set only around the base save, so editor
		// callbacks reach this fragment during the save; both are reset to null afterwards.
		mRoomEditor.setListener(this);
		RoomEditor.updateRoomListenerWithRoomEditor(mRoomEditor);
		mFormSession.clearInjectedValues();
		super.save();
		RoomEditor.updateRoomListenerWithRoomEditor(null);
		mRoomEditor.setListener(null);
	}

	@Override
	public void manageDoubleTapInRoom(int metricType, boolean locked) {
		
	}

	@Override
	public void onWirePointSelected() {
		
	}

	@Override
	protected void retrieveParameters() {
		mPlan = mRoomEditor.getRoom().getFloor().getPlan();
	}

	@Override
	public boolean canCloseFragment() {
		// The ad hoc measure alerts show while the form closes. One that shows keeps the screen
		// until it is answered: its buttons finish the activity.
		isFinishing = true;
		// If an ad hoc callback fired during the base check, it cleared isFinishing, and the close
		// is refused until the alert is answered.
		boolean canClose = super.canCloseFragment() && isFinishing;
		// Resetting the flag ensures that ad hoc callbacks arriving outside a close do nothing.
		isFinishing = false;
		return canClose;
	}
	
}
