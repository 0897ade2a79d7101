/*
 * Runs a short flow before a capture. Keeping the wall height finishes at once. Measuring it
 * chains the floor and ceiling picker into the pitch adjuster through onActivityResult, where the
 * request code tells which step has just returned. Only the adjuster's result ends the activity
 * with measured data. The caller reads the "wall_height_question_return" extra to tell the two
 * outcomes apart.
 */
package com.evravio.magicplan.capture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.capture.CalibrationManager;
import com.evravio.magicplan.sdk.capture.GroundCeilingPickerActivity;
import com.evravio.magicplan.sdk.capture.PitchAdjusterActivity;
import com.evravio.magicplan.sdk.util.Utils;

/**
 * Asks before a capture whether the rooms are still as high as the wall height in use. Keeping it
 * returns "wall_height_question_return" 9880; measuring it again takes the floor and ceiling
 * shots, adjusts them and returns 9883 with the adjuster's result (its "pitchCorrections") as
 * "pitch_data". Both come with RESULT_OK; back returns RESULT_CANCELED.
 */
public class WallHeightQuestionActivity extends BaseActivity {
    /**
     * The two values a caller can find in "wall_height_question_return"; they are public so
     * callers can compare against them.
     */
    public static final int RETURN_START_CAPTURE = 9880;
    public static final int RETURN_PITCH_DATA = 9883;
    /**
     * Request codes used only inside this activity to tell the picker's result from the
     * adjuster's.
     */
    private static final int REQUEST_CODE_WALL_HEIGHT = 9876;
    private static final int REQUEST_CODE_WALL_HEIGHT_AJUSTMENT = 9879;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the question's TextView is looked up; its text then takes
        // the current CalibrationManager wall height, formatted by Utils.formatDistance.
        setContentView(R.layout.activity_wall_height_question);
        ((TextView) findViewById(R.id.wallHeightQuestion)).setText(
                getString(R.string.WallHeightQuestion, Utils.formatDistance(CalibrationManager.getWallHeight())));
    }

    public void onKeepWallHeight(View v) {
        Intent data = new Intent();
        data.putExtra("wall_height_question_return", RETURN_START_CAPTURE);
        setResult(RESULT_OK, data);
        finish();
    }

    public void onMeasureWallHeight(View v) {
        Intent intent = new Intent(this, GroundCeilingPickerActivity.class);
        // Two shots: one of the floor and one of the ceiling.
        intent.putExtra("maxShots", 2);
        startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT);
    }

    /**
     * A cancelled shot or adjustment leaves the question open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // RESULT_OK results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_WALL_HEIGHT) {
            Intent intent = new Intent(this, PitchAdjusterActivity.class);
            // The picker's "shots" extra is passed on unchanged as the adjuster's input.
            intent.putExtra("shots", data.getSerializableExtra("shots"));
            startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT_AJUSTMENT);
        } else if (requestCode == REQUEST_CODE_WALL_HEIGHT_AJUSTMENT) {
            Intent result = new Intent();
            result.putExtra("wall_height_question_return", RETURN_PITCH_DATA);
            // The adjuster's whole result Intent is nested as the extra, so the caller unpacks the
            // corrections from it.
            result.putExtra("pitch_data", data);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
