/*
 * Overlay drawn over the camera preview: a white crosshair that is always shown, and a yellow
 * horizon line that is drawn only while a live capture manager supplies pitch and roll.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Overlay of the camera screens: a crosshair at the centre, where points are aimed, and the
 * horizon as the capture manager sees it (tilted by the roll, moved by the pitch).
 */
public class ArView2d extends View
{
	private CaptureManager mCaptureManager;
	private final Paint mPaint = new Paint();

	public ArView2d(Context context)
	{
		super(context);
		// The width is 3 px, used by both lines.
		mPaint.setStrokeWidth(3);
		mPaint.setAntiAlias(true);
	}

	public void setCaptureManager(CaptureManager captureManager)
	{
		mCaptureManager = captureManager;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float cx = getWidth() * 0.5f;
		float cy = getHeight() * 0.5f;
		mPaint.setColor(Color.WHITE);
		// Each arm reaches 30 px from the centre, so the crosshair spans 60 px.
		canvas.drawLine(cx - 30, cy, cx + 30, cy, mPaint);
		canvas.drawLine(cx, cy - 30, cx, cy + 30, mPaint);
		// A manager that is missing or disposed, with address 0, leaves only the crosshair.
		if (mCaptureManager == null || mCaptureManager.getNativeObject() == 0) {
			return;
		}
		// One degree of pitch moves the horizon by 1/60 of the height.
		float y = cy + (float) mCaptureManager.getPitch() * getHeight() / 60f;
		double roll = Math.toRadians(mCaptureManager.getRoll());
		// The half-length is cx, so a level line spans the full width. At a roll of 30°, dx is
		// 0.866·cx and dy is 0.5·cx.
		float dx = (float) Math.cos(roll) * cx;
		float dy = (float) Math.sin(roll) * cx;
		mPaint.setColor(Color.YELLOW);
		canvas.drawLine(cx - dx, y - dy, cx + dx, y + dy, mPaint);
	}
}
