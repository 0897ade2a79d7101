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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.evravio.magicplan.calibration.Calibration3Fragment;
import com.evravio.magicplan.calibration.CalibrationTutorialActivity;
import com.evravio.magicplan.capture.AppSupportedHardware;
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
import com.evravio.magicplan.sdk.capture.PitchAdjusterActivity;
import com.evravio.magicplan.sdk.capture.SupportedHardware;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Storage;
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
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a room: the hardware gate, the camera calibration, the wall height and the camera
 * capture, on the host's camera, accelerometer and gyroscope (Robolectric's shadows).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest
{
    private static final double G = 9.81;

    private WebServiceStub mServer;
    private final Context mApp = RuntimeEnvironment.getApplication();
    private Sensor mAccelerometer;
    private Sensor mGyroscope;
    private long mTime = 1000000000L;
    private double mHeading;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        // No file store runs here: an upload fails at its first try instead of retrying.
        ClientConfiguration noRetry = new ClientConfiguration();
        noRetry.setMaxErrorRetry(0);
        S3.client = new AmazonS3Client(new BasicAWSCredentials("test", "test"), noRetry);
        S3.client.setEndpoint(S3.sEndpoint);
        Preferences.setUnitAndPrecision(Setting._0_00m);
    }

    @After
    public void tearDown()
    {
        mServer.stop();
    }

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
        return (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device upright, its camera pitch degrees above the horizon. */
    private void tilt(double pitch)
    {
        double p = Math.toRadians(pitch);
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mAccelerometer)
                .setValues(new float[] { 0, (float) (G * Math.cos(p)), (float) (-G * Math.sin(p)) }).setTimestamp(mTime).build());
    }

    /** Turns the upright device (at pitch degrees) by radians around the vertical, in 1 s. */
    private void turn(double radians, double pitch)
    {
        double p = Math.toRadians(pitch);
        mTime += 1000000000L;
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mGyroscope)
                .setValues(new float[] { 0, (float) (radians * Math.cos(p)), (float) (-radians * Math.sin(p)) }).setTimestamp(mTime).build());
    }

    /** Aims the camera from 1.5 m above (0, 0) at the floor point (x, y). */
    private void aim(double x, double y)
    {
        double pitch = -Math.toDegrees(Math.atan2(1.5, Math.hypot(x, y)));
        double heading = Math.atan2(y, x);
        tilt(pitch);
        turn(heading - mHeading, pitch);
        mHeading = heading;
    }

    private static Camera camera(CaptureFrameworkActivity activity)
    {
        return ((CaptureFrameworkActivity.CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_container)).getCamera();
    }

    /** An NV21 frame of one grey level. */
    private static byte[] frame(int luma)
    {
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) luma);
        return frame;
    }

    private static String message()
    {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static void clickDialog(int button) throws InterruptedException
    {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    private static File hardwareXml()
    {
        return new File(Storage.getStorage(RuntimeEnvironment.getApplication()), "hardware.xml");
    }

    @Test
    public void theGateRefusesOffersTheCalibrationOrProbesTheCameraBeforeTheCapture() throws Exception
    {
        writePlan("Gate", "name|Gate", "type|1");
        PlanManager.listPlans();
        Plan plan = PlanManager.loadPlan("Gate");
        Intent open = new Intent(mApp, PlanDescriptionActivity.class).putExtra("plan", plan).putExtra("planId", "Gate");
        ActivityController<PlanDescriptionActivity> controller = Robolectric.buildActivity(PlanDescriptionActivity.class, open).setup();
        PlanDescriptionActivity screen = controller.get();
        settle();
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
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(message(), message().endsWith("Gyroscope: NO\nFront-facing camera: NO\nRear-facing camera: NO"));

        // With them, but a model that is neither known nor calibrated, and a server without its
        // configuration: the calibration tutorial is offered.
        giveCameraAndSensors();
        AppSupportedHardware.checkSupportAndRunCapture(screen, capture);
        settle();
        assertEquals(CalibrationTutorialActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isProgressBarVisible());

        // Calibrated: the camera is opened and released, then the capture runs.
        FileOutputStream out = new FileOutputStream(hardwareXml());
        out.write("<hardware><camera width=\"640\" height=\"480\" fovX=\"554\"/></hardware>".getBytes("UTF-8"));
        out.close();
        assertEquals(0, captures[0]);
        AppSupportedHardware.checkSupportAndRunCapture(screen, capture);
        assertEquals(1, captures[0]);
        controller.pause().stop().destroy();
    }

    @Test
    public void theCameraCalibrationCountsDistinctFramesWritesHardwareXmlAndCanBeAbandoned() throws Exception
    {
        giveCameraAndSensors();
        CalibrationTutorialActivity tutorial = Robolectric.buildActivity(CalibrationTutorialActivity.class).setup().get();
        settle();
        clickText(tutorial, tutorial.getString(R.string.OK));
        ((EditText) tutorial.findViewById(R.id.calibrationEmail)).setText("me@example.com");
        // The request goes out; whatever the server answers, the tutorial goes on to step 3.
        clickText(tutorial, tutorial.getString(R.string.SendEmail));
        assertTrue(tutorial.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Calibration3Fragment);
        clickText(tutorial, tutorial.getString(R.string.Proceed));
        clickText(tutorial, tutorial.getString(R.string.Calibrate));
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(CameraCalibrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        ActivityController<CameraCalibrationActivity> controller = Robolectric.buildActivity(CameraCalibrationActivity.class, next).setup();
        CameraCalibrationActivity calibration = controller.get();
        settle();
        Camera camera = camera(calibration);
        // The same view twice counts once: 20 frames, 19 views, then the 20th view.
        shadowOf(camera).invokePreviewCallback(frame(0));
        for (int i = 0; i < 19; i++) {
            shadowOf(camera).invokePreviewCallback(frame(i * 10));
        }
        settle();
        assertFalse(hardwareXml().exists());
        shadowOf(camera).invokePreviewCallback(frame(190));
        for (int wait = 0; wait < 50 && !hardwareXml().exists(); wait++) {
            settle();
        }
        String xml = new String(java.nio.file.Files.readAllBytes(hardwareXml().toPath()), "UTF-8");
        assertTrue(xml, xml.contains("model=\"" + android.os.Build.MODEL + "\""));
        assertTrue(xml, xml.contains("<camera width=\"640\" height=\"480\" fovX=\"554.0\"/>"));
        assertEquals(SupportedHardware.CaptureSupportStatus.Supported, SupportedHardware.doesDeviceSupportCapture(calibration));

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
        assertEquals("Are the rooms still 2.50 m high?", ((TextView) keep.get().findViewById(R.id.wallHeightQuestion)).getText().toString());
        clickText(keep.get(), keep.get().getString(R.string.KeepWallHeight));
        assertEquals(Activity.RESULT_OK, shadowOf(keep.get()).getResultCode());
        assertEquals(9880, shadowOf(keep.get()).getResultIntent().getIntExtra("wall_height_question_return", 0));

        WallHeightQuestionActivity question = Robolectric.buildActivity(WallHeightQuestionActivity.class).setup().get();
        clickText(question, question.getString(R.string.MeasureWallHeight));
        ShadowActivity.IntentForResult shots = shadowOf(question).getNextStartedActivityForResult();
        assertEquals(GroundCeilingPickerActivity.class.getName(), shots.intent.getComponent().getClassName());
        ActivityController<GroundCeilingPickerActivity> pickerController = Robolectric.buildActivity(GroundCeilingPickerActivity.class, shots.intent).setup();
        GroundCeilingPickerActivity picker = pickerController.get();
        shadowOf(camera(picker)).invokePreviewCallback(frame(128));
        // Floor line 30 degrees below the horizon, ceiling line 25 degrees above.
        tilt(-30);
        clickText(picker, picker.getString(R.string.TakeShot));
        assertEquals(picker.getString(R.string.ShotCeilingLine), ((TextView) picker.findViewById(R.id.shotTitle)).getText().toString());
        tilt(25);
        clickText(picker, picker.getString(R.string.TakeShot));
        assertTrue(picker.isFinishing());
        Intent shotsData = shadowOf(picker).getResultIntent();
        ArrayList<CapturePickerActivity.Shot> taken = (ArrayList<CapturePickerActivity.Shot>) shotsData.getSerializableExtra("shots");
        assertEquals(-30, taken.get(0).pitch, 1e-3);
        assertEquals(25, taken.get(1).pitch, 1e-3);
        assertTrue(taken.get(1).image.exists());
        pickerController.pause().stop().destroy();

        shadowOf(question).receiveResult(shots.intent, Activity.RESULT_OK, shotsData);
        Intent adjust = shadowOf(question).getNextStartedActivity();
        PitchAdjusterActivity adjuster = Robolectric.buildActivity(PitchAdjusterActivity.class, adjust).setup().get();
        // The floor shot's line is moved 40 px down with its right handle.
        View line = ((ViewGroup) adjuster.findViewById(R.id.mainLayout)).getChildAt(1);
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)));
        float radius = BitmapFactory.decodeResource(adjuster.getResources(), R.drawable.moveline).getWidth() * 0.5f;
        float x = line.getWidth() - 2 * radius, y = line.getHeight() * 0.5f;
        long now = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + 40, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + 40, 0));
        clickText(adjuster, adjuster.getString(R.string.Next));
        clickText(adjuster, adjuster.getString(R.string.Done));
        Intent corrections = shadowOf(adjuster).getResultIntent();
        double focal = 554.0 * adjuster.findViewById(R.id.imageView).getWidth() / 640;

        shadowOf(question).receiveResult(adjust, Activity.RESULT_OK, corrections);
        Intent answer = shadowOf(question).getResultIntent();
        assertEquals(9883, answer.getIntExtra("wall_height_question_return", 0));
        ArrayList<CalibrationManager.PitchCorrection> pc = (ArrayList<CalibrationManager.PitchCorrection>)
                ((Intent) answer.getParcelableExtra("pitch_data")).getSerializableExtra("pitchCorrections");
        assertEquals(Math.toDegrees(Math.atan2(40, focal)), pc.get(0).correction, 1e-6);
        assertEquals(0, pc.get(1).correction, 1e-9);

        // The height from the device (1.5 m up) to the adjusted floor line and the ceiling line.
        double floor = Math.toRadians(30 + pc.get(0).correction);
        double height = CalibrationManager.computeWallHeight(pc.get(0).rawPitch, pc.get(1).rawPitch, pc.get(0).correction, pc.get(1).correction);
        assertEquals(1.5 + 1.5 / Math.tan(floor) * Math.tan(Math.toRadians(25)), height, 1e-6);
        assertEquals(WallHeightStatus.WallHeightStatus_Valid, CalibrationManager.setWallHeight(height));
        assertEquals(WallHeightStatus.WallHeightStatus_WarningHigh, CalibrationManager.setWallHeight(3.5));
        assertEquals(WallHeightStatus.WallHeightStatus_WarningLow, CalibrationManager.setWallHeight(2.0));
        assertEquals(WallHeightStatus.WallHeightStatus_TooHigh, CalibrationManager.setWallHeight(5.0, true));
        assertEquals(WallHeightStatus.WallHeightStatus_TooLow, CalibrationManager.setWallHeight(1.0));
        assertEquals(height, CalibrationManager.getWallHeight(), 1e-9);
        assertEquals(WallHeightStatus.WallHeightStatus_WarningHigh, CalibrationManager.setWallHeight(3.5, true));
        Preferences.load(new File(Storage.getStorage(mApp), "preferences.xml"), "");
        assertEquals(3.5, CalibrationManager.getWallHeight(), 1e-9);
    }

    @Test
    public void theCameraCaptureBuildsTheRoomFromTheAimedCornersAndDoorSides() throws Exception
    {
        giveCameraAndSensors();
        writePlan("Capture", "name|Capture", "type|1", "floor|0|Ground floor", "room|Living|livingroom|2.5|0.1");
        PlanManager.listPlans();
        Floor floor = PlanManager.loadPlan("Capture").getFloorAt(0);
        Room room = floor.getRoomAt(0);
        CalibrationManager.setWallHeight(2.6);
        Intent intent = new Intent(mApp, CaptureActivity.class).putExtra("room", room).putExtra("floor", floor);
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
        CaptureActivity capture = controller.get();
        shadowOf(camera(capture)).invokePreviewCallback(frame(128));
        for (int wait = 0; wait < 100 && shadowOf(sensors()).getListeners().isEmpty(); wait++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        turn(0, 0);

        // A 4 x 3 m room around the device, the door 1 m wide on its first wall.
        aim(-1.5, -1);
        clickText(capture, capture.getString(R.string.CaptureWall));
        aim(0, -1);
        clickText(capture, capture.getString(R.string.CaptureDoor));
        aim(1, -1);
        clickText(capture, capture.getString(R.string.CaptureDoor));
        aim(2.5, -1);
        clickText(capture, capture.getString(R.string.CaptureWall));
        clickText(capture, capture.getString(R.string.Done));
        assertEquals(capture.getString(R.string.CaptureTooFewPoints), message());
        aim(2.5, 2);
        clickText(capture, capture.getString(R.string.CaptureWall));
        aim(0, 0.5);
        clickText(capture, capture.getString(R.string.CaptureWall));
        clickText(capture, capture.getString(R.string.Undo));
        TextView status = (TextView) capture.findViewById(R.id.captureStatus);
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("5 points"));
        aim(-1.5, 2);
        clickText(capture, capture.getString(R.string.CaptureWall));
        clickText(capture, capture.getString(R.string.Done));

        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Room built = (Room) shadowOf(capture).getResultIntent().getSerializableExtra("room");
        assertEquals(14, built.getPerimeter(), 1e-3);
        assertEquals(12, built.getSurface(), 1e-3);
        assertEquals(12 * 2.6, built.getVolume(), 1e-3);
        assertEquals(1 * 2.0, built.getDoorsSurface(), 1e-3);
        controller.pause().stop().destroy();
    }
}
