/*
 * Room capture screen built on CaptureFrameworkActivity. Camera frames, timed in seconds, and the
 * IMU's pitch feed the shared capture manager. The wall and door buttons add points, and undo and
 * done are sent to the manager. The manager's callbacks refresh the status line, or return the
 * room once it is complete. The Room object from the intent is the same instance that is given to
 * the manager and sent back.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

/**
 * The camera capture of a room (extra "room"): standing in the room, the user aims the crosshair
 * at each floor corner (wall) and at both sides of each door (door); ImuFragment and the preview
 * feed the capture manager. Done builds the room's walls and doors and returns it as "room" with
 * RESULT_OK.
 */
public class CaptureActivity extends CaptureFrameworkActivity implements ImuFragment.IMUUpdateListener
{
	private Room mRoom;
	private ArView2d mArView;
	private TextView mStatusView;
	private double mPitch;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The same object is later put in the result, so whatever the capture fills in goes back
		// to the caller.
		mRoom = (Room) getIntent().getSerializableExtra("room");

		mArView = new ArView2d(this);
		// mCaptureManager is null when the capture failed to start. The overlay then shows only
		// the crosshair.
		mArView.setCaptureManager(mCaptureManager);
		addContentView(mArView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addContentView(getLayoutInflater().inflate(R.layout.activity_capture, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mStatusView = (TextView) findViewById(R.id.captureStatus);

		// On recreation the fragment manager restores the ImuFragment, so it is added only once.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.imu_container, new ImuFragment()).commit();
		}
		if (mCaptureManager != null) {
			mCaptureManager.setRoom(mRoom);
		}
		updateStatus();
	}

	@Override
	protected void onPreviewCameraFrame(byte[] data, int width, int height)
	{
		if (mCaptureManager != null) {
			// Monotonic nanoseconds become seconds, for example 2.5e9 ns gives 2.5.
			mCaptureManager.onUpdateVideoFrame(1e-9 * System.nanoTime(), data, width, height);
		}
	}

	@Override
	protected void onUpdate()
	{
		// onUpdate runs on the fusion thread, so the redraw is posted instead of calling
		// invalidate.
		mArView.postInvalidate();
	}

	@Override
	public void onIMUUpdate(double roll_deg, double pitch_deg)
	{
		// Only the pitch is kept, for the status line. The roll is ignored.
		mPitch = pitch_deg;
		updateStatus();
	}

	public void onWall(View v)
	{
		// The create call returns the new point count, or a negative value when the crosshair is
		// not on the floor.
		addPoint(mCaptureManager.createWallPoint());
	}

	public void onDoor(View v)
	{
		addPoint(mCaptureManager.createDoorPoint());
	}

	private void addPoint(int count)
	{
		// When the point is refused, the user is told to aim at the floor, and the status is still
		// refreshed.
		if (count < 0) {
			showMessage(R.string.CaptureAimAtFloor);
		}
		updateStatus();
	}

	public void onUndo(View v)
	{
		// The status is refreshed in onNativeUndo, not here.
		mCaptureManager.undo();
	}

	/**
	 * The room needs three corners at least.
	 */
	public void onDone(View v)
	{
		// Any status other than good shows the message. On success the result is sent from
		// onNativeRoomDone.
		if (mCaptureManager.done() != CaptureManager.CAPTURE_STATUS_GOOD) {
			showMessage(R.string.CaptureTooFewPoints);
		}
	}

	@Override
	public void onNativeUndo()
	{
		updateStatus();
	}

	@Override
	public void onNativeRoomDone()
	{
		Intent data = new Intent();
		data.putExtra("room", mRoom);
		setResult(RESULT_OK, data);
		finish();
	}

	private void updateStatus()
	{
		// Without a manager the count shows as 0.
		int count = mCaptureManager != null ? mCaptureManager.getPointCount() : 0;
		// The format gets the point count and the last pitch in degrees.
		mStatusView.setText(getString(R.string.CaptureStatus, count, mPitch));
	}

	private void showMessage(int message)
	{
		AlertDialogFragment.showMessage(this, getString(message));
	}
}
