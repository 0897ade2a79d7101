/*
 * Wraps a native single-room editor bound to one Room. init stores the room and binds it natively,
 * resume rebinds it, and most editing, selection, constraint and gesture calls go straight to
 * native methods. Editor events reach an optional Listener through forwarding methods that do
 * nothing when no listener is set. Optimization and equalization run nativeOptimize and
 * nativeEqualize on AsyncTask's thread pool, report their start synchronously and report
 * completion on the UI thread. init must be called before resume or undo, since both read mRoom.
 */
package com.evravio.magicplan.sdk.editor;

import android.os.AsyncTask;
import android.util.Log;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.symbols.Symbol;

import java.io.Serializable;

public class RoomEditor extends NativeObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int DIMENSION_FAILURE = 1;

    /**
     * Not transient, unlike mListener, so the room reference is part of this editor's serialized
     * form, while the listener must be set again after deserialization.
     */
    protected Room mRoom;
    protected transient Listener mListener;

    public interface Listener {
        public void manageDoubleTapInRoom(int annotationIndex, boolean isLengthAnnotationShownInEditor);
        public void onStitchActivated();
        public void onStitchDeActivated();
        public void onDimensionSelected(int dimension, double value, boolean isWallLocked, double guiWallX, double guiWallY, double guiAnnotationX, double guiAnnotationY);
        public void onDimensionBroke();
        public void onDimensionFurnitureBroke();
        public void onAdHocMeasureBroke();
        public void onAdHocMeasureInconsistent();
        public void onAdHocSolvingFailed();
        public void onWirePointSelected();
        public void onOptimizeStart();
        public void onOptimizeDone();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void init(Room room) {
        mRoom = room;
        nativeInit(mRoom);
    }

    /**
     * Compares native handles only to log a mismatch in debug builds; the new room is stored and
     * nativeResume runs either way. Throws NullPointerException if init has not set mRoom yet.
     */
    public void resume(Room room) {
        if (room.getNativeObject() != mRoom.getNativeObject()) {
            if (MPApplication.GetInstance().isDebug())
                Log.e("MagicPlan", "invalid room!");
        }
        mRoom = room;
        nativeResume();
    }

    public Room getRoom() {
        return mRoom;
    }

    public void manageDoubleTapInRoom(int annotationIndex, boolean isLengthAnnotationShownInEditor) {
        if (mListener != null) mListener.manageDoubleTapInRoom(annotationIndex, isLengthAnnotationShownInEditor);
    }

    public void onStitchActivated() {
        if (mListener != null) mListener.onStitchActivated();
    }

    public void onStitchDeActivated() {
        if (mListener != null) mListener.onStitchDeActivated();
    }
    
    public void onDimensionBroke() {
        if (mListener != null) mListener.onDimensionBroke();
    }
    
    public void onDimensionFurnitureBroke() {
        if (mListener != null) mListener.onDimensionFurnitureBroke();
    }
    
    /**
     * Passes the selected dimension's index, value and lock state, plus the wall and annotation
     * positions, through unchanged.
     */
    public void onDimensionSelected(int dimension, double value, boolean isWallLocked, double guiWallX, double guiWallY, double guiAnnotationX, double guiAnnotationY) {
        if (mListener != null) mListener.onDimensionSelected(dimension, value, isWallLocked, guiWallX, guiWallY, guiAnnotationX, guiAnnotationY);
    }
    
    public void onAdHocMeasureBroke() {
        if (mListener != null) mListener.onAdHocMeasureBroke();
    }
    
    public void onAdHocMeasureInconsistent() {
        if (mListener != null) mListener.onAdHocMeasureInconsistent();
    }
    
    public void onAdHocSolvingFailed() {
        if (mListener != null) mListener.onAdHocSolvingFailed();
    }
    
    public void onWirePointSelected() {
        if (mListener != null) mListener.onWirePointSelected();
    }
    
    public native void save();
    public native void restoreSelectedWall();
    public native boolean handleDoubleTap(float x, float y, float scale, float rotation);
    public native boolean handleSingleTap(float x, float y, float scale, float rotation);
    /**
     * The argument order differs from FloorEditor.handlePan: here screen translation comes before
     * translation.
     */
    public native boolean handlePan(int state, float originX, float originY, float screenTranslationX, float screenTranslationY, float translationX, float translationY);
    public native boolean handleScale(int state, float originX, float originY, float scale);
    public native void clearUndoElements();

    public native void clearSelectedConstraintsData();

    public native int getUndoStackSize();
    public native boolean hasUndoElements();
    public native void addUndoState();
    public native boolean isFrozen();
    public native void unfreeze();
    public native boolean needsOptimize();
    /**
     * onOptimizeStart fires synchronously on the caller's thread before the task is created.
     * nativeOptimize then runs on THREAD_POOL_EXECUTOR, so it may overlap other AsyncTasks, and
     * onOptimizeDone is delivered on the UI thread. The anonymous task keeps a strong reference to
     * this editor until it completes.
     */
    public void optimizeAsync() {
        if (mListener != null) mListener.onOptimizeStart();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                nativeOptimize();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (mListener != null) mListener.onOptimizeDone();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Equalizes with no listener, so the result code is discarded.
     */
    public void equalizeAsync() {
        equalizeAsync(null);
    }

    public interface OnEqualizeDoneListener {
        public void onEqualizationStart();
        public void onEqualizationDone(int errorCode);
    }

    /**
     * onEqualizationStart fires on the caller's thread first. The integer from nativeEqualize is
     * boxed as the task result and passed unchanged to onEqualizationDone on the UI thread. Both
     * callbacks are skipped when l is null.
     */
    public void equalizeAsync(OnEqualizeDoneListener l) {
        if (l != null) l.onEqualizationStart();
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                return nativeEqualize();
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (l != null) l.onEqualizationDone(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public native void freeze();
    
    public native void addWirePoint();

    /**
     * Logs the room's native handle in hex with no prefix (for example, 255 prints as ff), then
     * undoes against the current room; requires init to have run.
     */
    public void undo() {
        Log.v("MagicPlan", "undo()... " + Long.toHexString(mRoom.getNativeObject()));
        nativeUndo(mRoom);
    }
    public native boolean isConstraintCreationActivated();
    
    public native boolean isDoorOrWindowItem();
    
    public native boolean canRotateSelectedDoor();
    public native void changeWallItemOrientation();
    public native SymbolInstance getSelectedSymbolInstance();
    public native int getSelectedItemIndex();
    
    public native void onSetWallWidth();
    
    /**
     * Unlike FloorEditor.setDimension, this returns a boolean result.
     */
    public native boolean setDimension(double value, boolean shift, boolean withAlt);
    
    public native void activateConstraint();
    public native void selectMainDimension(int index);
    public native void deactivateConstraint();
    public native void cancelSelection();
    public native void applyConstraintDimensionUpdate(int index);
    public native void addCorner();
    public native boolean trash();
    public native void duplicate();
    public native void addFurniture();
    public native boolean displayCalibrationNotice();
    public native double[] getDimensionPoints();
    
    public native void duplicateWallItem(double offset);
    public native boolean isWallDeleted(Room currentRoom);
    
    public native boolean isSelectedStencilAnnotated();
    public native double getSelectedStencilWidth();
    public native double getSelectedStencilDepth();
    public native void setStencilWidth(double width, boolean annotated);
    public native void setStencilDepth(double depth, boolean annotated);
    
    /**
     * Here the two floats are the symbol's initial width and depth, not a position as in
     * FloorEditor.addSymbol.
     */
    public native void addSymbol(Symbol symbol, float initialWidth, float initialDepth);
    
    public native void terminate();

    @Override
    public native void createNative();
    @Override
    public native void destroyNative();

    /**
     * Native entry points behind init, resume, optimizeAsync, equalizeAsync and undo; calling them
     * directly skips the Java-side steps those wrappers add, such as storing mRoom, listener
     * notifications and logging.
     */
    public native void nativeInit(Room room);
    public native void nativeResume();
    public native void nativeOptimize();
    public native int nativeEqualize();
    public native void nativeUndo(Room room);

    public static native void updateRoomListenerWithRoomEditor(RoomEditor editor);
}
