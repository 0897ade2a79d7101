/*
 * Drives the account screen, My Plans in cloud mode, the hardware-file check and the S3 helpers
 * through Robolectric, each test against a web service started in setUp and stopped in tearDown.
 * Tests sign in through AppTestSupport, build activities, click buttons by their visible text and
 * then call settle so queued background work ends before assertions read views, Preferences, plan
 * metadata or S3 objects. Session and Preferences are static and outlive a test method, so
 * tearDown signs out and some tests reset flags or preferences before starting My Plans.
 */
package com.evravio.magicplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.network.CloudActivationActivity;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.ByteArrayWrapper;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.s3.S3;
import com.evravio.magicplan.sdk.util.s3.S3CallBack;
import com.evravio.magicplan.sdk.util.s3.S3GetImageTask;
import com.evravio.magicplan.sdk.util.s3.S3GetObjectTask;
import com.evravio.magicplan.sdk.util.s3.S3PutObjectTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.clickText;
import static com.evravio.magicplan.AppTestSupport.message;
import static com.evravio.magicplan.AppTestSupport.settle;
import static com.evravio.magicplan.AppTestSupport.startMyPlans;
import static com.evravio.magicplan.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account, the cloud plans of My Plans and the S3 store, from the program's start, with the
 * web-service stand-in and the local S3 store running.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest
{
    /**
     * Started before each test and stopped after it; the connection-error test also stops it early
     * so that requests fail.
     */
    private WebServiceStub mServer;

    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
    }

    @After
    public void tearDown()
    {
        // Signing out clears the static session so the next test does not start logged in; JUnit
        // runs this method even when the test fails.
        Session.signOut();
        mServer.stop();
    }

    /**
     * Besides the account sign-in, turns the cloud preference on, so My Plans treats the cloud as
     * activated.
     */
    private static void signIn() throws Exception
    {
        AppTestSupport.signIn();
        Preferences.setCloudActivated(true);
    }

    /**
     * Only types the credentials; the caller then clicks the button that sends them.
     */
    private static void fill(android.app.Activity activity, String email, String password)
    {
        ((EditText) activity.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
    }

    /**
     * Tests compare a stored or downloaded thumbnail with a new call to this method byte by byte,
     * so they rely on this blank 16 x 12 image always encoding to the same bytes.
     */
    private static byte[] png() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Creates the folder if needed and writes a new or replaced file, returning it so callers can
     * hand its path to S3.addFile.
     */
    private static File file(File folder, String name, byte[] content) throws Exception
    {
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
        return file;
    }

    @Test
    public void theAccountScreenSignsUpSignsInChangesAndResetsThePasswordAndSignsOut() throws Exception
    {
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        settle();
        // The first SignUp click switches the screen to its sign-up form; the second click, after
        // the fields are filled, sends the request.
        clickText(screen, screen.getString(R.string.SignUp));
        fill(screen, "ann@example.com", "secret");
        clickText(screen, screen.getString(R.string.SignUp));
        assertTrue(Session.isLogged());
        assertEquals("ann@example.com", text(screen, R.id.connected_as_email_text_view));

        // A bad password is refused with the server's message.
        mServer.grant("ann@example.com", 3, "on-demand", "2030-12-31");
        clickText(screen, screen.getString(R.string.SignOut));
        assertFalse(Session.isLogged());
        fill(screen, "ann@example.com", "wrong");
        clickText(screen, screen.getString(R.string.SignIn));
        assertEquals("Wrong e-mail or password", message());
        assertFalse(Session.isLogged());

        // Signed in, the account shows what the server's reply holds.
        fill(screen, "ann@example.com", "secret");
        clickText(screen, screen.getString(R.string.SignIn));
        assertEquals("ann@example.com", text(screen, R.id.connected_as_email_text_view));
        // With 3 tokens the label is plural; the second account below has 0 and shows the singular
        // "Token : 0".
        assertEquals("Tokens : 3", text(screen, R.id.number_tokens_text_view));
        assertEquals("Unlimited", text(screen, R.id.subscriptions_text_view));
        assertEquals("2030-12-31", text(screen, R.id.expiration_date_text_view));

        // The first click opens the change-password form, and the second sends the new password,
        // after which the stored password is the new one.
        clickText(screen, screen.getString(R.string.ChangePassword));
        ((EditText) screen.findViewById(R.id.password_edit_text)).setText("better");
        clickText(screen, screen.getString(R.string.ChangePassword));
        assertEquals(screen.getString(R.string.PasswordChanged), message());
        assertEquals("better", Preferences.getPassword());

        clickText(screen, screen.getString(R.string.SignOut));
        // Forgot password opens the reset form; the server records a mail for the address, which
        // getMails lets the test check.
        clickText(screen, screen.getString(R.string.ForgotPassword));
        ((EditText) screen.findViewById(R.id.email_edit_text)).setText("ann@example.com");
        clickText(screen, screen.getString(R.string.SendPasswordReset));
        assertEquals(screen.getString(R.string.PasswordResetSent), message());
        assertTrue(mServer.getMails().contains("ann@example.com: password reset"));

        // The server now takes the new password only.
        fill(screen, "ann@example.com", "better");
        clickText(screen, screen.getString(R.string.SignIn));
        assertTrue(Session.isLogged());

        // A second account with the same password is shown its own tokens, and then the first its own.
        clickText(screen, screen.getString(R.string.SignOut));
        clickText(screen, screen.getString(R.string.SignUp));
        fill(screen, "bob@example.com", "better");
        clickText(screen, screen.getString(R.string.SignUp));
        assertEquals("bob@example.com", text(screen, R.id.connected_as_email_text_view));
        assertEquals("Token : 0", text(screen, R.id.number_tokens_text_view));
        clickText(screen, screen.getString(R.string.SignOut));
        fill(screen, "ann@example.com", "better");
        clickText(screen, screen.getString(R.string.SignIn));
        // Back on the first account, the tokens come from its own reply, not from the second
        // account's values still on screen.
        assertEquals("Tokens : 3", text(screen, R.id.number_tokens_text_view));
    }

    @Test
    public void cloudActivationIsAskedOnceAndFromMyPlansWhileTheCloudIsOff() throws Exception
    {
        // As in a new process: the choice has not been offered yet.
        Field offered = MyPlansActivity.class.getDeclaredField("sDidShowCloudactiovationSelection");
        offered.setAccessible(true);
        offered.set(null, false);
        MyPlansActivity activity = startMyPlans();
        // The first start offers the activation screen and sets the flag, so the second start
        // offers nothing.
        assertEquals(CloudActivationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        startMyPlans();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the cloud off, the toggle opens the same choice screen instead of switching modes.
        activity.findViewById(R.id.cloud_toggle_button).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudActivationActivity.class.getName(), asked.getComponent().getClassName());
        CloudActivationActivity choice = Robolectric.buildActivity(CloudActivationActivity.class, asked).setup().get();
        // Choosing the cloud finishes the choice screen and records both that the cloud is on and
        // that a choice was made.
        clickText(choice, choice.getString(R.string.UseCloud));
        assertTrue(choice.isFinishing());
        assertTrue(Preferences.isCloudActivated());
        assertTrue(Preferences.didSelectCloudMode());
    }

    @Test
    public void myPlansRegistersTheDeviceAndUploadsAPlanWithItsThumbnail() throws Exception
    {
        // With an empty device id, starting My Plans registers the device; the test then checks
        // the new id is in memory and in preferences.xml.
        Preferences.setDeviceId("");
        AppTestSupport.writePlan("A", "name|Alpha house", "modified|1700000000", "address||1 Main st|Paris|||");
        // The thumbnail next to the plan's records means that the upload stores two objects.
        file(new File(Storage.getPlansDirectory(RuntimeEnvironment.getApplication()), "A"), "plan.thumb", png());

        MyPlansActivity activity = startMyPlans();
        assertFalse(Preferences.getDeviceId().isEmpty());
        File settings = new File(Storage.getStorage(activity), "preferences.xml");
        assertTrue(new String(Files.readAllBytes(settings.toPath()), "UTF-8").contains(Preferences.getDeviceId()));

        // Signed in on the registered device.
        signIn();
        ((GridView) activity.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        assertTrue(activity.findViewById(R.id.upload_button_layout).isEnabled());
        clickText(activity, activity.getString(R.string.Upload));
        // The upload puts the plan and its thumbnail under the key prefix "A/", and the session
        // then counts one cloud plan.
        assertEquals(2, S3.listFiles("plans.example", "A/").size());
        assertEquals(1, Session.getCloudPlans());
        PlanMeta meta = com.evravio.magicplan.sdk.swig.PlanManager.Instance().getMeta("A");
        // After the upload the metadata lists the cloud as a location and holds no pending local
        // changes.
        assertTrue(meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Cloud));
        assertFalse(meta.hasLocalModifications());
    }

    @Test
    public void aCloudPlanIsListedWithItsThumbnailAndDownloadedBack() throws Exception
    {
        signIn();
        MyPlansActivity activity = startMyPlans();
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        // Cloud on with an empty account: the list is fetched and found empty.
        activity.findViewById(R.id.cloud_toggle_button).performClick();
        settle();
        assertEquals(activity.getString(R.string.Cloud_Empty), message());

        // Another device puts a plan in the cloud.
        File sent = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent");
        // The uploaded plan text uses tab-separated records, whereas writePlan above takes records
        // separated by "|".
        S3.addFile("plans.example", "A/plan.txt", file(sent, "plan.txt", "name\tAlpha house\nmodified\t1700000000\n".getBytes("UTF-8")).getPath(), false);
        S3.addFile("plans.example", "A/plan.thumb", file(sent, "plan.thumb", png()).getPath(), false);
        // This request registers plan A for the account on the server, as the device that put the
        // files would; the assert only checks that a reply came back.
        BaseWebServiceRequest upload = new BaseWebServiceRequest();
        upload.setFunction("upload");
        upload.put("email", "ann@example.com");
        upload.put("password", "secret");
        upload.put("plan", "A");
        upload.put("name", "Alpha house");
        upload.put("lastModificationDate", 1700000000.0);
        assertNotNull(upload.getRawWebServiceResponse());

        activity.findViewById(R.id.refresh_button).performClick();
        settle();
        // Two cells: the leading non-plan cell plus cloud plan A, whose thumbnail was fetched into
        // A's folder with the same bytes.
        assertEquals(2, grid.getAdapter().getCount());
        File thumb = new File(PlanManager.getPlanPath("A"), "plan.thumb");
        assertArrayEquals(png(), Files.readAllBytes(thumb.toPath()));
        // Building the view for position 1 gives plan A's cell, whose image has been set from that
        // thumbnail.
        assertNotNull(((ImageView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.planThumb)).getDrawable());

        // Cloud off shows the local plans only.
        activity.findViewById(R.id.cloud_toggle_button).performClick();
        settle();
        // Cloud off leaves only the leading cell, as no local plan exists; switching on again
        // restores the cloud entry.
        assertEquals(1, grid.getAdapter().getCount());
        activity.findViewById(R.id.cloud_toggle_button).performClick();
        settle();
        assertEquals(2, grid.getAdapter().getCount());

        // Selecting the cloud plan enables Download; the download makes it local with no pending
        // changes on either side.
        grid.performItemClick(null, 1, 1);
        assertTrue(activity.findViewById(R.id.download_button_layout).isEnabled());
        clickText(activity, activity.getString(R.string.Download));
        assertEquals("Alpha house", PlanManager.loadPlan("A").getName());
        PlanMeta meta = com.evravio.magicplan.sdk.swig.PlanManager.Instance().getMeta("A");
        assertTrue(meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local));
        assertFalse(meta.hasLocalModifications() || meta.hasRemoteModifications());
    }

    @Test
    public void theEnvironmentCheckFetchesHardwareXmlWhenTheServersFileOrDateDiffer() throws Exception
    {
        File hardware = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hw");
        // Two hardware files for the same model, with different content, so the stored file shows
        // which one was fetched.
        S3.addFile("hardware.devices.example", "robolectric-1.xml", file(hardware, "1.xml", "<hardware>1</hardware>".getBytes()).getPath(), false);
        S3.addFile("hardware.devices.example", "robolectric-2.xml", file(hardware, "2.xml", "<hardware>2</hardware>".getBytes()).getPath(), false);
        File stored = new File(Storage.getStorage(RuntimeEnvironment.getApplication()), "hardware.xml");

        // The server names robolectric-1.xml and a date for this device model; clearing the
        // initialized flag makes the next My Plans start run the environment check.
        mServer.putHardware(Build.MODEL, "robolectric-1.xml", "2024-01-01");
        MPEnvironment.setInitialized(false);
        startMyPlans();
        assertEquals("<hardware>1</hardware>", new String(Files.readAllBytes(stored.toPath())));
        // The date is kept so a later check can compare it with the server's.
        assertEquals("2024-01-01", Preferences.getString(RuntimeEnvironment.getApplication(), "com.evravio.magicplan.preferences.hardwaredate"));

        // The same file and date: nothing is fetched; another file: it is.
        S3.addFile("hardware.devices.example", "robolectric-1.xml", new File(hardware, "2.xml").getPath(), false);
        for (String file : new String[] { "robolectric-1.xml", "robolectric-2.xml" }) {
            mServer.putHardware(Build.MODEL, file, "2024-01-01");
            MPEnvironment.setInitialized(false);
            // Reset on each round together with the initialized flag, as the check depends on
            // both.
            Preferences.setLong(RuntimeEnvironment.getApplication(), "lastTimeInit", 0);
            startMyPlans();
            // Round one has the same name and date, so the stored file keeps content 1; round two
            // names robolectric-2.xml, so it is fetched and the stored file becomes content 2.
            assertEquals(file.equals("robolectric-1.xml") ? "<hardware>1</hardware>" : "<hardware>2</hardware>", new String(Files.readAllBytes(stored.toPath())));
        }
    }

    @Test
    public void theS3HelpersAndTasksAddListGetDownloadAndRemove() throws Exception
    {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "s3");
        byte[] image = png();
        // The helpers round-trip one image: added, listed under its prefix, read into memory and
        // downloaded to a file, with identical bytes each time.
        assertTrue(S3.addFile("uploads.example", "photos/a.png", file(folder, "a.png", image).getPath(), true));
        assertEquals("photos/a.png", S3.listFiles("uploads.example", "photos/").get(0).getKey());
        assertArrayEquals(image, S3.getFileContent("uploads.example", "photos/a.png"));
        File copy = new File(folder, "copy.png");
        assertTrue(S3.downloadFile("uploads.example", "photos/a.png", copy.getPath()));
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
        assertTrue(S3.removeFile("uploads.example", "photos/a.png"));
        assertEquals(0, S3.listFiles("uploads.example", "photos/").size());
        // Once the object is removed, a download returns false and leaves the earlier copy
        // untouched.
        assertFalse(S3.downloadFile("uploads.example", "photos/a.png", copy.getPath()));
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));

        // Each task writes its result or exception into its own slot, read only after settle has
        // let the tasks finish.
        final Object[] got = new Object[3];
        // The put settles before the gets start, so b.png exists when they read it.
        new S3PutObjectTask(callBack(got, 0)).execute(new PutObjectRequest("uploads.example", "b.png", new File(folder, "a.png")));
        settle();
        assertTrue(got[0] instanceof PutObjectResult);
        new S3GetObjectTask(callBack(got, 1)).execute("uploads.example", "b.png");
        // The image task decodes the object at the 8 x 8 size it is given and hands back a Bitmap.
        new S3GetImageTask(8, 8, callBack(got, 2)).execute("uploads.example", "b.png");
        settle();
        assertArrayEquals(image, ((ByteArrayWrapper) got[1]).bytes);
        assertTrue(got[2] instanceof Bitmap);

        // A missing object reaches onError as the store's error, and the last failed upload is reported.
        new S3GetImageTask(8, 8, callBack(got, 2)).execute("uploads.example", "missing.png");
        settle();
        // The status code 404 shows the store's exception reached onError unchanged.
        assertEquals(404, ((AmazonS3Exception) got[2]).getStatusCode());
        // Standard error is captured because the failed upload is reported there; the finally
        // block restores it even if the assert fails.
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setErr(new PrintStream(report));
        try {
            assertFalse(S3.addFile("no.such.bucket", "a.png", new File(folder, "a.png").getPath(), false));
        } finally {
            System.setErr(err);
        }
        assertTrue(report.toString().contains("NoSuchBucket"));
    }

    /**
     * The slot holds either the result or the exception, so an assert can tell success from
     * failure by the value's type.
     */
    private static S3CallBack callBack(final Object[] got, final int index)
    {
        return new S3CallBack()
        {
            @Override
            public void onSuccess(Object result)
            {
                got[index] = result;
            }

            @Override
            public void onError(Exception e)
            {
                got[index] = e;
            }
        };
    }

    @Test
    public void withTheServiceDownTheScreensShowTheConnectionError() throws Exception
    {
        signIn();
        // With the server down before My Plans starts, the refresh fails and shows the FTPError
        // message.
        mServer.stop();
        MyPlansActivity activity = startMyPlans();
        activity.findViewById(R.id.refresh_button).performClick();
        settle();
        assertEquals(activity.getString(R.string.FTPError), message());

        // After signing out, the account screen offers sign-in, and that request fails with the
        // same message.
        Session.signOut();
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        settle();
        fill(screen, "ann@example.com", "secret");
        clickText(screen, screen.getString(R.string.SignIn));
        assertEquals(screen.getString(R.string.FTPError), message());
    }

    @Test
    public void publishingCustomSymbolsWithoutAnAdminIdSendsNothing() throws Exception
    {
        signIn();
        // signIn sets no admin id, so publishing must send no publishsymbols request.
        Session.uploadCustomSymbols();
        assertTrue(mServer.getRequests("publishsymbols").isEmpty());
    }
}
