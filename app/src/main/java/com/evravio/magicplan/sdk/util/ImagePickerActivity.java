/*
 * Lets the user take or pick a photo, or view and edit an existing one, and hands the chosen file
 * path back to the caller in the "path" result extra. On first start, onStart either opens the
 * nested ImagePickerEditor for the incoming "path" extra under request code 100, or asks the base
 * class for a new photo. onActivityResult passes the editor's result on unchanged.
 * mWaitingForResult is set before the editor, camera or gallery is launched, so the back-stack
 * listener does not cancel the activity while it waits. The editor shows the image and can replace
 * it from camera or gallery, delete it, or export a copy to the device gallery.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BasePhotoActivity;
import com.evravio.magicplan.sdk.photo.PictureEditionActivity;

import java.io.File;

public class ImagePickerActivity extends BasePhotoActivity
{
    /**
     * Set before launching the editor, camera or gallery; while true, an empty fragment back stack
     * no longer cancels the activity.
     */
    boolean mWaitingForResult = false;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated activity does not
     * launch the editor or the photo request a second time.
     */
    boolean mDidStart = false;
    boolean mShowProgressOnResume;
    String mPath;

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putBoolean("mDidStart", mDidStart);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        mPath = getIntent().getStringExtra("path");
        if (savedInstanceState != null)
            mDidStart = savedInstanceState.getBoolean("mDidStart", false);
        setContentView(R.layout.activity_image_picker);

        // When the last fragment leaves the back stack (count 0), the user is treated as backing
        // out and the caller gets RESULT_CANCELED.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
        {
            @Override
            public void onBackStackChanged()
            {
                if (!mWaitingForResult) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm != null) {
                        int count = fm.getBackStackEntryCount();
                        if (count == 0) {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 100: returning from ImagePickerEditor; 998/999: camera or gallery request cancelled
        if (requestCode == 100) {
            // The editor's result code and extras, whether "path" or "removed", go straight
            // through to this activity's caller.
            setResult(resultCode, data);
            finish();
        } else if (resultCode != RESULT_OK && (requestCode == PICTURE_FROM_CAMERA || requestCode == PICTURE_FROM_GALLERY)) {
            showProgress(false);
            setResult(RESULT_CANCELED);
            finish();
        }

        // Runs for every request code, even after finish() above, so the base class still receives
        // each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (!mDidStart) {
            mDidStart = true;
            // A null or empty path means there is no existing image, so a new photo is requested
            // instead of opening the editor.
            if (mPath != null && !mPath.isEmpty()) {
                mWaitingForResult = true;
                Intent intent = new Intent(this, ImagePickerEditor.class);
                intent.putExtra("path", mPath);
                startActivityForResult(intent, 100);
            } else {
                onRequestPhoto(null);
            }
        }
    }

    @Override
    public void onRequestPhotoFromCamera(View v)
    {
        mWaitingForResult = true;
        showProgress(true);
        super.onRequestPhotoFromCamera(v);
    }

    @Override
    public void onRequestPhotoFromGallery(View v)
    {
        mWaitingForResult = true;
        showProgress(true);
        super.onRequestPhotoFromGallery(v);
    }

    @Override
    public void onCancelAddPhoto(View v)
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPictureReceivedFromCamera(File file)
    {
        Intent data = new Intent();
        // The camera result is returned as the file's absolute path, under the same "path" key the
        // editor result uses.
        data.putExtra("path", file.getAbsolutePath());
        showProgress(false);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onPictureReceivedFromGallery(Uri uri)
    {
        showProgress(false);
        Intent data = new Intent();
        // Only the path part of the Uri is returned, not the full Uri string.
        data.putExtra("path", uri.getPath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Edits the image at the path it was given; the result it sets reaches the original caller
     * through the outer activity's request code 100.
     */
    public static class ImagePickerEditor extends PictureEditionActivity {
        private String mPath;
        private boolean mImageHasChanged;

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // mPath is replaced whenever a new camera or gallery picture arrives, and it is the
            // path that back and export then use.
            mPath = extras.getString("path");
        }

        @Override
        public void onPictureDimensionsKnown(int width, int height)
        {
            // Loading waits until the size of the picture view is known.
            getImageLoader().loadImage(mPath, picture);
        }

        @Override
        public void onDelete(View v)
        {
            // Returns RESULT_OK with "removed" instead of a path, so the caller can tell a
            // deletion from a replacement.
            picture.setImageDrawable(null);
            Intent intent = new Intent();
            intent.putExtra("removed", true);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onExport(View v)
        {
            // The album title and description are both the name of the image's parent folder; for
            // example, a path a/b/c.jpg gives "b".
            final String name = new File(mPath).getParentFile().getName();
            // Decoding and inserting run off the main thread; the thread-pool executor lets this
            // task run alongside other AsyncTasks instead of queuing behind them.
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... args)
                {
                    /**
                     * Save the edited image to the gallery.
                     */
                    Bitmap bmp;
                    try {
                        bmp = BitmapFactory.decodeFile(mPath);
                    } catch (OutOfMemoryError e) {
                        // After an out-of-memory error the file is decoded again through the Utils
                        // fallback.
                        bmp = Utils.decodeBestPossibleBimapFromFile(mPath);
                    }
                    // null when the image could not be decoded or stored
                    return MediaStore.Images.Media.insertImage(getContentResolver(), bmp, name, name) != null;
                }
                @Override
                protected void onPostExecute(Boolean saved)
                {
                    // Shown only when the image was saved.
                    if (saved)
                        Toast.makeText(ImagePickerEditor.this, R.string.SavedToAlbum,
                                Toast.LENGTH_LONG).show();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        public void onRequestPhotoFromGallery(View v)
        {
            super.onRequestPhotoFromGallery(v);
        }

        @Override
        public void onPictureReceivedFromGallery(Uri uri)
        {
            mPath = uri.getPath();
            getImageLoader().loadImage(mPath, picture);
            // Marks the image as changed, so back returns the new path instead of doing the
            // default back handling.
            mImageHasChanged = true;
        }

        @Override
        public void onPictureReceivedFromCamera(File pictureFile)
        {
            mPath = pictureFile.getAbsolutePath();
            mImageHasChanged = true;

            // Loading is posted to the view's message queue, so it runs after the work already
            // queued on that view.
            picture.post(new Runnable() {
                @Override
                public void run() {
                    getImageLoader().loadImage(mPath, picture);
                }
            });
        }

        @Override
        public void onBackPressed()
        {
            // With no change, the default back handling runs, and the outer activity forwards
            // whatever result code that produces.
            if (mImageHasChanged) {
                Intent intent = new Intent();
                intent.putExtra("path", mPath);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }
}
