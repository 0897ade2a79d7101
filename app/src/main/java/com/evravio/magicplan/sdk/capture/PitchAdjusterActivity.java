/*
 * Lets the user correct the pitch of a series of captured shots, one at a time, by levelling a
 * draggable line drawn over each shot's image in landscape. Shots arrive as the serializable
 * "shots" extra. The line's average vertical offset is turned into an angle in degrees. onDone
 * pairs that angle with the shot's raw pitch and advances, returning all corrections under
 * "pitchCorrections" with RESULT_OK after the last shot. onUndo steps back one shot,
 * updateCurrentShot refreshes image and buttons after every move, and Back asks for confirmation
 * before returning RESULT_CANCELED.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.capture.CalibrationManager.PitchCorrection;
import com.evravio.magicplan.sdk.capture.CapturePickerActivity.Shot;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment.Listener;

import java.util.ArrayList;

public class PitchAdjusterActivity extends HelpBaseActivity {
    ArrayList<CapturePickerActivity.Shot> mShots;
    /**
     * Holds one entry per finished shot, so its size equals mCurrentShot: onDone adds then
     * increments, onUndo removes then decrements.
     */
    ArrayList<PitchCorrection> mPitchCorrections;
    int mCurrentShot;
    AdjusterView mAdjusterView;
    Button mDoneButton;
    Button mUndoButton;
    ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the fullscreen theme applies to the window being created.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        // Hide the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Force landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_pitch_adjuster);

        ViewGroup main = (ViewGroup) findViewById(R.id.mainLayout);

        mAdjusterView = new AdjusterView(this);
        // Inserted at child index 1, so it draws after the layout's first child and fills the
        // whole layout.
        main.addView(mAdjusterView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDoneButton = (Button) findViewById(R.id.done);
        mUndoButton = (Button) findViewById(R.id.undo);
        mImageView = (ImageView) findViewById(R.id.imageView);

        mShots = (ArrayList<Shot>)getIntent().getSerializableExtra("shots");

        // A null or empty list finishes with no result; returning stops updateCurrentShot from
        // indexing an empty list.
        if(mShots == null || mShots.size() == 0) {
            finish();
            Utils.Log.e("PitchAdjusterActivity: invalid parameters");
            return;
        }

        mPitchCorrections = new ArrayList<PitchCorrection>(mShots.size());
        mCurrentShot = 0;

        updateCurrentShot();
    }

    /**
     * Averages the two offsets to get the line's displacement at the view centre in pixels. fovX
     * is scaled by image-view width over camera width and used as the adjacent side. E.g. offsets
     * 40 and 60 give 50; fovX 800, camera width 1000, view width 1500 give 1200; atan2(50, 1200)
     * is about 2.39 degrees. Zoom is fixed at 1.0, so the division leaves delta unchanged, and a
     * line dragged downward gives a positive result.
     */
    double computePitchCorrection() {
        // TODO: take into account zoom value
        double delta = (mAdjusterView.leftOffset + mAdjusterView.rightOffset) * 0.5;
        double zoom = 1.0;
        delta = delta / zoom;

        double cw = (double)ARConfigMgr.Get().getM_cameraConfig().getM_width();
        double fovX = ARConfigMgr.Get().getM_cameraConfig().getM_fovX();

        double fov = fovX * mImageView.getWidth() / cw;

        double angle = Math.atan2(delta, fov);

        return (angle * 180 / Math.PI);
    }

    public void onDone(View v) {
        // Computed before the shot index changes so it belongs to the shot currently shown.
        double correction = computePitchCorrection();

        Shot shot = mShots.get(mCurrentShot);
        CalibrationManager.PitchCorrection pc = new CalibrationManager.PitchCorrection();
        pc.rawPitch = shot.pitch;
        pc.correction = correction;

        mPitchCorrections.add(pc);

        // The last shot returns every correction at once; earlier shots only advance.
        if(mCurrentShot == mShots.size() - 1) {
            Intent i = new Intent();
            i.putExtra("pitchCorrections", mPitchCorrections);
            setResult(RESULT_OK, i);
            finish();
        } else {
            mCurrentShot++;

            // Offsets are reset so each shot starts with a level, centred line.
            mAdjusterView.leftOffset = mAdjusterView.rightOffset = 0;
            mAdjusterView.invalidate();
            updateCurrentShot();
        }
    }

    public void onUndo(View v) {
        // Relies on the undo button being visible only when mCurrentShot > 0, which guarantees a
        // correction to remove.
        mPitchCorrections.remove(mPitchCorrections.size() - 1);
        mCurrentShot--;

        mAdjusterView.leftOffset = mAdjusterView.rightOffset = 0;
        mAdjusterView.invalidate();

        updateCurrentShot();
    }

    void updateCurrentShot() {
        // The image is rotated by the camera display orientation for camera 0 so it appears
        // upright in the forced landscape layout.
        int orientation = Utils.GetCameraDisplayOrientation(this, 0);

        Shot shot = mShots.get(mCurrentShot);

        ImageView iv = (ImageView) findViewById(R.id.imageView);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The shot's file is decoded in full on every call, including after undo.
        Bitmap bitmap = BitmapFactory.decodeFile(shot.image.getPath(), options);
        bitmap = Utils.RotateBitmap(bitmap, orientation);
        iv.setImageBitmap(bitmap);

        if(mCurrentShot == mShots.size() - 1) {
            mDoneButton.setText(R.string.Done);
        } else {
            mDoneButton.setText(R.string.Next);
        }

        if(mCurrentShot > 0) {
            mUndoButton.setVisibility(View.VISIBLE);
        } else {
            mUndoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialogFragment dialog = new AlertDialogFragment();
        // OK abandons the whole session with RESULT_CANCELED; Cancel leaves the current shot and
        // its corrections as they are.
        dialog.setListener(new Listener() {
            @Override
            public void onOk() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        Bundle args = new Bundle();
        args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.ARCalibrationAbandon));
        args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Yes));
        args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.No));
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Draws a line from a rotate handle at x = 2*radius on the left to a move handle at x = width
     * - 2*radius on the right. Each end sits at the vertical centre plus its own offset.
     */
    static class AdjusterView extends View {
        /**
         * Pixel offsets from the vertical centre, positive downward; computePitchCorrection reads
         * their average.
         */
        float leftOffset = 0;
        float rightOffset = 0;

        /**
         * Half the move bitmap's width, used for drawing and as the half-size of the square touch
         * target.
         */
        float radius = 0;
        /**
         * Taken from the canvas in onDraw, so they stay zero until the first draw.
         */
        float width = 0;
        float height = 0;

        Paint paint = new Paint();
        Bitmap move;
        Bitmap rotate;

        public AdjusterView(Context context) {
            super(context);
            paint.setStrokeWidth(5);
            paint.setColor(Color.GREEN);

            move = BitmapFactory.decodeResource(getResources(), R.drawable.moveline);
            rotate = BitmapFactory.decodeResource(getResources(), R.drawable.rotateleft60);
            radius = move.getWidth() * 0.5f;

            setOnTouchListener(new OnTouchListener() {
                boolean offseting = false;
                boolean rotating = false;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Same handle positions as onDraw, recomputed on each event because offsets
                    // and size may have changed.
                    float lx = 2 * radius;
                    float ly = height * 0.5f + leftOffset;

                    float rx = width - radius * 2;
                    float ry = height * 0.5f + rightOffset;

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        offseting = false;
                        rotating = false;

                        // The move handle is tested first, so it wins if the two targets overlap.
                        if(Math.abs(event.getX() - rx) < radius && Math.abs(event.getY() - ry) < radius) {
                            offseting = true;
                        } else if(Math.abs(event.getX() - lx) < radius && Math.abs(event.getY() - ly) < radius) {
                            rotating = true;
                        }
                    } else if(event.getAction() == MotionEvent.ACTION_UP) {
                        offseting = false;
                        rotating = false;
                    } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
                        if(offseting) {
                            // Drags are ignored unless the finger is between radius and height -
                            // 2*radius, which keeps the handles on screen.
                            if(event.getY() > radius && event.getY() < height - radius * 2 ) {
                                // Both ends shift by the same amount, so the slope is kept and the
                                // right handle follows the finger; e.g. finger at centre+20 with
                                // rightOffset 5 adds 15 to both.
                                float diff = event.getY() - height * 0.5f - rightOffset;
                                rightOffset += diff;
                                leftOffset += diff;
                                invalidate();
                            }
                        } else if(rotating) {
                            if(event.getY() > radius && event.getY() < height - radius * 2 ) {
                                // The left end jumps to the finger and the right end moves the
                                // opposite way by the same amount, keeping the average offset;
                                // e.g. from 0/0 to centre+30 gives 30/-30.
                                float off = event.getY() - height * 0.5f;
                                float diff = off - leftOffset;
                                rightOffset -= diff;
                                leftOffset = off;
                                invalidate();
                            }
                        }
                    }

                    // Consumes every event so moves and ups keep arriving after the down.
                    return true;
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            width = canvas.getWidth();
            height = canvas.getHeight();

            float lx = 2 * radius;
            float ly = height * 0.5f + leftOffset;

            float rx = width - radius * 2;
            float ry = height * 0.5f + rightOffset;

            canvas.drawLine(lx, ly, rx, ry, paint);
            // Each handle gets a circle of 1.2*radius, with its bitmap's top-left radius up and to
            // the left of the line end.
            canvas.drawCircle(lx, ly, radius * 1.2f, paint);
            canvas.drawBitmap(rotate, lx - radius, ly - radius, paint);

            canvas.drawCircle(rx, ry, radius * 1.2f, paint);
            canvas.drawBitmap(move, rx - radius, ry - radius, paint);
        }
    }
}
