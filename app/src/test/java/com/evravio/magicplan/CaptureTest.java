/*
 * Drives the room-adding flow end to end under Robolectric: the hardware gate, the camera
 * calibration, the wall-height question and measurement, the room capture, and the new-room wizard
 * that chains them from the plan screen. The host's camera, accelerometer and gyroscope are faked.
 * giveCameraAndSensors registers them, tilt, turn and aim build sensor events that hold the device
 * at a pitch and heading, and frame builds preview frames fed through the shadow camera. Screens
 * are never launched for real: each test reads the intent a screen started through next or wizard,
 * builds that activity itself, and hands the result back with receiveResult, so the order of those
 * calls matters. The sensor helpers share the clock mTime and the heading mHeading, and wizard
 * stores the request that backToPlan answers later.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.evravio.magicplan.calibration.Calibration3Fragment;
import com.evravio.magicplan.calibration.CalibrationTutorialActivity;
import com.evravio.magicplan.capture.AppSupportedHardware;
import com.evravio.magicplan.capture.PrepareNewRoomActivity;
import com.evravio.magicplan.capture.WallHeightQuestionActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.sdk.capture.CalibrationManager;
import com.evravio.magicplan.sdk.capture.CalibrationManager.WallHeightStatus;
import com.evravio.magicplan.sdk.capture.CameraCalibrationActivity;
import com.evravio.magicplan.sdk.capture.CaptureActivity;
import com.evravio.magicplan.sdk.capture.CaptureFrameworkActivity;
import com.evravio.magicplan.sdk.capture.CapturePickerActivity;
import com.evravio.magicplan.sdk.capture.GroundCeilingPickerActivity;
import com.evravio.magicplan.sdk.capture.ImuCalibrationActivity;
import com.evravio.magicplan.sdk.capture.PitchAdjusterActivity;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.editor.ImportedBackground;
import com.evravio.magicplan.sdk.editor.RoomEditorActivity;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.help.HelpVideoSubtitlesActivity;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.s3.S3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickDialog;
import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.message;
import static com.evravio.magicplan.AppTestSupport.openFromMyPlans;
import static com.evravio.magicplan.AppTestSupport.planText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.startMyPlans;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a room: the hardware gate, the camera calibration, the wall height and the camera
 * capture, on the host's camera, accelerometer and gyroscope (Robolectric's shadows).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest
{
    /**
     * Standard gravity in m/s², the accelerometer magnitude used by tilt and by calibrateSensors.
     */
    private static final double G = 9.81;

    /**
     * A fresh stub web service for each test; the camera calibration test reads the mails it
     * recorded.
     */
    private WebServiceStub mServer;
    private final Context mApp = RuntimeEnvironment.getApplication();
    private Sensor mAccelerometer;
    private Sensor mGyroscope;
    /**
     * Sensor event clock in nanoseconds, shared by every helper. Only turn advances it, by one
     * second per call, so a gyroscope rate there integrates over exactly 1 s.
     */
    private long mTime = 1000000000L;
    /**
     * Heading in radians that aim last turned the device to. It starts at 0 in each test instance,
     * and aim sends only the difference from it.
     */
    private double mHeading;

    @Before
    public void setUp() throws Exception
    {
        // Each test gets its own server and fixed metric units with two decimals; expected strings
        // such as "2.50 m" and "4.50 m." depend on this setting.
        mServer = AppTestSupport.startServer();
        Preferences.setUnitAndPrecision(Setting._0_00m);
    }

    @After
    public void tearDown()
    {
        // Stops the server started in setUp.
        mServer.stop();
    }

    /**
     * Without this call the host reports neither camera nor gyroscope, which the gate test relies
     * on for its refusal. It declares both features and registers one accelerometer and one
     * gyroscope, which tilt and turn address as event sources. It also adds a back camera at id 0
     * with orientation 90.
     */
    private void giveCameraAndSensors()
    {
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        mAccelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        mGyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors()).addSensor(mAccelerometer);
        shadowOf(sensors()).addSensor(mGyroscope);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    private SensorManager sensors()
    {
        // Listener registration and event delivery both go through this one service, looked up
        // from the application context.
        return (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device upright, its camera pitch degrees above the horizon. */
    private void tilt(double pitch)
    {
        // Gravity is split between the y and z axes. At pitch -30 the values are (0,
        // 9.81·cos(-30°) ≈ 8.50, -9.81·sin(-30°) ≈ +4.91), so a camera aimed down gets a positive
        // z. The event carries the current mTime without advancing it.
        double p = Math.toRadians(pitch);
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mAccelerometer)
                .setValues(new float[] { 0, (float) (G * Math.cos(p)), (float) (-G * Math.sin(p)) }).setTimestamp(mTime).build());
    }

    /** Turns the upright device (at pitch degrees) by radians around the vertical, in 1 s. */
    private void turn(double radians, double pitch)
    {
        // The clock moves one second first, so a rate of radians per second turns the device by
        // exactly radians.
        double p = Math.toRadians(pitch);
        mTime += 1000000000L;
        // The rate vector lies along the same (0, cos p, -sin p) axis as gravity in tilt, so the
        // rotation is about the vertical and not about a device axis. At pitch 0 it is purely
        // around y.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mGyroscope)
                .setValues(new float[] { 0, (float) (radians * Math.cos(p)), (float) (-radians * Math.sin(p)) }).setTimestamp(mTime).build());
    }

    /** Aims the camera from 1.5 m above (0, 0) at the floor point (x, y). */
    private void aim(double x, double y)
    {
        // For (-1.5, -1) the floor distance is hypot ≈ 1.80 m and atan2(1.5, 1.80) ≈ 39.8°, so the
        // pitch is ≈ -39.8°, below the horizon.
        double pitch = -Math.toDegrees(Math.atan2(1.5, Math.hypot(x, y)));
        // Heading is measured from the x axis: (-1.5, -1) gives atan2(-1, -1.5) ≈ -2.55 rad.
        double heading = Math.atan2(y, x);
        // Tilting first means the gyroscope turn is sent at the pitch the accelerometer already
        // reports.
        tilt(pitch);
        // Only the change from the previous heading is sent, with no wrap at ±π. The capture tests
        // visit points in increasing heading, from about -2.55 to 2.21 rad, so no step crosses ±π.
        turn(heading - mHeading, pitch);
        mHeading = heading;
    }

    private static Camera camera(CaptureFrameworkActivity activity)
    {
        // The camera comes from the fragment in R.id.camera_container. A different fragment there
        // fails the cast, and a missing one throws NullPointerException.
        return ((CaptureFrameworkActivity.CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_container)).getCamera();
    }

    /** An NV21 frame of one grey level. */
    private static byte[] frame(int luma)
    {
        // 640 × 480 luma bytes plus half as many chroma bytes, 460800 in all. This matches the 640
        // × 480 preview written to hardware.xml.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Every byte gets the same value, chroma included. The cast keeps the low 8 bits, so 190
        // is stored as -66 but still reads as 190 unsigned.
        Arrays.fill(frame, (byte) luma);
        return frame;
    }

    private static File hardwareXml()
    {
        // The gate test shows that writing this file changes the gate's outcome from offering the
        // calibration tutorial to running the capture.
        return new File(Storage.getStorage(RuntimeEnvironment.getApplication()), "hardware.xml");
    }

    private static void writeHardwareXml() throws Exception
    {
        FileOutputStream out = new FileOutputStream(hardwareXml());
        // A 640 × 480 preview with fovX 554, the same values the camera calibration test expects
        // the app to write (there as 554.0).
        out.write("<hardware><camera width=\"640\" height=\"480\" fovX=\"554\"/></hardware>".getBytes("UTF-8"));
        out.close();
    }

    private static PlanDescriptionActivity openPlan(Plan plan) throws InterruptedException
    {
        // The plan screen receives both the Plan object and its id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlanDescriptionActivity.class).putExtra("plan", plan).putExtra("planId", plan.getId());
        PlanDescriptionActivity screen = Robolectric.buildActivity(PlanDescriptionActivity.class, open).setup().get();
        settle();
        return screen;
    }

    private Intent mWizardRequest;

    /** The new-room wizard that an item of the plan screen's "Add a room" opens. */
    private ActivityController<PrepareNewRoomActivity> wizard(Activity screen, int item) throws InterruptedException
    {
        // Calling onOptionsItemSelected stands in for a tap on the menu item; the shadow records
        // the wizard that the plan screen starts for a result.
        MenuItem add = shadowOf(screen).getOptionsMenu().findItem(item);
        screen.onOptionsItemSelected(add);
        settle();
        // Stored for backToPlan. That call must come after this one and before the next wizard
        // call overwrites the field.
        mWizardRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The wizard is built from the exact intent the plan screen started, so it sees the plan
        // screen's own extras.
        ActivityController<PrepareNewRoomActivity> wizard = Robolectric.buildActivity(PrepareNewRoomActivity.class, mWizardRequest).setup();
        settle();
        return wizard;
    }

    /** The plan screen hears what the wizard, now finished, returned. */
    private void backToPlan(Activity screen, Activity wizard) throws InterruptedException
    {
        // Fails unless the wizard has already finished itself.
        assertTrue(wizard.isFinishing());
        // Passes on the wizard's own result code and intent, whatever they are, RESULT_CANCELED
        // included.
        shadowOf(screen).receiveResult(mWizardRequest, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        settle();
    }

    /** Taps the row of a list (the wizard's floors and room types) that shows text. */
    static void choose(Activity activity, String text) throws InterruptedException
    {
        // The row is found by its visible text and must be a direct child of a ListView, or the
        // cast fails.
        TextView row = findText(activity.getWindow().getDecorView(), text);
        ListView list = (ListView) row.getParent();
        // The position and the adapter's id go to performItemClick, so the list's item click
        // listener gets the same arguments as for a real tap.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    private static void label(PrepareNewRoomActivity wizard, String label)
    {
        // The room label field is taken as the first child of the bottom fragment's view.
        View types = wizard.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container).getView();
        ((EditText) ((ViewGroup) types).getChildAt(0)).setText(label);
    }

    /** The screen that activity started last, whose result it waits for. */
    static Intent next(Activity activity, Class<?> type)
    {
        // Each call removes the oldest recorded start-for-result from the shadow's list, so
        // successive calls see successive screens. The class check catches a screen started out of
        // order.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the help video that activity started last: it was the hidden tutorial name. */
    private static void watch(Activity activity, String name) throws InterruptedException
    {
        // The video must be the next screen started, and its tutorial extra must equal the hidden
        // tutorial looked up by name.
        Intent video = next(activity, HelpVideoSubtitlesActivity.class);
        assertEquals(HelpReference.findHiddenTutorialByName(name), video.getSerializableExtra("tutorial"));
        // An empty RESULT_OK answer lets the caller move on to its next step.
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, new Intent());
        settle();
    }

    /**
     * Builds the two shots, floor first and ceiling second, with only a pitch set; their image
     * field is left unset.
     */
    private static ArrayList<CapturePickerActivity.Shot> shots(double floor, double ceiling)
    {
        ArrayList<CapturePickerActivity.Shot> shots = new ArrayList<CapturePickerActivity.Shot>();
        for (double pitch : new double[] { floor, ceiling }) {
            CapturePickerActivity.Shot shot = new CapturePickerActivity.Shot();
            shot.pitch = pitch;
            shots.add(shot);
        }
        return shots;
    }

    /** The adjusted pitches of a floor and a ceiling shot, as the pitch adjuster returns them. */
    private static Intent corrections(double floor, double ceiling)
    {
        ArrayList<CalibrationManager.PitchCorrection> corrections = new ArrayList<CalibrationManager.PitchCorrection>();
        for (CapturePickerActivity.Shot shot : shots(floor, ceiling)) {
            CalibrationManager.PitchCorrection correction = new CalibrationManager.PitchCorrection();
            // Only the raw pitch is copied from each shot; the correction field stays as
            // constructed, so the height comes from the raw pitches.
            correction.rawPitch = shot.pitch;
            corrections.add(correction);
        }
        // The extra name is the one the wall height test reads back from the adjuster's result.
        return new Intent().putExtra("pitchCorrections", corrections);
    }

    private void waitForSensorListeners() throws InterruptedException
    {
        // Polls up to 100 times 10 ms, about 1 s, until some activity has registered a sensor
        // listener; events sent before that reach no one. A further 50 ms follows.
        for (int wait = 0; wait < 100 && shadowOf(sensors()).getListeners().isEmpty(); wait++) {
            Thread.sleep(10);
        }
        // Always waits at least these 50 ms, even when a listener was already present.
        Thread.sleep(50);
    }

    /**
     * The sensor calibration: its video ends, Start, then the device lies still and flat while
     * the gyroscope reads rate (rad/s) around each axis; it ends in the result dialog.
     */
    private ImuCalibrationActivity calibrateSensors(Intent intent, float rate) throws InterruptedException
    {
        ImuCalibrationActivity calibration = Robolectric.buildActivity(ImuCalibrationActivity.class, intent).setup().get();
        settle();
        // The VideoView is taken as the first child of mainLayout.
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) calibration.findViewById(R.id.mainLayout)).getChildAt(0);
        // Calling its completion listener directly ends the intro video at once, so Start can be
        // tapped next.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        clickText(calibration, calibration.getString(R.string.IMUStartCalibration));
        waitForSensorListeners();
        // Sends 110 pairs of readings, all with the same timestamp since mTime is not advanced.
        // The accelerometer shows gravity along z, as for a device lying flat, and the gyroscope
        // reads the same rate on all three axes. With rate 0.1 the rate vector's length is √3 ×
        // 0.1 ≈ 0.17 rad/s.
        for (int i = 0; i < 110; i++) {
            shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mAccelerometer)
                    .setValues(new float[] { 0, 0, (float) G }).setTimestamp(mTime).build());
            shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mGyroscope)
                    .setValues(new float[] { rate, rate, rate }).setTimestamp(mTime).build());
        }
        settle();
        return calibration;
    }

    /** Aims at the corners of a 4 x 3 m room around the device, then Done. */
    private void captureRoom(CaptureActivity capture) throws InterruptedException
    {
        // A grey frame first, then the wait for the capture's sensor listeners.
        shadowOf(camera(capture)).invokePreviewCallback(frame(128));
        waitForSensorListeners();
        // A zero turn gives the gyroscope a first reading at pitch 0, one second later, before any
        // corner is aimed.
        turn(0, 0);
        // Corners in increasing heading around the device at the origin: x runs from -1.5 to 2.5
        // (4 m) and y from -1 to 2 (3 m).
        for (double[] corner : new double[][] { { -1.5, -1 }, { 2.5, -1 }, { 2.5, 2 }, { -1.5, 2 } }) {
            aim(corner[0], corner[1]);
            clickText(capture, capture.getString(R.string.CaptureWall));
        }
        clickText(capture, capture.getString(R.string.Done));
    }

    @Test
    public void theGateRefusesOffersTheCalibrationOrProbesTheCameraBeforeTheCapture() throws Exception
    {
        // A plan of type 1, listed so that loadPlan can find it by name.
        writePlan("Gate", "name|Gate", "type|1");
        PlanManager.listPlans();
        Plan plan = PlanManager.loadPlan("Gate");
        Intent open = new Intent(mApp, PlanDescriptionActivity.class).putExtra("plan", plan).putExtra("planId", "Gate");
        ActivityController<PlanDescriptionActivity> controller = Robolectric.buildActivity(PlanDescriptionActivity.class, open).setup();
        PlanDescriptionActivity screen = controller.get();
        settle();
        // A one-element array lets the anonymous Runnable count its runs, which shows whether the
        // gate let the capture through.
        final int[] captures = { 0 };
        Runnable capture = new Runnable()
        {
            @Override
            public void run()
            {
                captures[0]++;
            }
        };

        // The host has neither camera nor gyroscope: the refusal, whose Details list the sensors.
        AppSupportedHardware.checkSupportAndRunCapture(screen, capture);
        settle();
        assertEquals(screen.getString(R.string.deviceDoesntSupportCapture), message());
        // The negative button opens the Details, whose message then lists each sensor.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(message(), message().endsWith("Gyroscope: NO\nFront-facing camera: NO\nRear-facing camera: NO"));

        // With them, but a model that is neither known nor calibrated, and a server without its
        // configuration: the calibration tutorial is offered.
        giveCameraAndSensors();
        AppSupportedHardware.checkSupportAndRunCapture(screen, capture);
        settle();
        // No capture has run yet. The gate started the tutorial instead and leaves no progress bar
        // showing.
        assertEquals(CalibrationTutorialActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isProgressBarVisible());

        // Calibrated: the camera is opened and released, then the capture runs.
        FileOutputStream out = new FileOutputStream(hardwareXml());
        out.write("<hardware><camera width=\"640\" height=\"480\" fovX=\"554\"/></hardware>".getBytes("UTF-8"));
        out.close();
        // The capture runs inside the call itself: the count goes from 0 to 1 with no settle in
        // between.
        assertEquals(0, captures[0]);
        AppSupportedHardware.checkSupportAndRunCapture(screen, capture);
        assertEquals(1, captures[0]);
        // Ends the plan screen's lifecycle before the test returns.
        controller.pause().stop().destroy();
    }

    @Test
    public void theCameraCalibrationCountsDistinctFramesWritesHardwareXmlAndCanBeAbandoned() throws Exception
    {
        giveCameraAndSensors();
        CalibrationTutorialActivity tutorial = Robolectric.buildActivity(CalibrationTutorialActivity.class).setup().get();
        settle();
        // The first OK leads to the email step.
        clickText(tutorial, tutorial.getString(R.string.OK));
        ((EditText) tutorial.findViewById(R.id.calibrationEmail)).setText("me@example.com");
        // Sending reaches the stub server, which records each mail as address and subject.
        clickText(tutorial, tutorial.getString(R.string.SendEmail));
        assertTrue(tutorial.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Calibration3Fragment);
        // Exactly one mail went out, to the address typed, with the calibration email title.
        assertEquals(Arrays.asList("me@example.com: " + tutorial.getString(R.string.CalibrationEmailTitle)), mServer.getMails());
        clickText(tutorial, tutorial.getString(R.string.Proceed));
        clickText(tutorial, tutorial.getString(R.string.Calibrate));
        // Calibrate starts the camera calibration and finishes the tutorial.
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(CameraCalibrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        ActivityController<CameraCalibrationActivity> controller = Robolectric.buildActivity(CameraCalibrationActivity.class, next).setup();
        CameraCalibrationActivity calibration = controller.get();
        settle();
        Camera camera = camera(calibration);
        // The same view twice counts once: 20 frames, 19 views, then the 20th view.
        shadowOf(camera).invokePreviewCallback(frame(0));
        // Frame(0) was already seen, so i = 0 repeats it and counts once. i = 1 to 18 add 18 new
        // views, for 19 distinct grey levels from 0 to 180.
        for (int i = 0; i < 19; i++) {
            shadowOf(camera).invokePreviewCallback(frame(i * 10));
        }
        settle();
        // At 19 views nothing has been written yet.
        assertFalse(hardwareXml().exists());
        // The 20th distinct level completes the calibration.
        shadowOf(camera).invokePreviewCallback(frame(190));
        // The result dialog may take several settles to appear, so up to 50 are tried.
        for (int wait = 0; wait < 50 && ShadowDialog.getLatestDialog() == null; wait++) {
            settle();
        }
        assertEquals(calibration.getString(R.string.ARCalibrationSuccess), message());
        // The shots of the 1st, 5th and 15th views and the report are in the uploads bucket.
        ArrayList<String> uploads = new ArrayList<String>();
        for (S3ObjectSummary upload : S3.getClient().listObjects("uploads.example").getObjectSummaries()) {
            // Keys differ between runs only in the run of digits after "@". Replacing it with T
            // makes the list compare equal in every run.
            uploads.add(upload.getKey().replaceFirst("@\\d+", "@T"));
        }
        // Sorted as strings, "." comes before "@" and "1" before "5". So the report comes first
        // and @15 comes before @5.
        java.util.Collections.sort(uploads);
        String model = android.os.Build.MODEL;
        assertEquals(Arrays.asList(model + "@T.xml", model + "@T@1.jpg", model + "@T@15.jpg", model + "@T@5.jpg"), uploads);
        String xml = new String(java.nio.file.Files.readAllBytes(hardwareXml().toPath()), "UTF-8");
        assertTrue(xml, xml.contains("model=\"" + android.os.Build.MODEL + "\""));
        // The field of view is written back as a float, 554.0.
        assertTrue(xml, xml.contains("<camera width=\"640\" height=\"480\" fovX=\"554.0\"/>"));
        // Once written, the file alone makes the device count as supported.
        assertEquals(SupportedHardware.CaptureSupportStatus.Supported, SupportedHardware.doesDeviceSupportCapture(calibration));

        // Back asks before abandoning, and the positive answer finishes the activity.
        calibration.onBackPressed();
        settle();
        assertEquals(calibration.getString(R.string.ARCalibrationAbandon), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(calibration.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theWallHeightIsKeptOrMeasuredFromAFloorAndACeilingShotAndTheirCorrections() throws Exception
    {
        giveCameraAndSensors();
        ActivityController<WallHeightQuestionActivity> keep = Robolectric.buildActivity(WallHeightQuestionActivity.class).setup();
        // The question states the current wall height, 2.50 m here, in the units set in setUp.
        assertEquals("Are the rooms still 2.50 m high?", ((TextView) keep.get().findViewById(R.id.wallHeightQuestion)).getText().toString());
        clickText(keep.get(), keep.get().getString(R.string.KeepWallHeight));
        assertEquals(Activity.RESULT_OK, shadowOf(keep.get()).getResultCode());
        // Keeping the height returns RESULT_OK with RETURN_START_CAPTURE under
        // wall_height_question_return. The default 0 would show only if the extra were missing.
        assertEquals(WallHeightQuestionActivity.RETURN_START_CAPTURE, shadowOf(keep.get()).getResultIntent().getIntExtra("wall_height_question_return", 0));

        WallHeightQuestionActivity question = Robolectric.buildActivity(WallHeightQuestionActivity.class).setup().get();
        clickText(question, question.getString(R.string.MeasureWallHeight));
        ShadowActivity.IntentForResult shots = shadowOf(question).getNextStartedActivityForResult();
        assertEquals(GroundCeilingPickerActivity.class.getName(), shots.intent.getComponent().getClassName());
        ActivityController<GroundCeilingPickerActivity> pickerController = Robolectric.buildActivity(GroundCeilingPickerActivity.class, shots.intent).setup();
        GroundCeilingPickerActivity picker = pickerController.get();
        // A preview frame is fed before the shots, as in every camera screen here.
        shadowOf(camera(picker)).invokePreviewCallback(frame(128));
        // Floor line 30 degrees below the horizon, ceiling line 25 degrees above.
        tilt(-30);
        clickText(picker, picker.getString(R.string.TakeShot));
        // After the floor shot, the title asks for the ceiling line.
        assertEquals(picker.getString(R.string.ShotCeilingLine), ((TextView) picker.findViewById(R.id.shotTitle)).getText().toString());
        tilt(25);
        clickText(picker, picker.getString(R.string.TakeShot));
        // The second shot ends the picker, whose result holds both shots in order.
        assertTrue(picker.isFinishing());
        Intent shotsData = shadowOf(picker).getResultIntent();
        ArrayList<CapturePickerActivity.Shot> taken = (ArrayList<CapturePickerActivity.Shot>) shotsData.getSerializableExtra("shots");
        assertEquals(-30, taken.get(0).pitch, 1e-3);
        assertEquals(25, taken.get(1).pitch, 1e-3);
        // The ceiling shot also saved an image file.
        assertTrue(taken.get(1).image.exists());
        pickerController.pause().stop().destroy();

        shadowOf(question).receiveResult(shots.intent, Activity.RESULT_OK, shotsData);
        Intent adjust = shadowOf(question).getNextStartedActivity();
        PitchAdjusterActivity adjuster = Robolectric.buildActivity(PitchAdjusterActivity.class, adjust).setup().get();
        // The floor shot's line is moved 40 px down with its right handle.
        View line = ((ViewGroup) adjuster.findViewById(R.id.mainLayout)).getChildAt(1);
        // Drawing the line view once onto a bitmap of its own size runs its drawing before any
        // touch is sent.
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)));
        // The handle radius is half the width of the moveline drawable. The touch lands two radii
        // in from the right edge, at mid height.
        float radius = BitmapFactory.decodeResource(adjuster.getResources(), R.drawable.moveline).getWidth() * 0.5f;
        float x = line.getWidth() - 2 * radius, y = line.getHeight() * 0.5f;
        long now = SystemClock.uptimeMillis();
        // Down, a move 40 px lower, then up, all with the same time, drag the handle.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + 40, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + 40, 0));
        // Next moves to the ceiling shot, which is left alone, and Done returns the corrections.
        clickText(adjuster, adjuster.getString(R.string.Next));
        clickText(adjuster, adjuster.getString(R.string.Done));
        Intent corrections = shadowOf(adjuster).getResultIntent();
        // Scales the calibrated 554 px focal length of a 640 px image to the image view's width;
        // with a 640 px view it stays 554.
        double focal = 554.0 * adjuster.findViewById(R.id.imageView).getWidth() / 640;

        shadowOf(question).receiveResult(adjust, Activity.RESULT_OK, corrections);
        Intent answer = shadowOf(question).getResultIntent();
        assertEquals(WallHeightQuestionActivity.RETURN_PITCH_DATA, answer.getIntExtra("wall_height_question_return", 0));
        ArrayList<CalibrationManager.PitchCorrection> pc = (ArrayList<CalibrationManager.PitchCorrection>)
                ((Intent) answer.getParcelableExtra("pitch_data")).getSerializableExtra("pitchCorrections");
        // A 40 px drag at that focal length is atan2(40, focal) degrees, about 4.13° for focal
        // 554. The untouched ceiling shot has no correction.
        assertEquals(Math.toDegrees(Math.atan2(40, focal)), pc.get(0).correction, 1e-6);
        assertEquals(0, pc.get(1).correction, 1e-9);

        // The height from the device (1.5 m up) to the adjusted floor line and the ceiling line.
        double floor = Math.toRadians(30 + pc.get(0).correction);
        // The wall lies 1.5 / tan(floor angle) away, and the ceiling line rises that distance
        // times tan 25°. Without correction that is 1.5 + 2.598 × 0.466 ≈ 2.71 m. The drag
        // enlarges the floor angle, which shortens the distance and lowers the height.
        double height = CalibrationManager.computeWallHeight(pc.get(0).rawPitch, pc.get(1).rawPitch, pc.get(0).correction, pc.get(1).correction);
        assertEquals(1.5 + 1.5 / Math.tan(floor) * Math.tan(Math.toRadians(25)), height, 1e-6);
        // The status bands as these calls show them: 3.5 is a high warning, 2.0 a low one, 5.0 too
        // high even with true, and 1.0 too low.
        assertEquals(WallHeightStatus.WallHeightStatus_Valid, CalibrationManager.setWallHeight(height));
        assertEquals(WallHeightStatus.WallHeightStatus_WarningHigh, CalibrationManager.setWallHeight(3.5));
        assertEquals(WallHeightStatus.WallHeightStatus_WarningLow, CalibrationManager.setWallHeight(2.0));
        assertEquals(WallHeightStatus.WallHeightStatus_TooHigh, CalibrationManager.setWallHeight(5.0, true));
        assertEquals(WallHeightStatus.WallHeightStatus_TooLow, CalibrationManager.setWallHeight(1.0));
        // None of the warning or out-of-range calls replaced the stored value, which is still the
        // measured height.
        assertEquals(height, CalibrationManager.getWallHeight(), 1e-9);
        // With true, the 3.5 m warning value is stored and written to preferences.xml, so
        // reloading from that file still gives 3.5.
        assertEquals(WallHeightStatus.WallHeightStatus_WarningHigh, CalibrationManager.setWallHeight(3.5, true));
        Preferences.load(new File(Storage.getStorage(mApp), "preferences.xml"), "");
        assertEquals(3.5, CalibrationManager.getWallHeight(), 1e-9);
    }

    @Test
    public void theCameraCaptureBuildsTheRoomFromTheAimedCornersAndDoorSides() throws Exception
    {
        giveCameraAndSensors();
        // One ground floor of type 0 holding an empty room, Living, that the capture will fill.
        writePlan("Capture", "name|Capture", "type|1", "floor|0|Ground floor", "room|Living|livingroom|2.5|0.1");
        PlanManager.listPlans();
        Floor floor = PlanManager.loadPlan("Capture").getFloorAt(0);
        Room room = floor.getRoomAt(0);
        // The capture takes this stored 2.6 m as its wall height; the volume check below depends
        // on it.
        CalibrationManager.setWallHeight(2.6);
        Intent intent = new Intent(mApp, CaptureActivity.class).putExtra("room", room).putExtra("floor", floor);
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
        CaptureActivity capture = controller.get();
        shadowOf(camera(capture)).invokePreviewCallback(frame(128));
        // The same wait as waitForSensorListeners: events sent before the capture registers its
        // listeners would reach no one.
        for (int wait = 0; wait < 100 && shadowOf(sensors()).getListeners().isEmpty(); wait++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        // The zero turn sets the first gyroscope timestamp at pitch 0.
        turn(0, 0);

        // A 4 x 3 m room around the device, the door 1 m wide on its first wall.
        aim(-1.5, -1);
        clickText(capture, capture.getString(R.string.CaptureWall));
        // Door sides at x = 0 and x = 1 on the y = -1 wall, between the first two corners, make a
        // door 1 m wide.
        aim(0, -1);
        clickText(capture, capture.getString(R.string.CaptureDoor));
        aim(1, -1);
        clickText(capture, capture.getString(R.string.CaptureDoor));
        aim(2.5, -1);
        clickText(capture, capture.getString(R.string.CaptureWall));
        clickText(capture, capture.getString(R.string.Done));
        // Two corners and two door sides, four points, are not enough, and Done is refused.
        assertEquals(capture.getString(R.string.CaptureTooFewPoints), message());
        aim(2.5, 2);
        clickText(capture, capture.getString(R.string.CaptureWall));
        // An extra point at (0, 0.5) is undone, taking the count from 6 back to 5: three corners
        // and two door sides. Door sides count as points.
        aim(0, 0.5);
        clickText(capture, capture.getString(R.string.CaptureWall));
        clickText(capture, capture.getString(R.string.Undo));
        TextView status = (TextView) capture.findViewById(R.id.captureStatus);
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("5 points"));
        aim(-1.5, 2);
        clickText(capture, capture.getString(R.string.CaptureWall));
        // Six points now, four corners and two door sides, and Done is accepted.
        clickText(capture, capture.getString(R.string.Done));

        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Room built = (Room) shadowOf(capture).getResultIntent().getSerializableExtra("room");
        // Perimeter 2 × (4 + 3) = 14, surface 4 × 3 = 12, volume 12 × 2.6 = 31.2. The door surface
        // is 1 m × 2.0 m, so the door is 2.0 m high whatever the wall height.
        assertEquals(14, built.getPerimeter(), 1e-3);
        assertEquals(12, built.getSurface(), 1e-3);
        assertEquals(12 * 2.6, built.getVolume(), 1e-3);
        assertEquals(1 * 2.0, built.getDoorsSurface(), 1e-3);
        controller.pause().stop().destroy();
    }

    @Test
    public void theWizardAddsRoomsOnTheChosenFloorsAndDropsAnAbandonedOneWithItsNewFloor() throws Exception
    {
        // The plan starts with floors -1 and 0, one room each: the cellar has three points and the
        // kitchen is a 4 × 3 m rectangle.
        writePlan("Wizard", "name|Wizard", "type|1", "floor|-1|Basement", "room|Cellar|other|2.5|0.1", "point|0|0", "point|2|0", "point|2|2",
                "floor|0|Ground floor", "room|Kitchen|kitchen|2.5|0.1", "point|0|0", "point|4|0", "point|4|3", "point|0|3");
        PlanManager.listPlans();
        Plan plan = PlanManager.loadPlan("Wizard");
        PlanDescriptionActivity screen = openPlan(plan);
        // The host plays every sound.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider()
        {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source)
            {
                // Every media source reports a 100 ms duration and no preparation delay, so any
                // sound the wizard plays can be prepared and played.
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });

        // A room drawn on a new floor and abandoned in the room editor: it goes, and its floor.
        PrepareNewRoomActivity wizard = wizard(screen, R.id.draw_room).get();
        // Choosing Floor 1, not yet in the plan, adds it at once: the plan has three floors before
        // the editor answers.
        choose(wizard, "Floor 1");
        choose(wizard, "Bedroom");
        Intent editor = next(wizard, RoomEditorActivity.class);
        // The editor receives a floor scale of 100.
        assertEquals(100f, editor.getFloatExtra("floorScale", 0), 0);
        assertEquals(3, plan.getFloorCount());
        // Cancelling the editor makes the wizard cancel too. The floor it added is removed, also
        // from the saved plan text.
        shadowOf(wizard).receiveResult(editor, Activity.RESULT_CANCELED, null);
        backToPlan(screen, wizard);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).getResultCode());
        assertEquals(2, plan.getFloorCount());
        assertFalse(planText("Wizard").contains("Floor 1"));

        // Drawn again with a label: the room editor opens on it, and it stays on floor 1.
        wizard = wizard(screen, R.id.draw_room).get();
        choose(wizard, "Floor 1");
        label(wizard, "Den");
        choose(wizard, "Bedroom");
        editor = next(wizard, RoomEditorActivity.class);
        // The room passed to the editor carries the label as its name and floor type 1.
        Room den = (Room) editor.getSerializableExtra("room");
        assertEquals("Den", den.getName());
        assertEquals(1, den.getFloorType());
        shadowOf(wizard).receiveResult(editor, Activity.RESULT_OK, new Intent());
        backToPlan(screen, wizard);
        // Saved as a tab-separated floor line, type 1 named Floor 1, followed by the room line
        // with name Den and type bedroom.
        assertTrue(planText("Wizard"), planText("Wizard").contains("floor\t1\tFloor 1\nroom\tDen\tbedroom\t"));

        // A square room, on a new floor 3: the plan screen's floor editor adds it with its type and label.
        wizard = wizard(screen, R.id.new_square_room).get();
        // The square room opens no editor: the wizard's result alone makes the plan screen add it.
        choose(wizard, "Floor 3");
        label(wizard, "Pantry");
        choose(wizard, "Kitchen");
        backToPlan(screen, wizard);
        Room pantry = plan.getFloorByType(3).getRoomAt(0);
        assertEquals("Pantry", pantry.getName());
        assertEquals("kitchen", pantry.getRoomType());
        // A surface of 9 is a 3 × 3 m square.
        assertEquals(9, pantry.getSurface(), 1e-9);
        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.edit_room).isVisible());

        // Drawing over an existing floor only sounds; over a new floor 2, the picked image becomes its background.
        wizard = wizard(screen, R.id.draw_over).get();
        // Drawing over an existing floor opens no dialog.
        choose(wizard, "Ground floor");
        assertNull(ShadowDialog.getLatestDialog());
        // A new floor asks whether to import an image, and the positive button opens the image
        // picker.
        choose(wizard, "Floor 2");
        assertEquals(wizard.getString(R.string.DrawOverStartImport), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent picker = next(wizard, ImagePickerActivity.class);
        File image = new File(mApp.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(image);
        // A blank 40 × 30 PNG in the cache stands as the picked image.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(wizard).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()));
        backToPlan(screen, wizard);
        // After the import the picked file is gone and floor 2 has a background image.
        assertFalse(image.exists());
        assertTrue(new ImportedBackground(plan, 2).hasImage());
        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.show_background).isVisible());
        // Floor 2 is saved before floor 3 even though it was added after it.
        assertTrue(planText("Wizard"), planText("Wizard").contains("floor\t2\tFloor 2\nfloor\t3\tFloor 3\n"));

        // Five floors: a sixth is refused.
        wizard = wizard(screen, R.id.new_square_room).get();
        // Floors -1, 0, 1, 3 and 2 make five, so choosing another shows CannotCreateFloor and the
        // count stays at 5.
        choose(wizard, "Floor 4");
        assertEquals(wizard.getString(R.string.CannotCreateFloor), message());
        assertEquals(5, plan.getFloorCount());
    }

    @Test
    public void aFirstCaptureFromMyPlansCalibratesTheSensorsMeasuresTheWallHeightThenCapturesTheRoom() throws Exception
    {
        giveCameraAndSensors();
        // hardware.xml is written first, so the gate lets the capture reach the wizard.
        writeHardwareXml();
        writePlan("Run", "name|Run", "type|1", "floor|0|Ground floor");
        PlanDescriptionActivity screen = openFromMyPlans(startMyPlans(), "Run").get();

        // From capture_room, once floor and room type are chosen, the wizard goes straight to the
        // sensor calibration.
        ActivityController<PrepareNewRoomActivity> controller = wizard(screen, R.id.capture_room);
        PrepareNewRoomActivity wizard = controller.get();
        choose(wizard, "Ground floor");
        choose(wizard, "Bedroom");

        // The sensors first.
        Intent imu = next(wizard, ImuCalibrationActivity.class);
        // A rate of 0 on every axis is a still gyroscope, and the calibration passes.
        ImuCalibrationActivity calibration = calibrateSensors(imu, 0);
        assertEquals(calibration.getString(R.string.SensorsCalibrationSuccess), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(calibration).getResultCode());
        // The wizard is told the calibration succeeded, with no data.
        shadowOf(wizard).receiveResult(imu, Activity.RESULT_OK, null);
        settle();

        // The wall height: its video, a floor and a ceiling shot, the adjustment video, the adjustment.
        watch(wizard, "tutwallheight");
        Intent shots = next(wizard, GroundCeilingPickerActivity.class);
        // The picker is asked for exactly two shots.
        assertEquals(2, shots.getIntExtra("maxShots", 0));
        GroundCeilingPickerActivity picker = Robolectric.buildActivity(GroundCeilingPickerActivity.class, shots).setup().get();
        shadowOf(camera(picker)).invokePreviewCallback(frame(128));
        tilt(-30);
        clickText(picker, picker.getString(R.string.TakeShot));
        tilt(25);
        clickText(picker, picker.getString(R.string.TakeShot));
        shadowOf(wizard).receiveResult(shots, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        watch(wizard, "tutwallheight2");
        Intent adjust = next(wizard, PitchAdjusterActivity.class);
        PitchAdjusterActivity adjuster = Robolectric.buildActivity(PitchAdjusterActivity.class, adjust).setup().get();
        // Next and Done without a drag leave both corrections unchanged.
        clickText(adjuster, adjuster.getString(R.string.Next));
        clickText(adjuster, adjuster.getString(R.string.Done));
        // The result is delivered between pause and resume, the order the platform uses when a
        // screen returns to its caller.
        controller.pause();
        shadowOf(wizard).receiveResult(adjust, Activity.RESULT_OK, shadowOf(adjuster).getResultIntent());
        controller.resume();
        settle();
        // With no corrections, 1.5 × (1 + tan 25° / tan 30°) = 1.5 × (1 + 0.466 / 0.577) ≈ 1.5 ×
        // 1.808 ≈ 2.71 m.
        double height = 1.5 * (1 + Math.tan(Math.toRadians(25)) / Math.tan(Math.toRadians(30)));
        assertEquals(wizard.getString(R.string.RuntimeWallHeightSuccess), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(height, CalibrationManager.getWallHeight(), 1e-6);

        // The capture video, then the capture.
        watch(wizard, "tutcapture");
        Intent captureIntent = next(wizard, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, captureIntent).setup().get();
        captureRoom(capture);
        shadowOf(wizard).receiveResult(captureIntent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        backToPlan(screen, wizard);
        // One room, whose volume is its 12 m² floor times the measured height, formatted by
        // Utils.formatVolume.
        assertEquals("1", ((TextView) screen.findViewById(R.id.rooms_value_text_view)).getText().toString());
        assertEquals(Utils.formatVolume(12 * height).toString(), ((TextView) screen.findViewById(R.id.volume_value_text_view)).getText().toString());
        // Locale.US keeps a decimal point in %.4f. The room has an empty name, so two tabs follow
        // "room".
        assertTrue(planText("Run"), planText("Run").contains("floor\t0\tGround floor\nroom\t\tbedroom\t" + String.format(java.util.Locale.US, "%.4f", height)));

        // The second capture shows the door video, then asks whether the wall height still holds.
        wizard = wizard(screen, R.id.capture_room).get();
        // A second capture on the same plan: the door video comes first, then the wall-height
        // question.
        choose(wizard, "Ground floor");
        choose(wizard, "Kitchen");
        watch(wizard, "tutdoorcapture");
        Intent question = next(wizard, WallHeightQuestionActivity.class);
        // Answering RETURN_START_CAPTURE makes the wizard start the capture with a Room extra.
        shadowOf(wizard).receiveResult(question, Activity.RESULT_OK, new Intent().putExtra("wall_height_question_return", WallHeightQuestionActivity.RETURN_START_CAPTURE));
        settle();
        assertEquals(Room.class, next(wizard, CaptureActivity.class).getSerializableExtra("room").getClass());
    }

    @Test
    public void aFailedSensorCalibrationSaysSoAndEachWallHeightIsAcceptedOrMeasuredAgain() throws Exception
    {
        giveCameraAndSensors();
        writePlan("Heights", "name|Heights", "type|1", "floor|0|Ground floor");
        PlanManager.listPlans();
        // The wizard is started directly with the plan and the capture intent it will forward,
        // without the plan screen.
        Intent start = new Intent(mApp, PrepareNewRoomActivity.class).putExtra(PrepareNewRoomActivity.ACTION, PrepareNewRoomActivity.REQUEST_CODE_START_CAPTURE)
                .putExtra(PrepareNewRoomActivity.INTENT, new Intent(mApp, CaptureActivity.class)).putExtra(PrepareNewRoomActivity.PLAN, PlanManager.loadPlan("Heights"));
        ActivityController<PrepareNewRoomActivity> controller = Robolectric.buildActivity(PrepareNewRoomActivity.class, start).setup();
        PrepareNewRoomActivity wizard = controller.get();
        settle();
        choose(wizard, "Ground floor");
        choose(wizard, "Bedroom");

        // The gyroscope drifts 0.17 rad/s while the device lies still: the calibration fails.
        Intent imu = next(wizard, ImuCalibrationActivity.class);
        // The same still readings, but with a gyroscope rate of 0.1 on each axis.
        ImuCalibrationActivity calibration = calibrateSensors(imu, 0.1f);
        assertEquals(calibration.getString(R.string.SensorsCalibrationFailed2), message());
        // CalibrationManager keeps the failure, which leads to the second sensor calibration at
        // the end.
        assertTrue(CalibrationManager.isImuCalibrationFailed());
        // The wizard is still answered RESULT_OK and moves on to the wall height.
        shadowOf(wizard).receiveResult(imu, Activity.RESULT_OK, null);
        settle();
        watch(wizard, "tutwallheight");
        Intent shots = next(wizard, GroundCeilingPickerActivity.class);
        // Shots are handed over as data, so no picker or camera is needed here.
        shadowOf(wizard).receiveResult(shots, Activity.RESULT_OK, new Intent().putExtra("shots", shots(-30, 25)));
        settle();
        watch(wizard, "tutwallheight2");

        // Too high, too low, or a warning answered No: measured again; a warning answered Yes is kept.
        double[][] pitches = { { -20, 40 }, { -45, 10 }, { -30, 35 }, { -40, 15 } };
        // Heights from 1.5 × (1 + tan ceiling / tan |floor|): -20/40 gives ≈ 4.96 m, above 4.50;
        // -45/10 gives ≈ 1.76 m, below 1.80; -30/35 gives ≈ 3.32 m and -40/15 ≈ 1.98 m, both
        // warnings.
        String[] messages = { wizard.getString(R.string.RuntimeWallHeightExceedMaxValue) + " 4.50 m.\n", wizard.getString(R.string.RuntimeWallHeightBelowMinValue) + " 1.80 m.\n",
                wizard.getString(R.string.RuntimeWallHeightWarningIs) + " 3.32 m.", wizard.getString(R.string.RuntimeWallHeightWarningIs) + " 1.98 m.\n" };
        // Errors are acknowledged with the positive button. The 3.32 m warning is refused with No
        // and the 1.98 m warning accepted with Yes.
        int[] answers = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE };
        for (int i = 0; i < pitches.length; i++) {
            Intent adjust = next(wizard, PitchAdjusterActivity.class);
            // As in the first capture test, the result arrives while the wizard is paused.
            controller.pause();
            shadowOf(wizard).receiveResult(adjust, Activity.RESULT_OK, corrections(pitches[i][0], pitches[i][1]));
            controller.resume();
            settle();
            assertTrue(message(), message().startsWith(messages[i]));
            clickDialog(answers[i]);
            // After every answer but the last, the wizard asks for new shots, which are given the
            // next pair of pitches.
            if (i < pitches.length - 1) {
                shots = next(wizard, GroundCeilingPickerActivity.class);
                shadowOf(wizard).receiveResult(shots, Activity.RESULT_OK, new Intent().putExtra("shots", shots(pitches[i + 1][0], pitches[i + 1][1])));
                settle();
            }
        }
        // Only the accepted height from pitches -40 and 15, about 1.98 m, was stored.
        assertEquals(1.5 * (1 + Math.tan(Math.toRadians(15)) / Math.tan(Math.toRadians(40))), CalibrationManager.getWallHeight(), 1e-6);
        // Before the capture, the sensors whose calibration failed are calibrated again.
        next(wizard, ImuCalibrationActivity.class);
    }
}
