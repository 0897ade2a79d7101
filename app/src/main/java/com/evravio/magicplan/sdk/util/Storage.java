/*
 * Resolves the app's folders on disk, writes plan thumbnails, and passes folder paths and
 * localized strings to native code. Every folder is built from getStorage, which points at
 * external app storage in debug builds and at internal storage otherwise. The profile, plans and
 * tmp folders are created on first request, while help, Symbols and individual plan folders are
 * only built as paths. generatePlanBitmap renders a plan's main floor off screen into a PNG.
 * localizationSetup passes the language and country to native code, then copies every R.string
 * value into the native string table.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.ViewGroup;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.rendering.FloorView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Storage
{
    public static final String TAG = Storage.class.getSimpleName();

    public interface OnPlanBitmapGeneratedListener
    {
        public void onBitmapGenerated(boolean success);
    }

    public static final String PROFILE = "profile";
    public static final String PHOTO = "photo.png";
    public static final String LOGO = "logo.png";
    public static final String WATERMARK = "watermark.png";
    public static final String FLOORPLANIMAGE = "floorplan.png";
    public static final String PLANS = "plans";
    public static final String TMP = "tmp";

    public static File getStorage(Context context) {
        return MPApplication.GetInstance().isDebug() ? context.getExternalFilesDir(null) : context.getFilesDir();
    }

    public static File getCacheDir(Context context) {
        return MPApplication.GetInstance().isDebug() ? context.getExternalCacheDir() : context.getCacheDir();
    }

    public static int getPlansCount(Context context) {
        File dir = getPlansDirectory(context);
        // Counts only subfolders of the plans folder; plain files are ignored.
        File[] files = dir.listFiles(new FileFilter()
        {
            @Override
            public boolean accept(File file)
            {
                return file.isDirectory();
            }
        });
        return files.length;
    }

    public static File getProfileDirectory(Context context) {
        File storage = getStorage(context);

        File profileDir = new File(storage.getAbsoluteFile(), PROFILE);
        if (!profileDir.exists()) {
            // mkdir creates one level only, so it depends on the storage root already existing;
            // its result is not checked.
            profileDir.mkdir();
        }

        return profileDir;
    }

    public static File getHelpDirectory(Context context) {
        File storage = getStorage(context);

        // Unlike the profile and plans folders, these two folders are not created here.
        return new File(storage.getAbsoluteFile(), "help");
    }

    public static File getSymbolsDirectory(Context context) {
        File storage = getStorage(context);

        return new File(storage.getAbsoluteFile(), "Symbols");
    }

    public static File getPlansDirectory(Context context) {
        File storage = getStorage(context);

        File plansDir = new File(storage, PLANS);
        if (!plansDir.exists()) {
            plansDir.mkdir();
        }
        return plansDir;
    }

    public static File getPlanDirectory(Context context, String planName) {
        // Only builds the path; the folder may not exist.
        return new File(getPlansDirectory(context), planName);
    }

    /**
     * Generates a plan bitmap and saves it inside the plan folder.
     *
     * @param plan the loaded plan.
     */
    public static void generatePlanBitmap(Plan plan, Context context) {
        // Uses the plan's own id to find the target folder.
        generatePlanBitmap( plan,  plan.getId(), context);
    }

    public static void generatePlanBitmap(Plan plan, String planId, Context context) {
        Floor f = plan.getMainFloor();
        FloorView floorView = new FloorView(context, null);
        // The thumbnail size is fixed at 512 by 384 pixels (1536/4).
        int w = 512;
        int h = 1536/4;
        floorView.setLayoutParams(new android.view.ViewGroup.LayoutParams(w, h));
        floorView.getRenderer().setContext(context);
        floorView.setFloor(f);
        floorView.setClickable(false);
        // The view is never attached or laid out, so its scale and offset are computed from w and
        // h directly before drawing.
        floorView.computeDefaultScaleAndOffset(w, h, f);


        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        floorView.draw(canvas);

        FileOutputStream out = null;
        try {
            // Written as plan.thumb in the folder PlanManager gives for planId; if that folder
            // does not exist, opening the stream fails.
            File file = new File(PlanManager.getPlanPath(planId), "plan.thumb");
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // Failures are only printed; callers get no return value or exception.
            e.printStackTrace();
        }
    }

    public static File getTempDirectory(Context context) {
        File storage = getStorage(context);

        // Built from the absolute path and the separator, this is the same folder as new
        // File(storage, TMP).
        File tmpDir = new File(storage.getAbsolutePath() + File.separator + TMP);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        return tmpDir;
    }

    public static File getNewCacheFile(Context context) {
        File cacheDir = getCacheDir(context);
        // Named by the current time in milliseconds, so two calls within the same millisecond
        // return the same path; the file itself is not created.
        return new File(cacheDir, String.valueOf(new Date().getTime()));
    }

    public static File getNewExternalCacheFile(Context context) {
        // Always uses the external cache, whatever the debug setting.
        File cacheDir = context.getExternalCacheDir();
        return new File(cacheDir, String.valueOf(new Date().getTime()));
    }

    public static List<File> getExisitingPlansDirectories(Context context) {
        File[] files = getPlansDirectory(context).listFiles(new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String filename)
            {
                return new File(dir, filename).isDirectory();
            }
        });

        List<File> plansDirs = new ArrayList<>(files.length * 2);
        for (File f : files) {
            plansDirs.add(f);
        };
        // Sorted by last-modified time in ascending order, oldest first; equal times compare as 0.
        Collections.sort(plansDirs, new Comparator<File>(){

            public int compare(final File lhs, final File rhs)
            {
                return lhs.lastModified() == rhs.lastModified() ? 0 : lhs.lastModified() > rhs.lastModified() ? 1 : -1;
            }
        });

        return plansDirs;
    }

    public static boolean deleteDir(File dir) {
        // Children are deleted depth first; the first failure stops the walk and returns false,
        // leaving the remaining entries in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static void localizationSetup(Context context)
    {
        String language = Locale.getDefault().getLanguage();
        // The native side gets zh-Hans for every zh locale, whatever the country.
        if (language.equals("zh"))
            language = "zh-Hans";
        String country = Locale.getDefault().getCountry();
        localizationSetup(language, country);

        // Each R.string field name is looked up as a string resource in this package; a name that
        // cannot be resolved throws NotFoundException and is skipped.
        for (Field field : R.string.class.getFields()) {
            String key = field.getName();
            String value = null;
            try {
                int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
                value = context.getString(resId);
            } catch (Resources.NotFoundException e) {
                if (MPApplication.GetInstance().isDebug()) {
                    Log.w(TAG, String.format("Missing key: %s", field.getName()));
                }
            }
            // Empty or unresolved values are never sent to native code.
            if (key != null && !key.isEmpty() && value != null && !value.isEmpty())
               putString(key, value);
        }
    }

    public native static String getPublicDocumentsDir();
    public native static String getPrivateDocumentsDir();
    public native static void localizationSetup(String lang, String country);
    public native static void putString(String key, String value);
    public native static void init(String publicDocumentsDir, String privateDocumentsDir, String cacheDir, String tempDir, String profileDir, String planDir);
}
