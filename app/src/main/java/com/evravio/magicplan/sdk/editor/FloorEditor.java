/*
 * Wraps a native floor-plan editor: gesture, selection, undo and room-editing calls go straight to
 * native methods, while the Java side holds an optional listener and forwards editor events to it.
 * Optimization runs off the UI thread. optimizeAsync or cancelOptimizeAsync stores a new task in
 * the optimization field, and that task calls the matching native method in the background.
 * Completion is reported on the UI thread to a separate OnAggregationOptimizedListener.
 * isOptimizing reads the stored task's status, so it reflects only the most recently started task.
 */
package com.evravio.magicplan.sdk.editor;

import android.os.AsyncTask;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.symbols.Symbol;
import com.evravio.magicplan.sdk.util.Analytics;

import java.lang.ref.WeakReference;

public class FloorEditor extends NativeObject {
	
	private static final long serialVersionUID = 1L;
	
	private boolean isAggregating;
	
	/**
	 * Transient, so after deserialization it is null and every event method below drops its event
	 * until setListener is called again.
	 */
	protected transient Listener mListener;
	
	public boolean isAggregating() {
		return isAggregating;
	}

	public void stop() {}

	public static native double computeVolume(Room room, FormSession formSession);
	public static native double computeWallsSurface(Room room, FormSession formSession);
	
	/**
	 * Receiver for editor events; each forwarding method below calls its match here only when a
	 * listener is set.
	 */
	public interface Listener {
		public void onFinishMerge(boolean success);
		public void onRoomExpanded();
		public void onReadyForOptimization();
		public void onReadyForCancelOptimization();
		public void manageDoubleTapInFloor(boolean isRoomUnderFinger);
		public void onWirePointSelected();
	}
	
	public void setListener(Listener listener) {
		mListener = listener;
	}
	
	
	/**
	 * Logs the merge outcome to analytics before the listener check, so the event is recorded even
	 * with no listener set; the status is "success" or "failure".
	 */
	public void onFinishMerge(boolean success) {
		Analytics.logEvent("MergeRooms", "status", success ? "success" : "failure");
		if (mListener != null) mListener.onFinishMerge(success);
	}
	
	public void onRoomExpanded() {
		if (mListener != null) mListener.onRoomExpanded();
	}
	
	public void onReadyForOptimization() {
		if (mListener != null) mListener.onReadyForOptimization();
	}
	
	public void onReadyForCancelOptimization() {
		if (mListener != null) mListener.onReadyForCancelOptimization();
	}
	
	public void manageDoubleTapInFloor(boolean isRoomUnderFinger) {
		if (mListener != null) mListener.manageDoubleTapInFloor(isRoomUnderFinger);
	}
	
	public void onWirePointSelected() {
		if (mListener != null) mListener.onWirePointSelected();
	}
	
	
	@Override
	public native void createNative();
	@Override
	public native void destroyNative();
	public native void init(Floor floor);
	public native void terminate();
	
	public native void fixSelection();
	public native void addUndoState();
	public native void duplicateSelection();
	public native boolean trash();
	public native void createSquareRoom();
	public native void positionNewRoomOnFloor();
	public native void clearUndoElements();
	public native boolean isRoomSelected();
	public native void undo();
	public native boolean hasUndoElements();
	public native void createFillerRoom(float x, float y);
	public native void selectARoom();
	public native void selectRoom(int roomId);
	public native void startRoomMerge();
	public native void cancelRoomMerge();
	public native void addSymbol(Symbol symbol, float x, float y);
	public native void createFillerWall(float x, float y);
	public native void resetSelection();
	public native void startFloorRotation();
	public native void stopFloorRotation();
	
	public native int getSelectedRoomIndex();
	public native int getSelectedObjectIndex();
	
	public native int getUndoStackSize();
	public native SymbolInstance getSelectedFurnitureSymbolInstance();
	public native void optimizeAggregation();
	public native void cancelOptimization();
	
	/**
	 * The touch handlers take coordinates plus the current view scale and rotation; handlePan
	 * takes origin, then translation, then screen translation.
	 */
	public native boolean handleDoubleTap(float x, float y, float scale, float rotation);
	public native boolean handleSingleTap(float x, float y, float scale, float rotation);
	public native boolean handlePan(int state, float originX, float originY, float translationX, float translationY, float screenTranslationX, float screenTranslationY);
	public native boolean handleScale(int state, float originX, float originY, float scale);
	public native void setDimension(double value, boolean modify, boolean enter);
	
	public native void addWirePoint();
	
	/**
	 * True while the stored task is PENDING or RUNNING; false when none was started or it has
	 * FINISHED. A running CancelOptimizeTask also counts, since it is stored in the same field.
	 */
	public boolean isOptimizing() {
		return optimization != null && optimization.getStatus() != AsyncTask.Status.FINISHED;
	}
	
	private transient OptimizeTask optimization;
	
	/**
	 * Holds the editor through a WeakReference so a queued or running task does not keep it alive;
	 * if the editor was collected, doInBackground does nothing but onPostExecute still notifies
	 * the listener.
	 */
	public static class OptimizeTask extends AsyncTask<Void, Void, Void> {
		protected WeakReference<FloorEditor> mFloorEditor;
		protected OnAggregationOptimizedListener mListener;
		
		public OptimizeTask(FloorEditor floorEditor, OnAggregationOptimizedListener listener) {
			mFloorEditor = new WeakReference<>(floorEditor);
			mListener = listener;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			if (mFloorEditor.get() != null) 
				mFloorEditor.get().optimizeAggregation();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if (mListener != null) mListener.onOptimizationDone();
		}
		
		/**
		 * Runs on the UI thread instead of onPostExecute when the task is cancelled through
		 * AsyncTask.cancel.
		 */
		@Override
		protected void onCancelled(Void result) {
			if (mListener != null) mListener.onOptimizationCancelled();
		}
	}
	
	/**
	 * Same lifecycle and callbacks as OptimizeTask, but calls cancelOptimization in the
	 * background; completion still arrives through onOptimizationDone.
	 */
	public static class CancelOptimizeTask extends OptimizeTask {

		public CancelOptimizeTask(FloorEditor floorEditor, OnAggregationOptimizedListener l) {
			super(floorEditor, l);
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			if (mFloorEditor.get() != null) 
				mFloorEditor.get().cancelOptimization();
			return null;
		}
	}
	
	
	/**
	 * Replaces any earlier stored task without cancelling it. execute() uses AsyncTask's default
	 * serial executor, so this task waits for earlier tasks started with execute() to finish.
	 */
	public void optimizeAsync(OnAggregationOptimizedListener listener) {
		optimization = new OptimizeTask(this, listener);
		optimization.execute();
	}
	
	public void cancelOptimizeAsync(OnAggregationOptimizedListener listener) {
		optimization = new CancelOptimizeTask(this, listener);
		optimization.execute();
	}
	
	public interface OnAggregationOptimizedListener {
		void onOptimizationDone();
		void onOptimizationCancelled();
	}
}
