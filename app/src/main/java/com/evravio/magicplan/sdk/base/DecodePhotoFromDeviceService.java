/*
 * Background service that fixes the rotation of a picked or captured photo file and reports back.
 * decode starts it with a path and a source; each request is handled on the IntentService worker
 * thread, where the EXIF orientation is read and, if it calls for a turn, the file is rewritten in
 * place. A local broadcast carrying the same path and source is then sent, whether or not the
 * rotation step succeeded.
 */
package com.evravio.magicplan.sdk.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.support.v4.content.LocalBroadcastManager;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.IOException;

public class DecodePhotoFromDeviceService extends IntentService {

  public static enum SOURCE {
    GALLERY, CAMERA
  };

  public static final String ACTION_DECODE_FINISHED = "action_decode_finished";

  /**
   * The source travels with the request so the finish broadcast can tell the receiver which
   * callback to use.
   */
  public static void decode(Context context, String path, SOURCE source) {
    Intent intent = new Intent(context, DecodePhotoFromDeviceService.class);
    intent.putExtra("path", path);
    intent.putExtra("source", source);
    context.startService(intent);
  }

  public DecodePhotoFromDeviceService() {
    super(DecodePhotoFromDeviceService.class.getSimpleName());
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String path = intent.getStringExtra("path");
    SOURCE source = (SOURCE) intent.getSerializableExtra("source");

    savePhoto(path, source);

  }

  protected void savePhoto(String path, SOURCE source) {
    ExifInterface ei;
    int rotationDegrees = 0;
    try {
      ei = new ExifInterface(path);
      // getAttribute gives null when the tag is missing, and Integer.parseInt(null) throws
      // NumberFormatException, which is caught below.
      int exifOrientation = Integer.parseInt(ei.getAttribute(ExifInterface.TAG_ORIENTATION));
      // rotate according to orientation
      switch (exifOrientation) {
        // Example: an EXIF orientation of 6 (ORIENTATION_ROTATE_90) gives 90 degrees; mirrored and
        // normal values keep 0.
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotationDegrees = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotationDegrees = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotationDegrees = 270;
          break;
        default:
          break;
      }

    } catch (IOException e) {
      if (MPApplication.GetInstance().isDebug())
        e.printStackTrace();
    } catch (NumberFormatException e) {
      // no readable orientation tag: keep the photo as it is
    }

    // Passes the same path as input and output, so the rotated image replaces the original file.
    if (rotationDegrees != 0) {
      Utils.decodeBestPossibleBimapFromFile(path, rotationDegrees, path, true);
    }
    // Sent even after an IOException, so a waiting activity always clears its progress state.
    Intent intent = new Intent(ACTION_DECODE_FINISHED);
    intent.putExtra("path", path);
    intent.putExtra("source", source);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

}
