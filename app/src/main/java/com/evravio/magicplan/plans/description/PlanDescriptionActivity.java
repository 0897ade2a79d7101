/*
 * Keeps one Plan and one shown Floor; the FloorEditor edits that floor and the FloorView draws it.
 * Every input path (menu item, tap or gesture, child-activity result, optimisation callback)
 * changes the floor through the editor and then calls floorChanged, so the view, selection,
 * statistics fragment and menu stay in step. Room creation goes through the wizard and comes back
 * as REQUEST_NEW_ROOM to newRoomDone, which may switch floors by reinitialising the editor. The
 * native side of the plan and the editor is held from onCreate until onDestroy disposes it.
 */
package com.evravio.magicplan.plans.description;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.evravio.magicplan.capture.AppSupportedHardware;
import com.evravio.magicplan.capture.PrepareNewRoomActivity;
import com.evravio.magicplan.capture.TangoCaptureActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.planinfo.old.PlanInfoFragment;
import com.evravio.magicplan.sdk.capture.CaptureActivity;
import com.evravio.magicplan.sdk.editor.FloorEditor;
import com.evravio.magicplan.sdk.editor.ImportedBackground;
import com.evravio.magicplan.sdk.editor.RoomEditorActivity;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.rendering.FloorView;
import com.evravio.magicplan.sdk.symbols.Symbol;
import com.evravio.magicplan.sdk.symbols.SymbolsActivity;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;

/**
 * The plan screen, opened with the extras "plan" (a loaded Plan) and "planId": the plan's current
 * floor, edited through a FloorEditor (touches on the floor and the action bar), above the plan's
 * statistics. Editing a room opens the room editor. A room is added through the new-room wizard
 * (PrepareNewRoomActivity); a capture first passes the hardware gate. Leaving writes the plan's
 * thumbnail.
 */
public class PlanDescriptionActivity extends HelpBaseActivity implements FloorEditor.Listener, FloorView.Listener
{
    /**
     * Request codes for the child screens; only REQUEST_NEW_ROOM, REQUEST_SYMBOL and
     * REQUEST_BACKGROUND have a branch in onActivityResult.
     */
    private static final int REQUEST_ROOM_EDITOR = 1;
    private static final int REQUEST_SYMBOL = 2;
    private static final int REQUEST_BACKGROUND = 3;
    private static final int REQUEST_NEW_ROOM = 4;

    /**
     * Comes from the "plan" extra, which must be present; it is locked in onCreate and disposed in
     * onDestroy.
     */
    private Plan mPlan;
    /**
     * The floor being shown and edited; showFloor changes it together with the editor and the
     * view.
     */
    private Floor mFloor;
    private FloorEditor mFloorEditor;
    private FloorView mFloorView;
    /** What the next tap on the floor does: select (0), or the menu item that asked for a place. */
    private int mTapAction;
    /**
     * Mirrors whether floor rotation is on; it is flipped by the rotate_floor item and shown as
     * that item's check mark.
     */
    private boolean mRotating;
    /**
     * Set on the UI thread once the editor reports that a cancel is possible, and cleared as soon
     * as a cancel is asked for.
     */
    private boolean mCanCancelOptimization;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_plan_description);
        mPlan = (Plan) getIntent().getSerializableExtra("plan");
        // Locked before any floor is read from the plan.
        mPlan.lockNative();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(mPlan.getName());

        // Starts on the main floor; newRoomDone may later switch to another.
        mFloor = mPlan.getMainFloor();
        mFloorView = (FloorView) findViewById(R.id.floor_view);
        mFloorView.getRenderer().setContext(this);
        mFloorView.setFloor(mFloor);
        mFloorView.setListener(this);
        mFloorEditor = new FloorEditor();
        mFloorEditor.setListener(this);
        // The editor works on the same Floor object that the view draws, so its edits appear after
        // a refresh.
        mFloorEditor.init(mFloor);

        // Added only on a fresh start; after recreation the fragment manager restores the
        // statistics fragment itself, and adding it again would stack a second one.
        if (savedState == null) {
            Bundle args = new Bundle();
            args.putSerializable("plan", mPlan);
            Fragment info = Fragment.instantiate(this, PlanInfoFragment.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, info).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.plan_description, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs after every invalidateOptionsMenu, which floorChanged calls, so the items'
        // visibility follows the editor's current state.
        boolean selected = mFloorEditor.isRoomSelected();
        menu.findItem(R.id.edit_room).setVisible(selected);
        menu.findItem(R.id.duplicate).setVisible(selected);
        menu.findItem(R.id.delete).setVisible(selected);
        menu.findItem(R.id.merge_rooms).setVisible(selected);
        menu.findItem(R.id.undo).setVisible(mFloorEditor.hasUndoElements());
        // Optimise is hidden while a run is in progress.
        menu.findItem(R.id.optimize).setVisible(!mFloorEditor.isOptimizing());
        menu.findItem(R.id.cancel_optimization).setVisible(mCanCancelOptimization);
        menu.findItem(R.id.rotate_floor).setChecked(mRotating);
        ImportedBackground background = getBackground();
        // hasImage guards isVisible, so with no image the item is hidden and unchecked.
        boolean hasImage = background != null && background.hasImage();
        menu.findItem(R.id.show_background).setVisible(hasImage).setChecked(hasImage && background.isVisible());
        menu.findItem(R.id.delete_background).setVisible(hasImage);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a fresh ImportedBackground for the plan and the shown floor's type on every call; it
     * returns null when no floor is shown.
     */
    private ImportedBackground getBackground()
    {
        return mFloor == null ? null : new ImportedBackground(mPlan, mFloor.getType());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every handled item falls through to floorChanged and returns true; only unknown items
        // reach the superclass, and they get no refresh.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.capture_room) {
            // The capture intent is built inside the Runnable handed to the hardware gate: Tango
            // devices get TangoCaptureActivity, others CaptureActivity, and either one is passed
            // to the wizard as the screen that makes the room.
            AppSupportedHardware.checkSupportAndRunCapture(this, new Runnable()
            {
                @Override
                public void run()
                {
                    Intent capture = new Intent();
                    if (DisplayInfo.isDeviceTango()) capture.setClass(PlanDescriptionActivity.this, TangoCaptureActivity.class);
                    else capture.setClass(PlanDescriptionActivity.this, CaptureActivity.class);
                    addRoom(PrepareNewRoomActivity.REQUEST_CODE_START_CAPTURE, capture);
                }
            });
        } else if (id == R.id.draw_room) {
            addRoom(PrepareNewRoomActivity.REQUEST_CODE_START_FREEFORM, new Intent(this, RoomEditorActivity.class));
        } else if (id == R.id.new_square_room) {
            // No next screen is passed for a square room or a draw-over.
            addRoom(PrepareNewRoomActivity.REQUEST_CODE_START_SQUARE_ROOM, null);
        } else if (id == R.id.draw_over) {
            addRoom(PrepareNewRoomActivity.REQUEST_CODE_START_DRAW_OVER, null);
        } else if (id == R.id.add_square_room) {
            mFloorEditor.createSquareRoom();
        } else if (id == R.id.edit_room) {
            openRoomEditor();
        } else if (id == R.id.duplicate) {
            mFloorEditor.duplicateSelection();
        } else if (id == R.id.delete) {
            mFloorEditor.trash();
        } else if (id == R.id.undo) {
            mFloorEditor.undo();
        } else if (id == R.id.merge_rooms) {
            mFloorEditor.startRoomMerge();
            // The room to merge with is picked by a later tap, and the editor reports the outcome
            // through onFinishMerge.
            toast(R.string.TapRoomToMerge);
        } else if (id == R.id.filler_room || id == R.id.filler_wall) {
            // Kept for the next single tap, which places the filler and then resets mTapAction to
            // 0.
            mTapAction = id;
            toast(R.string.TapWhereItGoes);
        } else if (id == R.id.optimize) {
            // Runs in the background. Its outcome comes to mOptimizeListener, and in the meantime
            // onReadyForCancelOptimization can make the cancel item visible.
            mFloorEditor.optimizeAsync(mOptimizeListener);
        } else if (id == R.id.cancel_optimization) {
            // Cleared first so the cancel item hides at the refresh below and can be used only
            // once per run.
            mCanCancelOptimization = false;
            mFloorEditor.cancelOptimizeAsync(mCancelOptimizeListener);
        } else if (id == R.id.rotate_floor) {
            // The flag flips before the editor call, so the check mark drawn by
            // onPrepareOptionsMenu matches the rotation state.
            mRotating = !mRotating;
            if (mRotating) mFloorEditor.startFloorRotation();
            else mFloorEditor.stopFloorRotation();
        } else if (id == R.id.add_symbol) {
            startActivityForResult(new Intent(this, SymbolsActivity.class), REQUEST_SYMBOL);
        } else if (id == R.id.import_background) {
            startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_BACKGROUND);
        } else if (id == R.id.show_background) {
            // The item is shown only when the background has an image, and a floor is then shown,
            // so getBackground is not null here.
            ImportedBackground background = getBackground();
            background.setVisible(!background.isVisible());
        } else if (id == R.id.delete_background) {
            getBackground().deleteImage();
            // The floor is set on the view again so it is drawn without the deleted image.
            mFloorView.setFloor(mFloor);
        } else {
            return super.onOptionsItemSelected(item);
        }
        floorChanged();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result, cancelled ones included, ends in floorChanged; a room-editor result has no
        // branch and only gets this refresh.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SYMBOL && resultCode == RESULT_OK) {
            // The object goes where the middle of the view is, or into the selected room.
            PointF centre = mFloorView.toModel(mFloorView.getWidth() / 2f, mFloorView.getHeight() / 2f);
            mFloorEditor.addSymbol((Symbol) data.getSerializableExtra("symbols"), centre.x, centre.y);
        } else if (requestCode == REQUEST_BACKGROUND && resultCode == RESULT_OK && mFloor != null) {
            // As the capture wizard's draw-over does: the picked image becomes
            // background<floor type>.png of the plan, at the default scale.
            String path = data.getStringExtra("path");
            // One image per floor type: the floor type is part of the file name. The picked file
            // is deleted only when the copy succeeds, and a failed copy changes nothing.
            if (path != null && Utils.copyfile(path, mPlan.getBasePath() + File.separator + "background" + mFloor.getType() + ".png")) {
                new File(path).delete();
                getBackground().setScale(0);
                mFloorView.setFloor(mFloor);
            }
        } else if (requestCode == REQUEST_NEW_ROOM) {
            // Handled whatever the result code, because a cancelled wizard may still have added or
            // removed floors.
            newRoomDone(resultCode, data);
        }
        floorChanged();
    }

    /**
     * The new-room wizard for action (PrepareNewRoomActivity.REQUEST_CODE_START_...); next is the
     * screen that makes the room.
     */
    private void addRoom(int action, Intent next)
    {
        // The wizard gets the action, the next screen (possibly null) and the plan, and its answer
        // returns as REQUEST_NEW_ROOM to newRoomDone.
        Intent intent = new Intent(this, PrepareNewRoomActivity.class);
        intent.putExtra(PrepareNewRoomActivity.INTENT, next);
        intent.putExtra(PrepareNewRoomActivity.ACTION, action);
        intent.putExtra(PrepareNewRoomActivity.PLAN, mPlan);
        startActivityForResult(intent, REQUEST_NEW_ROOM);
    }

    /**
     * Shows the floor of the captured or drawn room, or of the imported image; a square room is
     * added there by the floor editor with the chosen type and label. An abandoned room may have
     * taken its new floor, or the shown one, with it.
     */
    private void newRoomDone(int resultCode, Intent data)
    {
        // Starts from the shown floor, so a cancelled wizard keeps that floor as long as it still
        // exists.
        Floor floor = mFloor;
        if (resultCode == RESULT_OK) {
            Room room = (Room) data.getSerializableExtra("room");
            // A returned room's floor takes precedence; without a room the result's "floor" extra
            // is used, which may be null.
            floor = room != null ? room.getFloor() : (Floor) data.getSerializableExtra("floor");
        }
        // The floor is looked up again in the plan by type, because an extra is a copy and not the
        // plan's own object; if that type no longer exists, the main floor is shown instead.
        showFloor(floor != null && mPlan.doesFloorExists(floor.getType()) ? mPlan.getFloorByType(floor.getType()) : mPlan.getMainFloor());
        if (resultCode == RESULT_OK && data.hasExtra("roomType")) {
            // The new room is read back through the editor's selected index, so this step depends
            // on createSquareRoom leaving the new room selected.
            mFloorEditor.createSquareRoom();
            Room room = mFloor.getRoomAt(mFloorEditor.getSelectedRoomIndex());
            room.setRoomType(data.getStringExtra("roomType"));
            String label = data.getStringExtra("roomLabel");
            // A missing or empty label leaves the room's label as createSquareRoom set it.
            if (label != null && label.length() > 0) room.setRoomLabel(label);
        }
    }

    private void showFloor(Floor floor)
    {
        mFloor = floor;
        // The editor is terminated and reinitialised so that it works only on the new floor.
        mFloorEditor.terminate();
        mFloorEditor.init(floor);
        mFloorView.setFloor(floor);
    }

    private void openRoomEditor()
    {
        int index = mFloorEditor.getSelectedRoomIndex();
        // With no selected room (a negative index) nothing opens; the double-tap path comes
        // through here too.
        if (index < 0) return;
        Intent intent = new Intent(this, RoomEditorActivity.class);
        intent.putExtra("room", mFloor.getRoomAt(index));
        startActivityForResult(intent, REQUEST_ROOM_EDITOR);
    }

    /**
     * Shows the floor, its selection and the statistics as the editor leaves them.
     */
    private void floorChanged()
    {
        mFloorView.setSelection(mFloorEditor.getSelectedRoomIndex(), null);
        mFloorView.refresh();
        // The statistics are pushed only when the fragment exists and already has its view.
        Fragment info = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (info instanceof PlanInfoFragment && info.getView() != null) {
            ((PlanInfoFragment) info).setPlan(mPlan);
        }
        // Makes onPrepareOptionsMenu run again with the editor's new state.
        invalidateOptionsMenu();
    }

    private void toast(int message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both outcomes refresh, because either one may leave the floor changed.
     */
    private final FloorEditor.OnAggregationOptimizedListener mOptimizeListener = new FloorEditor.OnAggregationOptimizedListener()
    {
        @Override
        public void onOptimizationDone()
        {
            toast(R.string.OptimizationDone);
            floorChanged();
        }

        @Override
        public void onOptimizationCancelled()
        {
            toast(R.string.OptimizationCancelled);
            floorChanged();
        }
    };

    /** A cancel reports done when the cancellation is. */
    private final FloorEditor.OnAggregationOptimizedListener mCancelOptimizeListener = new FloorEditor.OnAggregationOptimizedListener()
    {
        @Override
        public void onOptimizationDone()
        {
            onOptimizationCancelled();
        }

        @Override
        public void onOptimizationCancelled()
        {
            toast(R.string.OptimizationCancelled);
            floorChanged();
        }
    };

    // FloorView.Listener: touches on the floor go to the editor.

    @Override
    public boolean onSingleTap(float x, float y, float scale)
    {
        // A pending filler placement takes this tap; otherwise the editor handles it as a normal
        // tap, which covers selection and merging.
        if (mTapAction == R.id.filler_room) {
            mFloorEditor.createFillerRoom(x, y);
        } else if (mTapAction == R.id.filler_wall) {
            mFloorEditor.createFillerWall(x, y);
        } else {
            mFloorEditor.handleSingleTap(x, y, scale, 0);
        }
        // Reset after every tap, so each menu choice places at most one filler.
        mTapAction = 0;
        floorChanged();
        return true;
    }

    @Override
    public boolean onDoubleTap(float x, float y, float scale)
    {
        return mFloorEditor.handleDoubleTap(x, y, scale, 0);
    }

    @Override
    public boolean onPan(int state, float originX, float originY, float translationX, float translationY, float screenTranslationX, float screenTranslationY)
    {
        boolean handled = mFloorEditor.handlePan(state, originX, originY, translationX, translationY, screenTranslationX, screenTranslationY);
        // Refreshes only when a handled pan ends, not on every move.
        if (handled && state == FloorView.GESTURE_ENDED) floorChanged();
        return handled;
    }

    @Override
    public boolean onScale(int state, float originX, float originY, float scale)
    {
        // Scaling changes only the view, so it triggers no floorChanged.
        return mFloorEditor.handleScale(state, originX, originY, scale);
    }

    // FloorEditor.Listener: the editor's events.

    @Override
    public void onFinishMerge(boolean success)
    {
        toast(success ? R.string.RoomsMerged : R.string.RoomsNotMerged);
    }

    @Override
    public void onRoomExpanded()
    {
        toast(R.string.RoomResized);
    }

    @Override
    public void onReadyForOptimization()
    {
        toast(R.string.ReadyForOptimization);
    }

    /** Comes from the optimisation's background thread. */
    @Override
    public void onReadyForCancelOptimization()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The field and the menu are changed only on the UI thread.
                mCanCancelOptimization = true;
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void manageDoubleTapInFloor(boolean isRoomUnderFinger)
    {
        // A double tap on empty floor does nothing.
        if (isRoomUnderFinger) openRoomEditor();
    }

    @Override
    public void onWirePointSelected()
    {
        // Wire points are not edited in this build.
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Written on every pause, so the thumbnail follows the edits even when the activity is
        // left without finishing.
        Storage.generatePlanBitmap(mPlan, this);
    }

    @Override
    protected void onDestroy()
    {
        // The editor is terminated and disposed before the plan it was editing.
        mFloorEditor.terminate();
        mFloorEditor.disposeNative();
        mPlan.disposeNative();
        super.onDestroy();
    }
}
