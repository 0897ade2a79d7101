/*
 * Drives the Tango capture activity with the Tango client library playing a recorded session, and
 * checks the plane maths, the point colouring and the blur shader directly. setUp starts the
 * WebServiceStub server, fixes two-decimal metric units and points the library at the recording.
 * tearDown undoes those static settings, along with the permission and out-of-date flags that
 * single tests flip. The start helpers build the activity and move the main looper's clock, and
 * turn moves it further. Every assertion therefore depends on how many frames the recording has
 * played by then.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evravio.magicplan.capture.PrepareNewRoomActivity;
import com.evravio.magicplan.capture.TangoCaptureActivity;
import com.evravio.magicplan.capture.TangoCaptureRenderer;
import com.evravio.magicplan.capture.TangoPointCloud;
import com.evravio.magicplan.capture.TangoWallMeasurement;
import com.evravio.magicplan.capture.TextureBlurrerFragmentShader;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.google.atap.tango.TangoClientLibLoader;
import com.google.atap.tangoservice.Tango;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.materials.MaterialManager;
import org.rajawali3d.math.vector.Vector3;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.FloatBuffer;
import java.time.Duration;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.text;
import static com.evravio.magicplan.AppTestSupport.writePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Tango capture screen, on the stand-in device playing the sample recording: a rectangular
 * room of 3.60 m by 3.00 m, 2.50 m high, seen from a device that turns to each wall (with the
 * opposite wall in between), the floor, the ceiling and the first wall again, its poses drifting
 * until the loop closes. No GL frame is drawn here.
 */
@RunWith(RobolectricTestRunner.class)
public class TangoCaptureTest
{
    private WebServiceStub mServer;
    /**
     * This is set by start(Intent), so that a test can pause the activity it started.
     */
    private ActivityController<TangoCaptureActivity> mController;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        Preferences.setUnitAndPrecision(Setting._0_00m);
        // The path is relative to the working directory the tests run in.
        TangoClientLibLoader.sRecording = "../stubs/tango/rectangular-room.txt";
    }

    @After
    public void tearDown()
    {
        // The recording is cleared so that tests which follow don't play it.
        TangoClientLibLoader.sRecording = "";
        // The other tests' device is no Tango device.
        ReflectionHelpers.setStaticField(DisplayInfo.class, "sDeviceTango", false);
        // Both flags are static and single tests flip them, so they are put back to their normal
        // values here.
        Tango.sPermissionGranted = true;
        Tango.sServiceOutOfDate = false;
        mServer.stop();
    }

    /** Starts the screen as the room wizard does: a new room of the plan's ground floor. */
    private TangoCaptureActivity start() throws Exception
    {
        // The plan holds a single room on floor 0, and start hands that room and floor to the
        // activity as the extras room and floor.
        writePlan("T", "name|Tango house", "floor|0|Ground floor", "room|Living room|none|2.5|0.1");
        PlanManager.listPlans();
        Plan plan = PlanManager.loadPlan("T");
        Floor floor = plan.getFloorAt(0);
        return start(new Intent().putExtra("room", floor.getRoomAt(0)).putExtra("floor", floor));
    }

    private TangoCaptureActivity start(Intent intent)
    {
        // setup takes the activity through create, start and resume to a visible window.
        mController = Robolectric.buildActivity(TangoCaptureActivity.class, intent).setup();
        // The device connects, then plays its first two frames (one every 0.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return mController.get();
    }

    /** Lets the device play its next two frames: it turns to the next place and holds still. */
    private static void turn()
    {
        // At one frame every 0.5 s, 1000 ms plays exactly two frames. The tests count turns
        // against the recording's sequence, so changing this step shifts every later assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void captureFromMyPlansBuildsTheRoomFromTheRecordedWallsAndCeiling() throws Exception
    {
        // The program starts on a Tango device: the stand-in has its recording.
        ReflectionHelpers.setStaticField(DisplayInfo.class, "sInitialized", false);
        RuntimeEnvironment.getApplication().onCreate();
        Preferences.setUnitAndPrecision(Setting._0_00m);
        writePlan("Tango", "name|Tango house", "type|1", "floor|0|Ground floor");
        PlanDescriptionActivity screen = AppTestSupport.openFromMyPlans(AppTestSupport.startMyPlans(), "Tango").get();
        // Choosing capture_room starts the wizard for a result. The request intent is kept so the
        // wizard's result can be handed back to the plan screen later.
        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.capture_room));
        settle();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The wizard is built from the intent the plan screen asked for, as the system would start
        // it.
        PrepareNewRoomActivity wizard = Robolectric.buildActivity(PrepareNewRoomActivity.class, request).setup().get();
        settle();
        // The wizard asks the floor and the room type, then opens the Tango capture: no onboarding.
        CaptureTest.choose(wizard, "Ground floor");
        CaptureTest.choose(wizard, "Livingroom");
        Intent capture = CaptureTest.next(wizard, TangoCaptureActivity.class);
        TangoCaptureActivity activity = start(capture);
        View wallLayout = activity.findViewById(R.id.wallLayout);
        View wallButton = activity.findViewById(R.id.wallButton);

        // First wall, 2 m away: the button shows, precision 3.5 % of the distance (yellow).
        assertEquals(View.VISIBLE, wallLayout.getVisibility());
        assertEquals("Wall", text(activity, R.id.wallText));
        // 3.5 % of 2 m is 0.07 m, shown with the two-decimal metric setting.
        assertEquals("0.07 m", text(activity, R.id.precisionText));
        assertEquals(Color.YELLOW, ((TextView) activity.findViewById(R.id.precisionText)).getCurrentTextColor());
        wallButton.performClick();
        // TangoMessage shows how many walls are tagged: one after this first click.
        assertEquals("1", text(activity, R.id.TangoMessage));

        // The opposite wall can't come next: no corner with the first one.
        turn();
        // While the device faces a wall that can't be added, the button's layout is GONE rather
        // than disabled.
        assertEquals(View.GONE, wallLayout.getVisibility());

        turn();
        assertEquals(View.VISIBLE, wallLayout.getVisibility());
        wallButton.performClick();
        assertEquals("2", text(activity, R.id.TangoMessage));
        // Undo removes the last wall, bringing the count back to 1, and tagging the same wall
        // again brings it to 2.
        activity.findViewById(R.id.undoButton).performClick();
        assertEquals("1", text(activity, R.id.TangoMessage));
        wallButton.performClick();
        assertEquals("2", text(activity, R.id.TangoMessage));
        turn();
        wallButton.performClick();
        turn();
        wallButton.performClick();
        // Two more turns and clicks tag the third and fourth walls, so the count reaches 4.
        assertEquals("4", text(activity, R.id.TangoMessage));

        // The floor, then the ceiling, tagged with the same button.
        turn();
        wallButton.performClick();
        turn();
        wallButton.performClick();
        // The two signed offsets differ by the height: 1.20 - (-1.30) = 2.50.
        assertEquals("2.50 m ( -1.30 m ; +1.20 m )", text(activity, R.id.ceilingHeightText));
        // Tagging the floor and the ceiling doesn't change the wall count.
        assertEquals("4", text(activity, R.id.TangoMessage));

        // Back at the first wall (the loop closes there): the room is finished.
        turn();
        // The seventh turn faces the first wall again. Tagging it finishes the room, and settle
        // lets the activity set RESULT_OK and finish.
        wallButton.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The walls were placed again from the poses corrected at loop closure; leaving the
        // screen keeps the room, which the wizard hands to the plan screen.
        mController.pause();
        // receiveResult delivers the activity's result to the wizard as the system would. The
        // wizard then finishes with its own result, which is passed on to the plan screen.
        shadowOf(wizard).receiveResult(capture, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        settle();
        assertTrue(wizard.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        settle();
        // The room comes back serialised in the wizard's result under the key room.
        Room room = (Room) shadowOf(wizard).getResultIntent().getSerializableExtra("room");
        double[] dimensions = room.getMainDimensions();
        assertEquals(3.60, dimensions[0], 0.01);
        assertEquals(3.00, dimensions[1], 0.01);
        // For a box, volume is floor area times height, so 3.60 × 3.00 × 2.50 divided by the 10.8
        // m² surface gives back 2.50.
        assertEquals(2.50, room.getVolume() / room.getSurface(), 0.01);
        assertEquals("1", text(screen, R.id.rooms_value_text_view));
        String written = AppTestSupport.planText("Tango");
        // The saved text is tab-separated. The line after the ground floor's header is the new
        // room, with an empty first field and the type livingroom, and its field at index 5 must
        // equal 2.50.
        String[] line = written.substring(written.indexOf("floor\t0\tGround floor\nroom\t\tlivingroom\t")).split("\t");
        assertEquals(2.50, Double.parseDouble(line[5]), 0.01);
        // Splitting gives one piece more than there are point lines, so 5 pieces mean 4 points.
        assertEquals(5, written.split("\npoint\t").length);
    }

    @Test
    public void planesTellFloorCeilingAndWallsAndGiveTheCeilingHeight()
    {
        // A depth camera 0.3 m above the OpenGL origin looking down (its z along -y), then up.
        float[] lookingDown = {1, 0, 0, 0, 0, 0, 1, 0, 0, -1, 0, 0, 0, 0.3f, 0, 1};
        float[] lookingUp = {1, 0, 0, 0, 0, 0, -1, 0, 0, 1, 0, 0, 0, 0.3f, 0, 1};
        double[] towardCamera = {0, 0, -1};
        // The floor point lies 1.5 m along the camera's z, so its y is 0.3 - 1.5 = -1.2. The
        // normal toward the camera, (0,0,-1), maps to +y.
        TangoWallMeasurement floor = new TangoWallMeasurement(1, null, null, lookingDown,
                TangoWallMeasurement.computePlaneTransformInOpenGL(lookingDown, new double[]{0, 0, 1.5}, towardCamera));
        // Looking up, the ceiling point lies at y = 0.3 + 1 = 1.3, and the normal toward the
        // camera maps to -y, facing down.
        TangoWallMeasurement ceiling = new TangoWallMeasurement(1, null, null, lookingUp,
                TangoWallMeasurement.computePlaneTransformInOpenGL(lookingUp, new double[]{0, 0, 1}, towardCamera));
        // The first column leaves x unchanged, so this normal stays at -x and the plane is
        // vertical.
        TangoWallMeasurement wall = new TangoWallMeasurement(1, null, null, lookingDown,
                TangoWallMeasurement.computePlaneTransformInOpenGL(lookingDown, new double[]{0.5, 0, 1}, new double[]{-1, 0, 0}));

        assertEquals(1.0, floor.getWallNormalInOpenGL().dot(Vector3.Y), 1e-6);
        assertEquals(-1.2, floor.getWallPositionInOpenGL().y, 1e-6);
        // The plane has normal +y through y = -1.2, so its scalar is 1.2, the distance from the
        // origin.
        assertEquals(1.2, floor.getWallScalarInOpenGL(), 1e-6);
        assertTrue(floor.isParallelToFloor());
        assertTrue(ceiling.isParallelToCeiling());
        assertFalse(ceiling.isParallelToFloor());
        assertFalse(wall.isHorizontal());
        assertEquals(-1.0, wall.getWallNormalInOpenGL().x, 1e-6);
        // The height is the gap between the two planes: 1.3 - (-1.2) = 2.5. The activity is only
        // built, because this call needs no created screen.
        assertEquals(2.5, Robolectric.buildActivity(TangoCaptureActivity.class).get().computeCeilingHeight(floor, ceiling), 1e-6);
    }

    @Test
    public void pointColoursFollowTheDepthAndTheCrosshairBlursPastFiveCentimetres()
    {
        // As the GL surface does once created: materials are then handed to the renderer.
        TangoCaptureRenderer renderer = new TangoCaptureRenderer(RuntimeEnvironment.getApplication());
        MaterialManager.getInstance().registerRenderer(renderer);
        try {
            // The cloud holds three points given as x, y, z triples, with depths 2.5, 7 and -1.
            TangoPointCloud cloud = new TangoPointCloud(3);
            cloud.updateCloud(3, FloatBuffer.wrap(new float[]{0, 0, 2.5f, 0, 0, 7, 0, 0, -1}));
            FloatBuffer colors = cloud.getGeometry().getColors();
            // 2.5 m of the 5 m scale: hue 160; beyond 5 m: the last hue, 319; behind: hue 0.
            float[] expected = {0, 1, 0.667f, 1, 1, 0, 0.682f, 1, 1, 0, 0, 1};
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], colors.get(i), 0.01);
            }
            // Rajawali reads the shader text through the renderer's context.
            TextureBlurrerFragmentShader shader = new TextureBlurrerFragmentShader();
            // The return value differs on either side: true for a ratio of 0.05, false for 0.1.
            assertTrue(shader.setBlurRatio(0.05f));
            assertFalse(shader.setBlurRatio(0.1f));
        } finally {
            // This runs in finally, so the MaterialManager singleton doesn't keep this renderer
            // into later tests even when an assertion fails.
            MaterialManager.getInstance().unregisterRenderer(renderer);
        }
    }

    @Test
    public void aRefusedPermissionShowsAToastAndCloses() throws Exception
    {
        Tango.sPermissionGranted = false;
        TangoCaptureActivity activity = start();
        // With the permission refused, the activity asks for it by starting an activity for a
        // result. Answering RESULT_CANCELED makes it show the toast and finish.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Area Learning Permissions Required!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOutOfDateTangoServiceShowsTheUxMessage() throws Exception
    {
        Tango.sServiceOutOfDate = true;
        TangoCaptureActivity activity = start();
        assertNotNull(findText(activity.getWindow().getDecorView(), "Tango is out of date. Please update Tango Core."));
        // The message appears somewhere in the view tree, and TangoMessage stays empty, with no
        // wall count shown.
        assertEquals("", text(activity, R.id.TangoMessage));
    }
}
