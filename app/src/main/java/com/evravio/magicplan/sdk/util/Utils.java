/*
 * Collects static helpers used across the app: native hooks into the core library, logging under
 * one tag, device and network lookups, unit formatting driven by Preferences, stream and file
 * copies, and bitmap decoding, rotation and saving. The formatting methods read the unit setting
 * on every call, so a change in Preferences shows at the next format. On I/O failure the file
 * helpers log and return false or null, except InputStreamToByteArray, getStringFromFile and
 * saveBitmapToFile, which throw. All of them run on the calling thread except
 * CopyPictureFromGalleryTask.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.util.s3.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Static helpers: the native core's start-up, unit formatting, files, bitmaps and logging.
 */
public class Utils
{
    /**
     * Exact, since an international foot is 0.3048 m; this is about 3.28084 feet per metre.
     */
    private static final double FEET_PER_METER = 1.0 / 0.3048;

    public static native void initJVM();
    public static native void InitMagicCore(String deviceModel);
    /**
     * When the native library was loaded, in ms; saved state from another load is not restored.
     */
    public static native long getLibLoadTime();

    public static class Log
    {
        private static final String TAG = "magicplan";

        /**
         * String.valueOf lets a null message be logged as the text null.
         */
        public static void d(String msg) { android.util.Log.d(TAG, String.valueOf(msg)); }
        public static void w(String msg) { android.util.Log.w(TAG, String.valueOf(msg)); }
        public static void e(String msg) { android.util.Log.e(TAG, String.valueOf(msg)); }
    }

    public interface CopyPictureFromGalleryCallBack
    {
        void onSuccess();
        void onError(Exception e);
    }

    /**
     * Copies a picked image into a file off the UI thread and reports on the UI thread.
     */
    public static class CopyPictureFromGalleryTask extends AsyncTask<Void, Void, Exception>
    {
        /**
         * Keeps the application context rather than the activity, so the background work holds no
         * reference to the activity.
         */
        private final Context mContext;
        private final Uri mSource;
        private final File mDestination;
        private final CopyPictureFromGalleryCallBack mCallBack;

        public CopyPictureFromGalleryTask(Activity activity, Uri source, File destination, CopyPictureFromGalleryCallBack callBack)
        {
            mContext = activity.getApplicationContext();
            mSource = source;
            mDestination = destination;
            mCallBack = callBack;
        }

        @Override
        protected Exception doInBackground(Void... params)
        {
            try {
                inputStreamToFile(mContext.getContentResolver().openInputStream(mSource), mDestination);
                // inputStreamToFile reports failure by returning false rather than throwing, so
                // this existence check is what turns a copy that never created the file into an
                // error.
                return mDestination.exists() ? null : new IOException("copy failed: " + mSource);
            } catch (Exception e) {
                // Any failure, including a source that cannot be opened, is handed to
                // onPostExecute and becomes onError on the UI thread.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception error)
        {
            if (error == null) mCallBack.onSuccess();
            else mCallBack.onError(error);
        }
    }

    public static String getDeviceName()
    {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // For example, manufacturer ABC with model ABC 5 gives ABC 5, and model 5 also gives ABC
        // 5; the prefix check keeps the manufacturer name from appearing twice.
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    public static String getIPAddress(boolean useIPv4)
    {
        try {
            // Returns the first non-loopback address of the requested family, in interface order,
            // or "" when none matches or the lookup throws.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String address = addr.getHostAddress();
                    // A colon marks IPv6 text; IPv4 addresses never contain one.
                    boolean isIPv4 = address.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) {
                        int zone = address.indexOf('%');
                        // Cuts off a zone suffix, so fe80::1%wlan0 becomes fe80::1.
                        return zone < 0 ? address : address.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            Log.w("getIPAddress: " + e);
        }
        return "";
    }

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null and the result is false; being connected says
        // nothing about whether a given server can be reached.
        return info != null && info.isConnected();
    }

    /**
     * Shrinks the text size until the text fits on one line of the view's width.
     */
    public static void fitText(TextView view)
    {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // A view that has not been laid out yet has width 0; returning here leaves its text size
        // unchanged.
        if (width <= 0) return;
        TextPaint paint = new TextPaint(view.getPaint());
        float size = view.getTextSize();
        String text = view.getText().toString();
        // Measures with a copy of the paint so the view's own paint stays untouched. The size goes
        // down one pixel at a time and stops at 1 px, even if the text still does not fit.
        while (size > 1 && paint.measureText(text) > width) {
            size -= 1;
            paint.setTextSize(size);
        }
        // The size is in pixels, so it is applied with COMPLEX_UNIT_PX; the one-argument
        // setTextSize would read it as sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private static boolean isMetric()
    {
        // Any unit other than UNIT_FEET counts as metric.
        return Preferences.getUnitSystem() != Preferences.UNIT_FEET;
    }

    public static String formatArea(double squareMeters)
    {
        // Imperial areas use the square of the foot factor, so 1 m² gives 10.76 ft². The default
        // locale picks the decimal separator, so a comma may appear.
        return isMetric()
                ? String.format(Locale.getDefault(), "%.2f m\u00b2", squareMeters)
                : String.format(Locale.getDefault(), "%.2f ft\u00b2", squareMeters * FEET_PER_METER * FEET_PER_METER);
    }

    public static String formatVolume(double cubicMeters)
    {
        // Imperial volumes use the cube of the factor, so 1 m³ gives 35.31 ft³.
        return isMetric()
                ? String.format(Locale.getDefault(), "%.2f m\u00b3", cubicMeters)
                : String.format(Locale.getDefault(), "%.2f ft\u00b3", cubicMeters * FEET_PER_METER * FEET_PER_METER * FEET_PER_METER);
    }

    /**
     * In the unit and precision chosen in the settings.
     */
    public static String formatDistance(double meters)
    {
        Setting setting = Preferences.getUnitAndPrecision();
        return setting.system == Setting.System.IMPERIAL
                ? formatFeetInches(meters, setting.precision)
                : formatMeters(meters, setting.precision);
    }

    public static String getDistanceInMeters(double meters)
    {
        // Ignores the settings and always uses the precision of Setting._0_00m.
        return formatMeters(meters, Setting._0_00m.precision);
    }

    public static String getDistanceInFeet(double meters)
    {
        return formatFeetInches(meters, Setting.f_i_8.precision);
    }

    /**
     * Degrees to turn camera cameraId's pictures by so that they stand upright on the activity's
     * display.
     */
    public static int GetCameraDisplayOrientation(Activity activity, int cameraId)
    {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        // getRotation is 0 to 3 quarter turns, so degrees is 0, 90, 180 or 270.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera the sum is taken away from 360: sensor 270 with display rotation
            // 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera, sensor 90 gives 90 at display rotation 0 and 0 at rotation 90; adding
        // 360 keeps the value non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap; the filter flag smooths pixels for angles that are not multiples
        // of 90.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static String formatMeters(double meters, double step)
    {
        // Takes the number of decimals from the step: 0.01 gives 2, so 3.456 prints as 3.46 m; 0.1
        // gives 1; steps of 1 or more give 0.
        int decimals = Math.max(0, (int) Math.round(-Math.log10(step)));
        return String.format(Locale.getDefault(), "%." + decimals + "f m", meters);
    }

    /**
     * For example 3.1 m with 1/8 inch steps gives 10' 2 1/8".
     */
    private static String formatFeetInches(double meters, double inchStep)
    {
        // Counts whole inch steps first, so rounding happens only once. For example, 1 m with
        // inchStep 0.125 is 39.37 inches, or 315 steps after rounding. With 8 steps per inch and
        // 96 per foot, that is 3 feet, 3 inches and 3 eighths, printed 3' 3 3/8".
        long steps = Math.round(meters * FEET_PER_METER * 12.0 / inchStep);
        // Assumes inchStep is 1 over a whole number; perInch is the number of steps per inch.
        long perInch = Math.round(1.0 / inchStep);
        long perFoot = perInch * 12;
        long feet = steps / perFoot;
        long rest = steps % perFoot;
        long inches = rest / perInch;
        long fraction = rest % perInch;
        StringBuilder s = new StringBuilder();
        s.append(feet).append("' ").append(inches);
        if (fraction != 0) {
            // Reduces the fraction, so 4 steps of 8 prints as 1/2.
            long gcd = gcd(fraction, perInch);
            s.append(' ').append(fraction / gcd).append('/').append(perInch / gcd);
        }
        return s.append('"').toString();
    }

    private static long gcd(long a, long b)
    {
        return b == 0 ? a : gcd(b, a % b);
    }

    public static boolean inputStreamToFile(InputStream in, File file)
    {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Both streams are closed in the finally block, so the caller must not use the
                // input stream afterwards; any I/O error is logged and gives false.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            Log.e("inputStreamToFile: " + e);
            return false;
        }
    }

    public static byte[] InputStreamToByteArray(InputStream in) throws IOException
    {
        // Reads the whole stream into memory and closes it once it has been read to the end.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }

    public static boolean copyfile(String source, String destination)
    {
        try {
            // A missing source makes FileInputStream throw; that is logged and gives false.
            return inputStreamToFile(new FileInputStream(source), new File(destination));
        } catch (IOException e) {
            Log.e("copyfile: " + e);
            return false;
        }
    }

    public static String getStringFromFile(String path) throws IOException
    {
        // Decodes the whole file as UTF-8.
        return new String(InputStreamToByteArray(new FileInputStream(path)), "UTF-8");
    }

    /**
     * The image of the file decoded at about reqWidth x reqHeight, or null when the file is missing.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight)
    {
        return BitmapUtils.decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
    }

    /**
     * Decodes at the largest size that fits in memory, halving on OutOfMemoryError.
     */
    public static Bitmap decodeBestPossibleBimapFromFile(String path)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Tries sample sizes 1, 2, 4 and so on up to 64, each halving width and height again. A
        // decode that returns null without running out of memory ends the loop and returns that
        // null.
        for (options.inSampleSize = 1; options.inSampleSize <= 64; options.inSampleSize *= 2) {
            try {
                return BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                Log.w("decode at 1/" + options.inSampleSize + " ran out of memory");
            }
        }
        // Reached only when even the 1/64 decode runs out of memory.
        return null;
    }

    /**
     * Decodes inPath, rotates it by rotation degrees and, with save, writes it as JPEG to outPath.
     */
    public static Bitmap decodeBestPossibleBimapFromFile(String inPath, int rotation, String outPath, boolean save)
    {
        Bitmap bitmap = decodeBestPossibleBimapFromFile(inPath);
        // A file that cannot be decoded ends here with null, and nothing is written.
        if (bitmap == null) return null;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (save) {
            try {
                // A failed save is logged and the decoded bitmap is still returned, so the result
                // does not show whether outPath was written.
                saveBitmapToFile(bitmap, new File(outPath), Bitmap.CompressFormat.JPEG);
            } catch (IOException e) {
                Log.e("decodeBestPossibleBimapFromFile: " + e);
            }
        }
        return bitmap;
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) throws IOException
    {
        OutputStream out = new FileOutputStream(file);
        try {
            // JPEG and WEBP use quality 90, while PNG, being lossless, ignores it; the stream is
            // closed even if compress throws.
            bitmap.compress(format, 90, out);
        } finally {
            out.close();
        }
    }
}
