/*
 * Drives the image picker under Robolectric, with the test acting as the host's camera and gallery
 * apps and as the system that runs the rotation service. A typical path is startPicker, then
 * choose on the photo menu, then camera or gallery, which write a photo whose EXIF tag asks for a
 * turn, feed the result back and run DecodePhotoFromDeviceService. resultPath and assertUpright
 * then check what the picker handed back. The helpers must run in that order, because each one
 * pops the next intent that an activity or the application started. The editor test follows the
 * same path and also checks export, replace and delete.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.evravio.magicplan.sdk.base.DecodePhotoFromDeviceService;
import com.evravio.magicplan.sdk.ui.MenuActivity;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.s3.BitmapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.collect;
import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photos: the image picker as a form's image field starts it, with the test playing the host's
 * camera and gallery apps and starting the rotation service as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest
{
    /**
     * A fixed content Uri: gallery() registers a file's stream for it, and the last picker test
     * expects its path to come back as the result.
     */
    private static final Uri GALLERY_IMAGE = Uri.parse("content://media/external/images/media/7");

    private WebServiceStub mServer;
    private Application mApp;
    /**
     * The controller of the most recent picker, kept so that a test can pause and resume it around
     * the camera app.
     */
    private ActivityController<ImagePickerActivity> mPicker;

    @Before
    public void setUp() throws Exception
    {
        // Each test starts its own stub server, and tearDown stops it.
        mServer = AppTestSupport.startServer();
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown()
    {
        mServer.stop();
    }

    /** A JPEG of the upright 20 x 40 picture turned by -angle, tagged so that a viewer turns it by angle. */
    private static File photo(File file, int angle) throws Exception
    {
        // For 90 and 270 the stored pixels are 40 x 20, so that a viewer applying the tag sees 20
        // x 40. For example, 270 % 180 = 90 gives sideways, a 40 x 20 bitmap tagged ROTATE_270,
        // while 180 keeps 20 x 40.
        boolean sideways = angle % 180 != 0;
        Bitmap bitmap = Bitmap.createBitmap(sideways ? 40 : 20, sideways ? 20 : 40, Bitmap.Config.ARGB_8888);
        // Needed for nested targets such as gallery/270.jpg and Kitchen/photo.jpg.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Angle 0 gets no orientation tag at all, so assertUpright then reads its default of 0.
        if (angle != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            // Any angle other than 90 or 180 becomes ROTATE_270, so callers pass only 0, 90, 180
            // or 270.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(angle == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                    : angle == 180 ? ExifInterface.ORIENTATION_ROTATE_180 : ExifInterface.ORIENTATION_ROTATE_270));
            exif.saveAttributes();
        }
        return file;
    }

    /** Upright: 20 x 40 with no turn left in its tag. */
    private static void assertUpright(String path) throws Exception
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(20, options.outWidth);
        assertEquals(40, options.outHeight);
        // 0 is the default for a missing tag, so a file still tagged, even with ORIENTATION_NORMAL
        // (1), fails this check.
        assertEquals(0, new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    private ImagePickerActivity startPicker(String path) throws Exception
    {
        Intent intent = new Intent(mApp, ImagePickerActivity.class);
        // Without a path the picker opens its photo menu; with one, its first request is the
        // editor, as the editor test shows.
        if (path != null) intent.putExtra("path", path);
        mPicker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        settle();
        return mPicker.get();
    }

    /** The next screen or app that activity started for a result. */
    private static Intent next(Activity activity)
    {
        // Each call pops one queued request, so a second call returns the request that was started
        // after the first.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void answer(Activity activity, Intent request, int resultCode, Intent data) throws Exception
    {
        // Delivers the result to the activity's onActivityResult as the answer to that request.
        shadowOf(activity).receiveResult(request, resultCode, data);
        settle();
    }

    /** Picks option in the photo menu that activity opened. */
    private static void choose(Activity activity, String option) throws Exception
    {
        Intent request = next(activity);
        // The menu is built from the picker's own request, as the system would start it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, request).setup().get();
        settle();
        // The option list is taken to be the first child of the menu's content view.
        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        View item = findText(list, option);
        list.performItemClick(item, list.getPositionForView(item), 0);
        // Whatever the menu set as its result, the picker receives it as the answer to the
        // request.
        answer(activity, request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** The host's part: runs the rotation service that the screen started. */
    private void runDecodeService() throws Exception
    {
        // The service that the picker started after the camera or gallery answer; handleIntent
        // runs it on this thread, so the file is turned before the next step.
        Intent started = shadowOf(mApp).getNextStartedService();
        Robolectric.buildIntentService(DecodePhotoFromDeviceService.class, started).create().handleIntent();
        settle();
    }

    /** The camera app: writes a photo turned by angle to the requested output. */
    private void camera(Activity activity, int angle) throws Exception
    {
        Intent request = next(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The photo goes to the EXTRA_OUTPUT location that the picker asked for, as a camera app
        // would write it.
        photo(new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), angle);
        // A camera given EXTRA_OUTPUT answers without data, so null is passed.
        answer(activity, request, Activity.RESULT_OK, null);
        runDecodeService();
    }

    /** The gallery app: answers with a content Uri of a photo turned by angle. */
    private void gallery(Activity activity, int angle) throws Exception
    {
        Intent request = next(activity);
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // Named by angle inside a gallery folder, which photo() creates.
        File image = photo(new File(mApp.getCacheDir(), "gallery/" + angle + ".jpg"), angle);
        // From here on the test's content resolver serves this file's bytes for GALLERY_IMAGE.
        shadowOf(mApp.getContentResolver()).registerInputStream(GALLERY_IMAGE, new FileInputStream(image));
        answer(activity, request, Activity.RESULT_OK, new Intent().setData(GALLERY_IMAGE));
        runDecodeService();
    }

    private static String resultPath(Activity activity)
    {
        // The finishing state and RESULT_OK are checked before the path is read, so a cancelled
        // picker fails here rather than with a null path.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("path");
    }

    @Test
    public void cameraAndGalleryPhotosReachTheCallerUpright() throws Exception
    {
        // The camera app in front pauses the picker, and the photo is turned before it resumes.
        ImagePickerActivity picker = startPicker(null);
        choose(picker, "Take a photo");
        mPicker.pause();
        camera(picker, 90);
        mPicker.resume();
        String path = resultPath(picker);
        // Both the camera photo and the gallery photo end up as files directly in the external
        // cache directory.
        assertEquals(mApp.getExternalCacheDir(), new File(path).getParentFile());
        assertUpright(path);

        picker = startPicker(null);
        choose(picker, "Choose a photo");
        // Tagged 270 with 40 x 20 pixels, so the result must have been turned to 20 x 40 with its
        // tag cleared.
        gallery(picker, 270);
        path = resultPath(picker);
        assertEquals(mApp.getExternalCacheDir(), new File(path).getParentFile());
        assertUpright(path);
    }

    @Test
    public void cancellingTheMenuOrTheCameraCancelsThePicker() throws Exception
    {
        ImagePickerActivity picker = startPicker(null);
        // The first request is the menu; cancelling it cancels the picker.
        answer(picker, next(picker), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        picker = startPicker(null);
        choose(picker, "Take a photo");
        // This next() is the camera request that was started after the menu choice.
        answer(picker, next(picker), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void theServiceTurnsTaggedPhotosUprightAndAlwaysBroadcasts() throws Exception
    {
        // Broadcasts are collected in order, so index i belongs to loop round i.
        final List<Intent> broadcasts = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(mApp).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                broadcasts.add(intent);
            }
        }, new IntentFilter(DecodePhotoFromDeviceService.ACTION_DECODE_FINISHED));

        // 0 comes last and is decoded as a gallery photo; the turned ones are decoded as camera
        // photos.
        int[] angles = {90, 180, 270, 0};
        for (int i = 0; i < angles.length; i++) {
            File file = photo(new File(mApp.getCacheDir(), angles[i] + ".jpg"), angles[i]);
            // The size before decoding: for angle 0 an unchanged length is taken to mean the file
            // was not written again.
            long untouched = file.length();
            DecodePhotoFromDeviceService.SOURCE source = angles[i] == 0 ? DecodePhotoFromDeviceService.SOURCE.GALLERY
                    : DecodePhotoFromDeviceService.SOURCE.CAMERA;
            DecodePhotoFromDeviceService.decode(mApp, file.getPath(), source);
            runDecodeService();
            assertUpright(file.getPath());
            if (angles[i] == 0) assertEquals(untouched, file.length());
            // One broadcast per decode, the untagged one included, carrying the same path and
            // source that were passed in.
            assertEquals(i + 1, broadcasts.size());
            assertEquals(file.getPath(), broadcasts.get(i).getStringExtra("path"));
            assertEquals(source, broadcasts.get(i).getSerializableExtra("source"));
        }
    }

    @Test
    public void theEditorExportsReplacesAndDeletesTheImage() throws Exception
    {
        // The folder name Kitchen is later expected as the display name of the album entry.
        String path = photo(new File(mApp.getExternalFilesDir(null), "Kitchen/photo.jpg"), 0).getPath();
        ImagePickerActivity picker = startPicker(path);
        Intent request = next(picker);
        // The picker hands its path on to the editor it opens.
        assertEquals(path, request.getStringExtra("path"));
        Activity editor = Robolectric.buildActivity(ImagePickerActivity.ImagePickerEditor.class, request).setup().get();
        settle();
        // The picture, then the camera, delete and export buttons.
        List<ImageView> views = collect(editor.findViewById(android.R.id.content), ImageView.class, new ArrayList<ImageView>());
        assertNotNull(views.get(0).getDrawable());

        // Export: the photo album's inserts get ids 1, 2, ...; when it refuses the image, nothing is said.
        ContentResolver resolver = editor.getContentResolver();
        // The first insert gets id 1, and opening its output throws, so the first export fails.
        shadowOf(resolver).registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                new Supplier<OutputStream>()
                {
                    @Override
                    public OutputStream get()
                    {
                        throw new IllegalStateException("the album is full");
                    }
                });
        // Index 3 is the export button.
        views.get(3).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());

        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // The second export inserts id 2, whose bytes land in album.
        shadowOf(resolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), album);
        views.get(3).performClick();
        settle();
        assertEquals("Saved to the photo album.", ShadowToast.getTextOfLatestToast());
        assertTrue(album.size() > 0);
        // Index 1 is the second insert statement; its display name comes from the photo's folder.
        assertEquals("Kitchen", shadowOf(resolver).getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        // Replace from the gallery into the file that the button's tag names, then back: the picker returns it.
        String named = new File(mApp.getExternalFilesDir(null), "Kitchen/named.jpg").getPath();
        // The camera button's tag names the file that the replacement is written to.
        views.get(1).setTag(named);
        views.get(1).performClick();
        choose(editor, "Choose a photo");
        gallery(editor, 270);
        // Back ends the editor, and its result is passed to the picker as the answer to the editor
        // request.
        editor.onBackPressed();
        answer(picker, request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(named, resultPath(picker));
        assertUpright(named);

        // Delete.
        picker = startPicker(path);
        request = next(picker);
        editor = Robolectric.buildActivity(ImagePickerActivity.ImagePickerEditor.class, request).setup().get();
        settle();
        // Index 2 is the delete button.
        collect(editor.findViewById(android.R.id.content), ImageView.class, new ArrayList<ImageView>()).get(2).performClick();
        answer(picker, request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(picker.isFinishing());
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("removed", false));
    }

    @Test
    public void aGalleryResultWithoutDestinationGoesStraightToTheCaller() throws Exception
    {
        ImagePickerActivity picker = startPicker(photo(new File(mApp.getCacheDir(), "a.jpg"), 0).getPath());
        // A gallery result delivered straight to a picker that was given a path; the picker
        // finishes with that Uri's path.
        shadowOf(picker).callOnActivityResult(ImagePickerActivity.PICTURE_FROM_GALLERY, Activity.RESULT_OK, new Intent().setData(GALLERY_IMAGE));
        settle();
        assertEquals(GALLERY_IMAGE.getPath(), resultPath(picker));
    }

    @Test
    public void bitmapsAreDownSampledFromFilesAndBytes() throws Exception
    {
        File file = new File(mApp.getCacheDir(), "big.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        // 400 x 300 asked as 100 x 100 must give 100 x 75, a quarter of each side; the same bytes
        // asked as 200 x 200 give 200 x 150, half of each side.
        Bitmap fromFile = BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 100, 100);
        assertEquals(100, fromFile.getWidth());
        assertEquals(75, fromFile.getHeight());
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        in.read(bytes);
        in.close();
        Bitmap fromBytes = BitmapUtils.decodeSampledBitmapFromByteArray(bytes, 200, 200);
        assertEquals(200, fromBytes.getWidth());
        assertEquals(150, fromBytes.getHeight());
        // A missing file yields null rather than an exception.
        assertNull(BitmapUtils.decodeSampledBitmapFromFile(new File(mApp.getCacheDir(), "none.jpg").getPath(), 100, 100));

        // Past the rounded ratio, the sample grows until at most twice the asked pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sizes are set by hand, so nothing is decoded. The smaller rounded ratio is 1, but 400 x
        // 100 = 40000 pixels exceed 2 x 100 x 100 = 20000; at sample 2 they drop to 10000, so the
        // answer is 2.
        options.outWidth = 400;
        options.outHeight = 100;
        assertEquals(2, BitmapUtils.calculateInSampleSize(options, 100, 100));
    }
}
