/*
 * Photo acquisition for activities that need a picture from the camera or the gallery.
 * onRequestPhoto picks a destination file and opens a menu of photo sources; the chosen option is
 * acted on only once the activity is resumed, and it launches the camera or the gallery picker. A
 * gallery pick is copied into the destination off the main thread. Both paths then hand the file
 * to DecodePhotoFromDeviceService, and the local broadcast it sends back delivers the result to
 * the abstract callbacks. The destination, the camera intent and the decoding flag are saved with
 * the instance state so the flow survives recreation.
 */
package com.evravio.magicplan.sdk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.ui.MenuActivity;
import com.evravio.magicplan.sdk.ui.MenuEntry;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;
import java.util.ArrayList;

public abstract class BasePhotoActivity extends HelpBaseActivity {

  /**
   * Request codes passed to startActivityForResult and matched in onActivityResult.
   */
  public static final int PICTURE_FROM_CAMERA = 998;
  public static final int PICTURE_FROM_GALLERY = 999;
  public static final int RequestCode_AddPhotoOptions = 1000;
  public boolean mPictureReceived;
  /**
   * The result of the photo-options menu, kept until processAddPhotoOption can act on it.
   */
  Intent mAddPhotoOption;

  private Intent mTakePictureIntent;
  /**
   * File the photo should end up in; chosen by onRequestPhoto or the per-source methods and
   * cleared when the flow ends or is cancelled.
   */
  private Uri mDestinationUri;
  /**
   * True from the moment a decode is started until its broadcast arrives; it keeps the overlay up
   * across pause and resume.
   */
  private boolean mProcessingPhoto;

  @Override
  protected void onCreate(Bundle saveInstance) {
    super.onCreate(saveInstance);
    
    if (saveInstance != null) {
      // The camera result only tells success, so the output path is read back from this saved
      // intent.
      if (saveInstance.getParcelable("takePictureIntent") != null) {
        mTakePictureIntent = (Intent) saveInstance.getParcelable("takePictureIntent");
      }
    }
    if (saveInstance != null) {
      mProcessingPhoto = saveInstance.getBoolean("decodingPhoto", false);
      mDestinationUri = (Uri) saveInstance.getParcelable("destinationUri");
    }
    // Registered for the activity's whole life, so a decode that finishes while it is paused still arrives.
    LocalBroadcastManager.getInstance(this).registerReceiver(imageDecodeReceiver, new IntentFilter(DecodePhotoFromDeviceService.ACTION_DECODE_FINISHED));
  }

  public abstract void onPictureReceivedFromCamera(File f);

  public abstract void onPictureReceivedFromGallery(Uri uri);

  @SuppressLint("NewApi")
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // data is only read when the result is RESULT_OK.
    if (requestCode == PICTURE_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
      showProgress(true);
      final Uri uri = data.getData();
      // With a destination, the picked image is copied there first; the callback passes the copy
      // to decodePhoto.
      if (mDestinationUri != null) {
        final File dest = new File(mDestinationUri.getPath());
        new Utils.CopyPictureFromGalleryTask(this, uri, dest, new Utils.CopyPictureFromGalleryCallBack() {

          @Override
          public void onSuccess() {
            decodePhoto(dest, DecodePhotoFromDeviceService.SOURCE.GALLERY);
            BasePhotoActivity.this.showProgress(false);
          }

          @Override
          public void onError(Exception e) {
            if (MPApplication.GetInstance().isDebug()) {
              e.printStackTrace();
            }
            mDestinationUri = null;
            BasePhotoActivity.this.showProgress(false);
          }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        // Without a destination, the picked URI is handed to the subclass as it is.
        onPictureReceivedFromGallery(uri);
        mDestinationUri = null;
      }

    } else

      if (requestCode == PICTURE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {

        // The camera writes to the EXTRA_OUTPUT path that onRequestPhotoFromCamera put in the
        // intent.
        File pictureFile = new File(((Uri) mTakePictureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        decodePhoto(pictureFile, DecodePhotoFromDeviceService.SOURCE.CAMERA);
      } else if (requestCode == RequestCode_AddPhotoOptions) {
        
        if (resultCode == Activity.RESULT_OK) {
          // onActivityResult runs before onResume, so isUpAndRunning is still false here; onResume
          // processes the stored option.
          mAddPhotoOption = data;
          processAddPhotoOption();
        } else {
          onCancelAddPhoto(null);
        }
      }

    super.onActivityResult(requestCode, resultCode, data);
  }

  void processAddPhotoOption() {
    // Acts at most once per menu result: the stored option is cleared after use and nothing
    // happens while the activity is not resumed.
    if (mAddPhotoOption != null && isUpAndRunning()) {
      Integer selectedItem = (Integer) mAddPhotoOption.getSerializableExtra("selectedItem");

      if (selectedItem != null) {
        // Item 0 opens the camera and item 1 the gallery; any other value just clears the stored
        // option.
        if (selectedItem == 0) {
          onRequestPhotoFromCamera(null);
        } else if (selectedItem == 1) {
          onRequestPhotoFromGallery(null);
        }
      }

      mAddPhotoOption = null;
    }

  }

  /**
   * The application context is used to start the service so the decode is not tied to this
   * activity instance.
   */
  private void decodePhoto(File photo, DecodePhotoFromDeviceService.SOURCE s) {
    mProcessingPhoto = true;
    DecodePhotoFromDeviceService.decode(getApplicationContext(), photo.getAbsolutePath(), s);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The overlay is hidden while paused and shown again in onResume while the decode is still
    // running.
    if (mProcessingPhoto) {
      showProgress(false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mProcessingPhoto) {
      showProgress(true);
    }
    processAddPhotoOption();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(imageDecodeReceiver);
  }

  /**
   * Receives the decode broadcast, clears the decoding flag and overlay, and calls the callback
   * that matches the source.
   */
  private BroadcastReceiver imageDecodeReceiver = new BroadcastReceiver() {
    
    @Override
    public void onReceive(Context context, Intent intent) {
      mProcessingPhoto = false;
      showProgress(false);
      // Enum constants keep their identity when serialized, so == matches the constant sent by the
      // service.
      if (intent.getSerializableExtra("source") == DecodePhotoFromDeviceService.SOURCE.CAMERA) {
        onPictureReceivedFromCamera(new File(intent.getStringExtra("path")));
      } else {
        onPictureReceivedFromGallery(Uri.fromFile(new File(intent.getStringExtra("path"))));
      }
      mDestinationUri = null;
    }
  };

  /**
   * A String tag on the view gives the destination path; otherwise a new external cache file is
   * used. The chosen source comes back under RequestCode_AddPhotoOptions.
   */
  public void onRequestPhoto(View v) {
    if (v != null && v.getTag() != null && v.getTag() instanceof String) {
      mDestinationUri = Uri.fromFile(new File((String) v.getTag()));
    } else {
      mDestinationUri = Uri.fromFile(Storage.getNewExternalCacheFile(this));
    }
    
	Intent intent = new Intent(this, MenuActivity.class);
	ArrayList<MenuEntry> menuEntries = MenuEntry.getPhotoOptionsItems();		
	intent.putExtra("menuEntries", menuEntries);
	startActivityForResult(intent, RequestCode_AddPhotoOptions);
  }

  public void onCancelAddPhoto(View v) {
    mDestinationUri = null;
    getSupportFragmentManager().popBackStack();
  }

  public void onRequestPhotoFromCamera(View v) {
    // Pops the fragment back stack before the capture intent is launched.
    getSupportFragmentManager().popBackStack();
    // A view's String tag names the destination; otherwise the one that onRequestPhoto chose is kept,
    // or a new cache file is used.
    if (v != null && v.getTag() != null || mDestinationUri == null) {
      if (v != null && v.getTag() != null && v.getTag() instanceof String) {
        mDestinationUri = Uri.fromFile(new File((String) v.getTag()));
      } else {
        mDestinationUri = Uri.fromFile(Storage.getNewExternalCacheFile(this));
      }
    }

    // Kept in a field and saved, because the result handler reads the output URI from it.
    mTakePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    mTakePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mDestinationUri);
    startActivityForResult(mTakePictureIntent, PICTURE_FROM_CAMERA);
  }

  public void onRequestPhotoFromGallery(View v) {
    getSupportFragmentManager().popBackStack();
    // Same destination rule as the camera path.
    if (v != null && v.getTag() != null || mDestinationUri == null) {
      if (v != null && v.getTag() != null && v.getTag() instanceof String) {
        mDestinationUri = Uri.fromFile(new File((String) v.getTag()));
      } else {
        mDestinationUri = Uri.fromFile(Storage.getNewExternalCacheFile(this));
      }
    }

    // Picks from the shared images collection; onActivityResult copies the result to
    // mDestinationUri when one is set.
    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    startActivityForResult(intent, PICTURE_FROM_GALLERY);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Read back in onCreate so a recreated activity can finish a pending camera capture or decode.
    outState.putParcelable("destinationUri", mDestinationUri);
    outState.putParcelable("takePictureIntent", mTakePictureIntent);
    outState.putBoolean("decodingPhoto", mProcessingPhoto);
    super.onSaveInstanceState(outState);
  }

}
