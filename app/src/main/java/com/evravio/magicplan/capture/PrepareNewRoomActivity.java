/*
 * Prepares a new room before it is created. The user picks a floor and then a room type in
 * fragments shown in the bottom container, and the action passed in decides the next screen. For
 * the capture action, a chain of first-run steps runs first: sensor calibration, wall height
 * tutorials, ground and ceiling shots, pitch adjustment, and the capture and door tutorials. Each
 * step is started with startActivityForResult and continued in onActivityResult, and progress is
 * kept in Preferences flags. mRoom, mPlan, mShots and mPitchData carry state across these round
 * trips and are saved with the instance state. The room or floor goes back to the caller through
 * setResult, and a result no branch matches undoes the room.
 */
package com.evravio.magicplan.capture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.capture.CalibrationManager;
import com.evravio.magicplan.sdk.capture.CapturePickerActivity;
import com.evravio.magicplan.sdk.capture.GroundCeilingPickerActivity;
import com.evravio.magicplan.sdk.capture.ImuCalibrationActivity;
import com.evravio.magicplan.sdk.capture.PitchAdjusterActivity;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.editor.ImportedBackground;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.help.HelpVideoSubtitlesActivity;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.swig.FloorType;
import com.evravio.magicplan.sdk.swig.swig;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.SoundManager;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements RoomTypeAndFloorCallBacks so the floor and room type fragments report the user's
 * choices back to this activity.
 */
public class PrepareNewRoomActivity extends HelpBaseActivity implements RoomTypeAndFloorCallBacks
{
    /**
     * Keys read from the launching intent's extras; ROOM and PLAN are also reused as keys in the
     * saved instance bundle.
     */
    public final static String PLAN = "plan";
    public final static String FLOOR = "floor";
    public final static String ROOM = "room";
    public final static String ACTION = "action";

    /**
     * INTENT carries the Intent to launch next for freeform and capture. The FLOOR_* keys pass the
     * editor's scale and offset through to it, with defaults of 100 and 0 when absent.
     */
    public final static String INTENT = "intent";
    public final static String FLOOR_SCALE = "floorScale";
    public final static String FLOOR_OFFSET_X = "floorOffsetX";
    public final static String FLOOR_OFFSET_Y = "floorOffsetY";

    /**
     * These values are both the ACTION extra and the request code used when mNextIntent is
     * started. onActivityResult dispatches on the same numbers, so each must differ from every
     * other request code in this class.
     */
    public static final int REQUEST_CODE_SENSOR_CALIBRATION = 100;
    public static final int REQUEST_CODE_START_FREEFORM = 642;
    public static final int REQUEST_CODE_START_FILL_ROOM = 982;
    public static final int REQUEST_CODE_START_CAPTURE = 1426;
    public static final int REQUEST_CODE_START_SQUARE_ROOM = 9043;
    public static final int REQUEST_CODE_START_DRAW_OVER = 9044;
    public static final int REQUEST_CODE_CAPTURE_TUTORIAL = 9881;
    public static final int REQUEST_CODE_DOOR_TUTORIAL = 9882;
    public static final int REQUEST_CODE_WALL_HEIGHT = 9876;
    /**
     * Picks the branch in startNewRoom. It starts from the ACTION extra and is set to
     * REQUEST_CODE_START_CAPTURE after the wall height question or an accepted wall height.
     */
    private int mAction;
    /**
     * On a fresh start this room is new and has lockNative called on it; the fallback branch of
     * onActivityResult calls disposeNative on it.
     */
    private Room mRoom;
    private Plan mPlan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Both values are read from the launching intent on every creation, so getExtras() must be
        // non-null.
        mNextIntent = (Intent) getIntent().getExtras().getParcelable(INTENT);
        mAction = getIntent().getExtras().getInt(ACTION);

        if (savedInstanceState != null) {
            // After recreation the room, plan and shots come from the bundle written in
            // onSaveInstanceState.
            mRoom = (Room) savedInstanceState.getSerializable(ROOM);
            mPlan = (Plan) savedInstanceState.getSerializable(PLAN);
            mShots = (ArrayList<CapturePickerActivity.Shot>) savedInstanceState
                    .getSerializable("mShots");
        } else {
            mRoom = new Room();
            mRoom.lockNative();
            mPlan = (Plan) getIntent().getExtras().getSerializable(PLAN);
        }

        // The floor extra is optional; when it is present, floor selection is skipped.
        Floor floor = (Floor) getIntent().getExtras().getSerializable(FLOOR);

        setContentView(R.layout.activity_account);
        // A first fragment is added only on a fresh start, so the restored fragment is kept after
        // recreation.
        if(savedInstanceState == null) {

            Bundle args = new Bundle();
            // Both fragments receive the plan type under the planType key.
            args.putSerializable("planType", mPlan.getType());

            if(floor != null) {
                // With a known floor, the room gets its floor type right away and the user goes
                // straight to room type selection.
                mRoom.setFloorType(floor.getType());

                Fragment tmpFragment = Fragment.instantiate(this, RoomTypeSelectionFragment.class.getName(), args);
                FragmentsSlider.replaceFragment(this, tmpFragment, false, false, R.id.bottom_fragment_container);
            } else {

                Fragment tmpFragment = Fragment.instantiate(this, FloorSelectionFragment.class.getName(), args);
                FragmentsSlider.replaceFragment(this, tmpFragment, false, false, R.id.bottom_fragment_container);
            }
        } else {
            // Pending pitch data survives recreation, so onResume can still show the wall height
            // alert.
            mPitchData = (Intent) savedInstanceState.getParcelable("mPitchData");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPitchData is filled in onActivityResult, which Android calls before onResume, so the
        // alert appears as soon as the screen is back. The dialog listeners set it to null, so the
        // alert shows only once.
        if(mPitchData != null) {
            wallHeightAlert();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Every field the first-run chain needs to resume is saved here.
        outState.putSerializable(ROOM, mRoom);
        outState.putSerializable(PLAN, mPlan);
        outState.putSerializable("mShots", mShots);
        outState.putParcelable("mPitchData", mPitchData);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private Intent mNextIntent;
    /**
     * Ground and ceiling shots from GroundCeilingPickerActivity, passed on to
     * PitchAdjusterActivity. When the list is empty, the adjustment step takes the shots again
     * instead.
     */
    private ArrayList<CapturePickerActivity.Shot> mShots = new ArrayList<CapturePickerActivity.Shot>();
    /**
     * Pitch data waiting for wallHeightAlert, from the pitch adjuster or from the wall height
     * question; null when nothing is pending.
     */
    private Intent mPitchData = null;

    @Override
    public void onFloorSet(int floor) {


        if(mPlan.getFloorCount() >= 5 && mPlan.getFloorByType(floor) == null) {
            AlertDialogFragment alertDialog = new AlertDialogFragment();
            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.CannotCreateFloor));
            alertDialog.setArguments(args);
            alertDialog.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
        }else{
            mRoom.setFloorType(floor);

            // A background image left for a floor type the plan does not have is deleted, so a
            // newly created floor does not inherit it.
            final ImportedBackground importedBackgroud = new ImportedBackground(mPlan, floor);
            if(importedBackgroud != null && importedBackgroud.getImage() != null && !mPlan.doesFloorExists(floor)){
                importedBackgroud.deleteImage();
            }
            // In draw-over mode, a new floor first needs a background image. After the user
            // confirms, any existing image is removed and the image picker starts; its result is
            // handled under REQUEST_CODE_IMAGE_FROM_PICKER. Picking a floor that already exists
            // only plays a sound, and the screen stays as it is.
            if(mAction == REQUEST_CODE_START_DRAW_OVER) {
                if(mPlan.getFloorByType(floor) == null) {
                    AlertDialogFragment infoDialog = new AlertDialogFragment();
                    infoDialog.setListener(new AlertDialogFragment.Listener() {
                        @Override
                        public void onOk() {
                            if(importedBackgroud!= null && importedBackgroud.getImage() != null) {
                                importedBackgroud.deleteImage();
                            }

                            Intent activityIntent = new Intent(PrepareNewRoomActivity.this, ImagePickerActivity.class);
                            startActivityForResult(activityIntent, REQUEST_CODE_IMAGE_FROM_PICKER);
                        }
                    });
                    Bundle args = new Bundle();
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.DrawOverStartImport));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
                    infoDialog.setArguments(args);
                    infoDialog.show(getSupportFragmentManager(), null);
                } else {
                    SoundManager.playSound(this, R.raw.boing);
                }
            } else if(getSupportFragmentManager().getBackStackEntryCount() == 0) {

                Bundle args = new Bundle();
                args.putSerializable("planType", mPlan.getType());

                if(isUpAndRunning()) {
                    Fragment tmpFragment = Fragment.instantiate(this, RoomTypeSelectionFragment.class.getName(), args);
                    FragmentsSlider.replaceFragment(this, tmpFragment, true, true, R.id.bottom_fragment_container);
                }
            }
        }
    }

    @Override
    public void onRoomTypeSet(Room room, String roomType) {
        // The room parameter is not used. The type is stored on mRoom, which already holds the
        // floor chosen earlier.
        mRoom.setRoomType(roomType);
        startNewRoom(false);
    }

    @Override
    public int getRoomFloor() {
        // A native handle of 0 means there is no native object to query, so a default is returned:
        // basement here, and the other room type in getRoomType.
        return mRoom.getNativeObject() == 0 ? FloorType.FloorTypeBasement.swigValue() : mRoom.getFloorType();
    }

    @Override
    public String getRoomType() {
        return mRoom.getNativeObject() == 0 ? swig.getPMRoomTypeOther() : mRoom.getRoomType();
    }

    @Override
    public void onCustomRoomLabel(String roomlabel) {
        // The label is only stored here; the square room result sends it back to the caller.
        mRoom.setRoomLabel(roomlabel);
    }

    /**
     * Request codes for the first-run chain, each handled by its own branch in onActivityResult.
     */
    public final static int REQUEST_CODE_TUTORIAL_FIRST_CAPTURE = 9872;
    public final static int REQUEST_CODE_IMAGE_FROM_PICKER = 9045;
    public static final int REQUEST_CODE_CAPTURE_INTRO_TUTORIAL = 9873;
    public static final int REQUEST_CODE_TUTORIAL_FIRST_ASSEMBLY = 9874;
    public static final int REQUEST_CODE_WALL_HEIGHT_TUTORIAL = 9875;
    public static final int REQUEST_CODE_WALL_HEIGHT_QUESTION = 9878;
    public static final int REQUEST_CODE_WALL_HEIGHT_AJUSTMENT = 9879;
    public static final int REQUEST_CODE_WALL_HEIGHT_AJUSTMENT_TUTORIAL = 9877;

    /**
     * Starts the earliest unfinished first-run step and returns true so startNewRoom stops. It
     * returns false for non-capture actions, when the DisplayInfo device check is true, when
     * SKIP_TUTORIAL_CAPTURE is set, or when every step is done. Because the flags are checked in a
     * fixed order, only one step is launched per call, and the rest follow from onActivityResult.
     */
    boolean manageFirstCaptures(){

        if(!DisplayInfo.isDeviceTango()){
            if(mAction == REQUEST_CODE_START_CAPTURE){
                if(!Preferences.getBoolean(this, "SKIP_TUTORIAL_CAPTURE")) {
                    // Calibration comes first. On hardware reported as CantBeSupported nothing is
                    // launched, yet true is still returned, so the room is not started.
                    if (!Preferences.isSensorCalibrationDone()) {
                        SupportedHardware.CaptureSupportStatus supportStatus = SupportedHardware.doesDeviceSupportCapture(this);
                        if (supportStatus != SupportedHardware.CaptureSupportStatus.CantBeSupported) {
                            final Intent calibIntent = new Intent(this, ImuCalibrationActivity.class);
                            startActivityForResult(calibIntent, REQUEST_CODE_SENSOR_CALIBRATION);
                        }
                        return true;
                    } else {
                        if (!Preferences.getBoolean(this, "TUTORIAL_WALL_HEIGHT_DONE")) {
                            playHelpVideoWithName("tutwallheight", REQUEST_CODE_WALL_HEIGHT_TUTORIAL, false, true);
                            return true;
                        } else {
                            if (!Preferences.getBoolean(this, "WALL_HEIGHT_DONE")) {
                                Intent activityIntent = new Intent(this, GroundCeilingPickerActivity.class);
                                activityIntent.putExtra("maxShots", 2);
                                startActivityForResult(activityIntent, REQUEST_CODE_WALL_HEIGHT);
                                return true;
                            } else if (!Preferences.getBoolean(this, "TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE")) {
                                playHelpVideoWithName("tutwallheight2", REQUEST_CODE_WALL_HEIGHT_AJUSTMENT_TUTORIAL, false, false);
                                return true;
                            } else if (!Preferences.getBoolean(this, "WALL_HEIGHT_ADJUSTMENT_DONE")) {
                                // The pitch adjuster needs shots. With an empty list, ground and
                                // ceiling shots are requested again, and the adjuster follows from
                                // their result.
                                if (mShots.size() > 0) {
                                    Intent newIntent = new Intent(this, PitchAdjusterActivity.class);
                                    newIntent.putExtra("shots", mShots);
                                    startActivityForResult(newIntent, REQUEST_CODE_WALL_HEIGHT_AJUSTMENT);
                                } else {
                                    Intent activityIntent = new Intent(this, GroundCeilingPickerActivity.class);
                                    activityIntent.putExtra("maxShots", 2);
                                    startActivityForResult(activityIntent, REQUEST_CODE_WALL_HEIGHT);
                                }
                                return true;
                            } else if (!Preferences.getBoolean(this, "TUTORIAL_CAPTURE_DONE")) {
                                playHelpVideoWithName("tutcapture", REQUEST_CODE_CAPTURE_TUTORIAL, false, false);
                                return true;
                            }else if (Preferences.getInt(this, "CAPTUREV4_COUNT") == 1 && !Preferences.getBoolean(this, "TUTORIAL_DOORS_DONE")) {
                                playHelpVideoWithName("tutdoorcapture", REQUEST_CODE_DOOR_TUTORIAL, false, false);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finishes preparation for the current action. The floor is looked up or created first, and
     * then the first-run chain may take over. Otherwise freeform and capture start mNextIntent
     * with mAction as the request code, and square room returns at once. dontshowwallheight skips
     * the wall height question; onRoomTypeSet and the door tutorial pass false, and the other
     * callers pass true.
     */
    public void startNewRoom(boolean dontshowwallheight) {

        // set the floor
        Floor floor = getFloor(mRoom);

        // getFloor has already run, so a new floor is in the plan even when a first-run step takes
        // over here.
        if(!manageFirstCaptures()){
            if(mAction == REQUEST_CODE_START_FREEFORM) {
                Analytics.logEvent("AddRoom", "Type", "FreeForm");
                // The room is attached to its floor before launch, and both are put on the next
                // intent.
                floor.addRoom(mRoom);
                mNextIntent.putExtra("room", mRoom);
                mNextIntent.putExtra("floor", floor);
                // Scale and offsets pass through from the launching intent, defaulting to 100, 0
                // and 0. The drawOver marker is forwarded whenever the launching intent has a
                // non-null drawOver string.
                mNextIntent.putExtra(FLOOR_SCALE, getIntent().getFloatExtra(FLOOR_SCALE, 100.0f));
                mNextIntent.putExtra(FLOOR_OFFSET_X, getIntent().getFloatExtra(FLOOR_OFFSET_X, 0));
                mNextIntent.putExtra(FLOOR_OFFSET_Y, getIntent().getFloatExtra(FLOOR_OFFSET_Y, 0));
                if(getIntent().getExtras().getString("drawOver") != null) {
                    mNextIntent.putExtra("drawOver", "drawOver");
                }

                startActivityForResult(mNextIntent, mAction);
            }
            else if(mAction == REQUEST_CODE_START_CAPTURE) {
                // Unless the DisplayInfo device check is true, capture goes through
                // WallHeightQuestionActivity first, and its answer comes back here with
                // dontshowwallheight set to true.
                if(!DisplayInfo.isDeviceTango() && !dontshowwallheight)
                {
                    Intent activityIntent = new Intent(this, WallHeightQuestionActivity.class);
                    startActivityForResult(activityIntent, REQUEST_CODE_WALL_HEIGHT_QUESTION);
                } else {
                    Analytics.logEvent("AddRoom", "Type", "Capture");
                    floor.addRoom(mRoom);
                    mNextIntent.putExtra("room", mRoom);
                    mNextIntent.putExtra("floor", floor);
                    startActivityForResult(mNextIntent, mAction);
                }
            }
            else if(mAction == REQUEST_CODE_START_SQUARE_ROOM) {
                // The square room path does not add mRoom to the floor and does not return it.
                // Only the floor, type and label go back.
                Analytics.logEvent("AddRoom", "Type", "SquareForm");
                // square room, directly get to editor
                Intent returnIntent = new Intent();
                returnIntent.putExtra("floor", floor);
                returnIntent.putExtra("roomType", mRoom.getRoomType());
                returnIntent.putExtra("roomLabel", mRoom.getRoomLabel());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }


    /**
     * Returns the plan's floor for the room's floor type, creating it and adding it to the plan
     * when the plan has none. It does not attach the room to the floor.
     */
    public Floor getFloor(Room room){
        Floor floor = mPlan.getFloorByType(room.getFloorType());
        if (floor == null) {
            floor = new Floor(room.getFloorType());
            mPlan.addFloor(floor);
        }
        return floor;
    }

    /**
     * Plays the hidden tutorial with this name in HelpVideoSubtitlesActivity. Its result arrives
     * in onActivityResult under the given request code, which picks the next step.
     */
    private void playHelpVideoWithName(String videoName, int REQUEST_CODE, boolean canSkip, boolean showNextButton){


        HelpReference.Tutorials.Tutorial tut = HelpReference.findHiddenTutorialByName(videoName);
        Intent intent = new Intent(this, HelpVideoSubtitlesActivity.class );
        intent.putExtra( "tutorial", tut );
        intent.putExtra("canSkip", canSkip);
        intent.putExtra("showNextButton", showNextButton);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Used by the branches that finish with a result.
        Intent returnIntent = new Intent();
        // go on with activity from request code
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SENSOR_CALIBRATION) {
            // After calibration the wall height tutorial plays directly, without going back
            // through manageFirstCaptures.
            Preferences.setBoolean(this, "captureDoneTemp", true);
            playHelpVideoWithName("tutwallheight", REQUEST_CODE_WALL_HEIGHT_TUTORIAL, false, true);

        }else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WALL_HEIGHT_TUTORIAL){
            Preferences.setBoolean(this, "TUTORIAL_WALL_HEIGHT_DONE", true);
            Intent activityIntent = new Intent(this, GroundCeilingPickerActivity.class);
            activityIntent.putExtra("maxShots", 2);
            startActivityForResult(activityIntent, REQUEST_CODE_WALL_HEIGHT);

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WALL_HEIGHT) {
            // A successful ground and ceiling capture turns on ceiling capture in the native
            // preferences and keeps the shots for the pitch adjuster.
            com.evravio.magicplan.sdk.swig.Preferences.get().setCeilingCaptureActivated(true);
            mShots = (ArrayList<CapturePickerActivity.Shot>) data.getSerializableExtra("shots");
            // On this first pass WALL_HEIGHT_DONE is set and the adjustment tutorial plays. Once
            // that tutorial has been seen, the shots go straight to the pitch adjuster.
            if(!Preferences.getBoolean(this, "TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE")) {
                Preferences.setBoolean(this, "WALL_HEIGHT_DONE", true);
                playHelpVideoWithName("tutwallheight2",REQUEST_CODE_WALL_HEIGHT_AJUSTMENT_TUTORIAL,false,false);
            }else{
                Intent newIntent = new Intent(this, PitchAdjusterActivity.class);
                newIntent.putExtra("shots", mShots);
                startActivityForResult(newIntent, REQUEST_CODE_WALL_HEIGHT_AJUSTMENT);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WALL_HEIGHT_AJUSTMENT_TUTORIAL){
            // Without shots, the adjuster is skipped and room creation resumes without the wall
            // height question.
            if (mShots.size() > 0) {
                Preferences.setBoolean(this, "TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE", true);
                Intent newIntent = new Intent(this, PitchAdjusterActivity.class);
                newIntent.putExtra("shots", mShots);
                startActivityForResult(newIntent, REQUEST_CODE_WALL_HEIGHT_AJUSTMENT);
            } else {
                Preferences.setBoolean(this, "TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE", true);
                startNewRoom(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WALL_HEIGHT_AJUSTMENT) {
            // The adjuster's result is only stored here. onResume runs after this callback and
            // shows the wall height alert from it.
            mPitchData = data;
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_TUTORIAL){
            // The capture tutorial marks itself done, and on the next pass manageFirstCaptures
            // moves on to the door check.
            Preferences.setBoolean(this, "TUTORIAL_CAPTURE_DONE", true);
            startNewRoom(true);
        } else if (requestCode == REQUEST_CODE_WALL_HEIGHT_QUESTION && resultCode == RESULT_OK) {
            // answer returned by the wall height question screen
            int returnaction = data.getIntExtra("wall_height_question_return", 0);
            // RETURN_START_CAPTURE starts capture at once. RETURN_PITCH_DATA keeps the pitch data
            // so wallHeightAlert checks it first. Any other value does nothing.
            if(returnaction == WallHeightQuestionActivity.RETURN_START_CAPTURE) {
                mAction = REQUEST_CODE_START_CAPTURE;
                startNewRoom(true);
            } else if(returnaction == WallHeightQuestionActivity.RETURN_PITCH_DATA) {
                mAction = REQUEST_CODE_START_CAPTURE;
                mPitchData = (Intent) data.getParcelableExtra("pitch_data");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DOOR_TUTORIAL){
                Preferences.setBoolean(this, "TUTORIAL_DOORS_DONE", true);
                startNewRoom(false);
        }
        // room was created, return it to the caller

        else if (resultCode == RESULT_OK && ( requestCode == REQUEST_CODE_START_CAPTURE || requestCode == REQUEST_CODE_START_FREEFORM )) {
            if (requestCode == REQUEST_CODE_START_CAPTURE) {
                // Counts completed captures. When it goes from 0 to 1, the door tutorial becomes
                // due on the next capture.
                Preferences.setInt(this, "CAPTUREV4_COUNT", Preferences.getInt(this, "CAPTUREV4_COUNT") + 1);
            }
            mRoom.getFloor().addRoom(mRoom);
            returnIntent.putExtra("room", mRoom);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE_FROM_PICKER){
            // Draw-over result: the picked image is copied into the plan folder as background plus
            // the floor type plus .png, so floor type 2 gives background2.png. The picked file is
            // then deleted.
            Floor floor = getFloor(mRoom);
            final String path = data.getStringExtra("path");
            if (path != null) {
                final String basePath = mPlan.getBasePath();
                String background_path = basePath + File.separator + "background" + floor.getType() + ".png";

                final ImportedBackground importedBackgroud = new ImportedBackground(mPlan, floor.getType());
                // When the copy fails, nothing is returned and the activity stays open.
                if(Utils.copyfile(path, background_path)){
                    new File(path).delete();
                    importedBackgroud.setScale(0);
                    returnIntent.putExtra( "floor", floor );
                    returnIntent.putExtra( "action", mAction );
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }

            } else {
                Utils.Log.e("Error from ImagePicker");
            }
        } else {
            // The room goes back with RESULT_CANCELED and is removed from its floor. The floor is
            // dropped from the plan when it is left empty and has no background image. Then the
            // native room is disposed, so mRoom must not be used after this.
            returnIntent.putExtra("room", mRoom);
            setResult(RESULT_CANCELED, returnIntent);
            final Floor floor = mRoom.getFloor();
            if(floor != null){

                final ImportedBackground importedBackgroud = new ImportedBackground(mPlan, floor.getType());
                floor.removeRoom(mRoom, false);
                if(floor.isEmpty() ){
                    if( importedBackgroud == null ||  importedBackgroud.getImage() == null){
                        floor.getPlan().removeFloor(floor);
                    }
                }
            }
            mRoom.disposeNative();
            finish();
        }
    }

    /**
     * Turns the two pitch corrections in mPitchData into a wall height and asks the user about it.
     * Nothing is shown unless exactly two corrections are present. The status from
     * CalibrationManager.setWallHeight picks the message and the buttons: valid, too high and too
     * low offer OK only, and the two warnings offer Yes and No.
     */
    private void wallHeightAlert(){
        ArrayList<CalibrationManager.PitchCorrection> pitchCorrections = (ArrayList<CalibrationManager.PitchCorrection>) mPitchData.getSerializableExtra("pitchCorrections");
        if (pitchCorrections != null && pitchCorrections.size() == 2) {
            // The raw pitches and corrections of the two entries are passed pairwise, first entry
            // before second.
            final double wallHeight = CalibrationManager.computeWallHeight(
                    pitchCorrections.get(0).rawPitch,
                    pitchCorrections.get(1).rawPitch,
                    pitchCorrections.get(0).correction,
                    pitchCorrections.get(1).correction);

            AlertDialogFragment alertDialog = new AlertDialogFragment();

            Bundle args = new Bundle();

            switch (CalibrationManager.setWallHeight(wallHeight)) {
                case WallHeightStatus_Valid: {
                    // When isDebug() returns true, the measured height is added to the success
                    // message.
                    if (MPApplication.GetInstance().isDebug())
                        args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightSuccess) + " The ceiling height you measured is " + Utils.formatDistance(CalibrationManager.getWallHeight()).toString() + ".\n");
                    else
                        args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightSuccess));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
                    break;
                }
                case WallHeightStatus_WarningHigh: {
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightWarningIs) + " " + Utils.formatDistance(wallHeight).toString() + ".");
                    args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.No));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Yes));
                    break;
                }
                case WallHeightStatus_WarningLow: {
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightWarningIs) + " " + Utils.formatDistance(wallHeight).toString() + ".\n" + getString(R.string.RuntimeWallHeightPrecisionAlert));
                    args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.No));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Yes));
                    break;
                }
                case WallHeightStatus_TooHigh: {
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightExceedMaxValue) + " " + Utils.formatDistance(CalibrationManager.getMaxWallHeight()).toString() + ".\n" + getString(R.string.RuntimeWallHeightPleaseRetry));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
                    break;
                }
                case WallHeightStatus_TooLow:
                    args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RuntimeWallHeightBelowMinValue) + " " + Utils.formatDistance(CalibrationManager.getMinWallHeight()).toString() + ".\n" + getString(R.string.RuntimeWallHeightPleaseRetry));
                    args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
                    break;
            }

            alertDialog.setArguments(args);

            // On OK the status is checked again. A valid or warning height is stored with the
            // second argument true, the adjustment is marked done and capture starts. A height
            // that is too high or too low has its ground and ceiling shots taken again.
            alertDialog.setListener(new AlertDialogFragment.Listener() {

                // One picker intent per dialog, used by whichever branch takes the shots again.
                Intent intent = new Intent(PrepareNewRoomActivity.this, GroundCeilingPickerActivity.class);

                @Override
                public void onOk() {
                    switch (CalibrationManager.setWallHeight(wallHeight)) {
                        case WallHeightStatus_Valid: {
                            CalibrationManager.setWallHeight(wallHeight, true);
                            Preferences.setBoolean(PrepareNewRoomActivity.this, "WALL_HEIGHT_ADJUSTMENT_DONE", true);
                            mAction = REQUEST_CODE_START_CAPTURE;
                            startNewRoom(true);
                            break;
                        }
                        case WallHeightStatus_WarningHigh: {
                            CalibrationManager.setWallHeight(wallHeight, true);
                            Preferences.setBoolean(PrepareNewRoomActivity.this, "WALL_HEIGHT_ADJUSTMENT_DONE", true);
                            mAction = REQUEST_CODE_START_CAPTURE;
                            startNewRoom(true);
                            break;
                        }
                        case WallHeightStatus_WarningLow: {
                            CalibrationManager.setWallHeight(wallHeight, true);
                            Preferences.setBoolean(PrepareNewRoomActivity.this, "WALL_HEIGHT_ADJUSTMENT_DONE", true);
                            mAction = REQUEST_CODE_START_CAPTURE;
                            startNewRoom(true);
                            break;
                        }
                        case WallHeightStatus_TooHigh: {
                            intent.putExtra("maxShots", 2);
                            startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT);
                            break;
                        }
                        case WallHeightStatus_TooLow: {
                            intent.putExtra("maxShots", 2);
                            startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT);
                            break;
                        }
                    }
                    // Cleared on every branch, so onResume does not raise the alert again.
                    mPitchData = null;
                }

                @Override
                public void onCancel() {
                    switch (CalibrationManager.setWallHeight(wallHeight)) {
                        case WallHeightStatus_Valid: {
                            break;
                        }
                        case WallHeightStatus_WarningHigh: {
                            intent.putExtra("maxShots", 2);
                            startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT);
                            break;
                        }
                        case WallHeightStatus_WarningLow: {
                            intent.putExtra("maxShots", 2);
                            startActivityForResult(intent, REQUEST_CODE_WALL_HEIGHT);
                            break;
                        }
                        case WallHeightStatus_TooHigh: {
                            break;
                        }
                        case WallHeightStatus_TooLow: {
                            break;
                        }
                    }
                    mPitchData = null;
                }
            });

            alertDialog.show(getSupportFragmentManager(), null);
        }
    }
}
