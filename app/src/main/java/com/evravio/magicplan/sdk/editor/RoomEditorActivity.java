/*
 * Hosts a RoomEditor on one room. FloorView gestures and action bar items are handed to the
 * editor, and after each change roomChanged redraws the view and rebuilds the menu, so item
 * visibility follows the editor's state. Wall lengths and object widths and depths are typed in a
 * DimensionsPickerFragment slid in from the bottom. mPickerTarget records which value the picker
 * edits, and the picker's callbacks store the chosen unit, apply the value and pop the picker. The
 * editor reports the selected wall through onDimensionSelected, which caches its index, length and
 * lock state for the next picker. On destroy the editor is saved, terminated and freed, in that
 * order.
 */
package com.evravio.magicplan.sdk.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.DimensionsPickerFragment;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.form.RoomEditorFormFragment;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.rendering.FloorView;
import com.evravio.magicplan.sdk.symbols.Symbol;
import com.evravio.magicplan.sdk.symbols.SymbolsActivity;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Utils;

/**
 * The room editor, opened with the extra "room" (a Room of a loaded plan): the room alone, edited
 * through a RoomEditor (touches and the action bar). Lengths are typed in the DimensionsPickerFragment.
 * Finishes with RESULT_OK; the room's plan is saved as it changes.
 */
public class RoomEditorActivity extends BaseActivity implements RoomEditor.Listener, FloorView.Listener,
        DimensionsPickerFragment.OnDimensionsChangeListener, RoomEditor.OnEqualizeDoneListener
{
    /**
     * Request codes that tell onActivityResult whether a symbol pick or an item form has returned.
     */
    private static final int REQUEST_SYMBOL = 1;
    private static final int REQUEST_FORM = 2;

    private Room mRoom;
    private RoomEditor mRoomEditor;
    private FloorView mFloorView;
    /** The wall that onDimensionSelected named last, its length and whether it is locked. */
    private int mSelectedWall = -1;
    private double mWallLength;
    private boolean mWallLocked;
    /** What the dimension picker sets: R.id.wall_length, R.id.object_width or R.id.object_depth. */
    private int mPickerTarget;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_room_editor);
        // The same Room object is handed to both the FloorView and the editor, so the view shows
        // the editor's changes on the next refresh.
        mRoom = (Room) getIntent().getSerializableExtra("room");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(mRoom.getName());

        mFloorView = (FloorView) findViewById(R.id.floor_view);
        mFloorView.getRenderer().setContext(this);
        mFloorView.setRoom(mRoom);
        mFloorView.setListener(this);
        mRoomEditor = new RoomEditor();
        // The listener is set before init, so any event init raises already reaches this activity.
        mRoomEditor.setListener(this);
        mRoomEditor.init(mRoom);
        // RESULT_OK is set up front, so every way out, back or home, reports success to the
        // caller.
        setResult(RESULT_OK);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.room_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // A wall counts as selected when the editor has dimension points for it, and an item
        // counts as selected when its index is 0 or more. Width and depth apply only to items that
        // are neither doors nor windows.
        boolean wall = mRoomEditor.getDimensionPoints().length > 0;
        boolean item = mRoomEditor.getSelectedItemIndex() >= 0;
        boolean object = item && !mRoomEditor.isDoorOrWindowItem();
        menu.findItem(R.id.wall_length).setVisible(wall);
        menu.findItem(R.id.add_corner).setVisible(wall);
        // This item is checkable, and its check mark mirrors whether the editor currently creates
        // length constraints.
        menu.findItem(R.id.lock_lengths).setChecked(mRoomEditor.isConstraintCreationActivated());
        menu.findItem(R.id.turn_door).setVisible(mRoomEditor.canRotateSelectedDoor());
        menu.findItem(R.id.object_width).setVisible(object);
        menu.findItem(R.id.object_depth).setVisible(object);
        menu.findItem(R.id.edit_item).setVisible(item);
        menu.findItem(R.id.duplicate).setVisible(item);
        menu.findItem(R.id.undo).setVisible(mRoomEditor.hasUndoElements());
        menu.findItem(R.id.optimize).setVisible(mRoomEditor.needsOptimize());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.wall_length) {
            // The wall picker opens on the length and lock state cached by onDimensionSelected,
            // not on a value read from the editor now.
            showDimensionPicker(id, mWallLength, mWallLocked);
        } else if (id == R.id.object_width) {
            showDimensionPicker(id, mRoomEditor.getSelectedStencilWidth(), false);
        } else if (id == R.id.object_depth) {
            showDimensionPicker(id, mRoomEditor.getSelectedStencilDepth(), false);
        } else if (id == R.id.lock_lengths) {
            // Flips constraint creation on or off. The check mark is updated when roomChanged
            // below rebuilds the menu.
            if (mRoomEditor.isConstraintCreationActivated()) mRoomEditor.deactivateConstraint();
            else mRoomEditor.activateConstraint();
        } else if (id == R.id.add_corner) {
            mRoomEditor.addCorner();
        } else if (id == R.id.add_symbol) {
            startActivityForResult(new Intent(this, SymbolsActivity.class), REQUEST_SYMBOL);
        } else if (id == R.id.edit_item) {
            // The form of the selected item, with its custom attributes: RoomEditorFormFragment in OneFragmentActivity.
            Intent intent = new Intent(this, OneFragmentActivity.class);
            intent.putExtra("fragmentClass", RoomEditorFormFragment.class);
            // The editor travels as an extra. When the form returns, onActivityResult makes this
            // activity its listener again and resumes it on mRoom.
            intent.putExtra("roomEditor", mRoomEditor);
            intent.putExtra("allowCustomAttributes", true);
            startActivityForResult(intent, REQUEST_FORM);
        } else if (id == R.id.turn_door) {
            mRoomEditor.changeWallItemOrientation();
        } else if (id == R.id.duplicate) {
            mRoomEditor.duplicate();
        } else if (id == R.id.delete) {
            mRoomEditor.trash();
        } else if (id == R.id.undo) {
            mRoomEditor.undo();
        } else if (id == R.id.optimize) {
            // Optimize and equalize run asynchronously. Progress is shown and hidden by the start
            // and done callbacks, which also call roomChanged again at the end.
            mRoomEditor.optimizeAsync();
        } else if (id == R.id.equalize) {
            mRoomEditor.equalizeAsync(this);
        } else {
            // Items not handled here go to the superclass and skip roomChanged.
            return super.onOptionsItemSelected(item);
        }
        // Every handled item, home included, ends here, so the view and the menu are refreshed
        // after each action.
        roomChanged();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled symbol pick adds nothing, but the room is still refreshed below.
        if (requestCode == REQUEST_SYMBOL && resultCode == RESULT_OK) {
            // A door or window goes into the selected wall.
            mRoomEditor.addSymbol((Symbol) data.getSerializableExtra("symbols"), 0, 0);
        } else if (requestCode == REQUEST_FORM) {
            // The form listens to the editor while it saves, then sets no listener.
            mRoomEditor.setListener(this);
            // data is null when the form returns without an intent. A true undoForm extra takes
            // one undo step before the editor reloads the room.
            if (data != null && data.getBooleanExtra("undoForm", false)) {
                mRoomEditor.undo();
            }
            // Runs whatever the result code, so the editor is in use again after any return from
            // the form.
            mRoomEditor.resume(mRoom);
        }
        // Runs for every request code, unknown ones included.
        roomChanged();
    }

    private void showDimensionPicker(int target, double valueInMeters, boolean locked)
    {
        // Remembered so that applyDimension and onNextDimension know which value the picker's
        // result belongs to.
        mPickerTarget = target;
        Bundle args = new Bundle();
        args.putDouble("valueInMeters", valueInMeters);
        args.putBoolean("locked", locked);
        // The picker starts in the unit and precision last stored in Preferences. Each confirming
        // callback writes back the one the user ended with.
        args.putSerializable("setting", Preferences.getUnitAndPrecision());
        // Fragment.instantiate builds the picker from the argument bundle. The listener is set on
        // that instance afterwards, since it is not part of the arguments.
        DimensionsPickerFragment picker = (DimensionsPickerFragment) Fragment.instantiate(this, DimensionsPickerFragment.class.getName(), args);
        picker.setOnDimensionsChangeListener(this);
        FragmentsSlider.addFragmentFromBottom(this, picker, true, true, R.id.bottom_fragment_container);
    }

    private void closeDimensionPicker()
    {
        // Pops the latest back stack entry, so it closes the picker only while the picker is that
        // entry.
        getSupportFragmentManager().popBackStack();
    }

    private void applyDimension(double valueInMeters)
    {
        // Width and depth go to the selected stencil. Any other target, wall_length included, sets
        // the selected wall's length.
        if (mPickerTarget == R.id.object_width) {
            mRoomEditor.setStencilWidth(valueInMeters, true);
        } else if (mPickerTarget == R.id.object_depth) {
            mRoomEditor.setStencilDepth(valueInMeters, true);
        } else if (!mRoomEditor.setDimension(valueInMeters, true, false)) {
            toast(R.string.LengthNotSet);
        }
        roomChanged();
    }

    /**
     * Shows the room and its selected wall as the editor leaves them.
     */
    private void roomChanged()
    {
        // The view's highlight is taken from the editor's current dimension points on every
        // refresh.
        mFloorView.setSelection(-1, mRoomEditor.getDimensionPoints());
        mFloorView.refresh();
        // This makes onPrepareOptionsMenu run again, which recomputes which items are shown.
        invalidateOptionsMenu();
    }

    private void toast(int message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // DimensionsPickerFragment.OnDimensionsChangeListener

    @Override
    public void onNextDimension(double valueInMeters, Setting setting, boolean withLaser)
    {
        // The unit chosen in the picker is stored before the value is applied, so the next picker
        // opens in it.
        Preferences.setUnitAndPrecision(setting);
        applyDimension(valueInMeters);
        closeDimensionPicker();
        // Next walks on to the following wall. For example, after wall 2 the editor is asked to
        // select wall 3. The reopened picker uses mWallLength and mWallLocked, which hold the new
        // wall's values only once onDimensionSelected has run for it.
        if (mPickerTarget == R.id.wall_length) {
            mRoomEditor.selectMainDimension(mSelectedWall + 1);
            roomChanged();
            showDimensionPicker(R.id.wall_length, mWallLength, mWallLocked);
        }
    }

    @Override
    public void onFinished(double valueInMeters, Setting setting, boolean withLaser)
    {
        Preferences.setUnitAndPrecision(setting);
        applyDimension(valueInMeters);
        closeDimensionPicker();
    }

    @Override
    public void onDimensionUnlocked()
    {
        // Unlocking drops the wall's constraint and reopens the picker on the same length, now
        // unlocked, so the length can be edited.
        mRoomEditor.clearSelectedConstraintsData();
        mWallLocked = false;
        closeDimensionPicker();
        // mPickerTarget is reused, so the reopened picker writes to the same target as before.
        showDimensionPicker(mPickerTarget, mWallLength, false);
    }

    @Override
    public void onCancel()
    {
        closeDimensionPicker();
    }

    @Override
    public void onDeleteDimensionConstraint()
    {
        // Does the same as unlocking, except that the picker stays closed.
        mRoomEditor.clearSelectedConstraintsData();
        mWallLocked = false;
        closeDimensionPicker();
    }

    // FloorView.Listener: touches on the room go to the editor.

    @Override
    public boolean onSingleTap(float x, float y, float scale)
    {
        // A tap can change the selection, so the view and the menu are refreshed after it.
        mRoomEditor.handleSingleTap(x, y, scale, 0);
        roomChanged();
        return true;
    }

    @Override
    public boolean onDoubleTap(float x, float y, float scale)
    {
        // Unlike single taps and finished pans, double taps and scaling are not followed by
        // roomChanged here.
        return mRoomEditor.handleDoubleTap(x, y, scale, 0);
    }

    @Override
    public boolean onPan(int state, float originX, float originY, float translationX, float translationY, float screenTranslationX, float screenTranslationY)
    {
        // The editor's handlePan takes the screen translation before the plain translation, so the
        // pairs are passed in a different order from this callback's.
        boolean handled = mRoomEditor.handlePan(state, originX, originY, screenTranslationX, screenTranslationY, translationX, translationY);
        // While a drag goes on, only the view is redrawn. The full roomChanged, with its menu
        // rebuild, waits for GESTURE_ENDED.
        if (handled) mFloorView.invalidate();
        if (handled && state == FloorView.GESTURE_ENDED) roomChanged();
        return handled;
    }

    @Override
    public boolean onScale(int state, float originX, float originY, float scale)
    {
        return mRoomEditor.handleScale(state, originX, originY, scale);
    }

    // RoomEditor.Listener: the editor's events.

    /** The selected wall's length shows under the title. */
    @Override
    public void onDimensionSelected(int dimension, double value, boolean isWallLocked, double guiWallX, double guiWallY, double guiAnnotationX, double guiAnnotationY)
    {
        // These are cached for the picker: wall_length opens on mWallLength and mWallLocked, and
        // Next selects mSelectedWall + 1.
        mSelectedWall = dimension;
        mWallLength = value;
        mWallLocked = isWallLocked;
        String length = Utils.formatDistance(value);
        // A locked wall shows the formatted length inside the LockedLength string, and any other
        // wall shows the length alone.
        getActionBar().setSubtitle(isWallLocked ? getString(R.string.LockedLength, length) : length);
    }

    @Override
    public void manageDoubleTapInRoom(int annotationIndex, boolean isLengthAnnotationShownInEditor)
    {
        // The picker opens only while the editor shows the length annotation. annotationIndex is
        // not used, so the picker edits the wall cached in mSelectedWall.
        if (isLengthAnnotationShownInEditor) {
            showDimensionPicker(R.id.wall_length, mWallLength, mWallLocked);
        }
    }

    @Override
    public void onDimensionBroke()
    {
        // Both kinds of broken lock give the same toast.
        toast(R.string.LockedLengthReleased);
    }

    @Override
    public void onDimensionFurnitureBroke()
    {
        toast(R.string.LockedLengthReleased);
    }

    /**
     * This and the other empty handlers below need no reaction in this screen.
     */
    @Override
    public void onStitchActivated()
    {
    }

    @Override
    public void onStitchDeActivated()
    {
    }

    /** Ad hoc measures are handled by the item's form. */
    @Override
    public void onAdHocMeasureBroke()
    {
    }

    @Override
    public void onAdHocMeasureInconsistent()
    {
    }

    @Override
    public void onAdHocSolvingFailed()
    {
    }

    @Override
    public void onWirePointSelected()
    {
    }

    @Override
    public void onOptimizeStart()
    {
        // The optimize and equalize callbacks share the same progress indicator.
        showProgress(true);
    }

    @Override
    public void onOptimizeDone()
    {
        showProgress(false);
        toast(R.string.OptimizationDone);
        roomChanged();
    }

    // RoomEditor.OnEqualizeDoneListener

    @Override
    public void onEqualizationStart()
    {
        showProgress(true);
    }

    @Override
    public void onEqualizationDone(int errorCode)
    {
        showProgress(false);
        // Any non-zero errorCode counts as a failure, and the room is refreshed either way.
        toast(errorCode == 0 ? R.string.EqualizationDone : R.string.EqualizationFailed);
        roomChanged();
    }

    @Override
    protected void onDestroy()
    {
        // The editor is saved first, while it still runs. terminate and disposeNative then release
        // it, so it must not be used after this point.
        mRoomEditor.save();
        mRoomEditor.terminate();
        mRoomEditor.disposeNative();
        super.onDestroy();
    }
}
