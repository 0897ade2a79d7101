/*
 * Reads and writes app settings through two stores: a native layer that holds email, password,
 * cloud, door, map, unit and profile values, and Android SharedPreferences for flags and counters.
 * The typed getters and setters all use the private file MAIN_PREFERENCES_NAME and commit
 * synchronously, while getSettingsSharedPreferences returns the default file. The dimension
 * setting is kept natively as an index into Setting.values(), with -1 meaning unset. load and
 * softReset fill an unset index with a default chosen from the locale, and getUnitAndPrecision
 * falls back to that same default when the stored index is out of range or disabled.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;

import java.io.File;
import java.util.Locale;

public class Preferences
{
    public static final String HARDWARE_FILE = "com.evravio.magicplan.preferences.hardwarefile";
    public static final String HARDWARE_DATE = "com.evravio.magicplan.preferences.hardwaredate";
    public static final String WALL_HEIGHT_ADJUSTMENT_DONE = "WALL_HEIGHT_ADJUSTMENT_DONE";
    public static final String TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE = "TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE";
    /**
     * The stored key string differs from the constant's name; changing it would lose values
     * already saved under the old key.
     */
    public static final String CALIBRATION_IMU_DONE = "captureDoneTemp";
    public static final String WALL_HEIGHT_DONE = "WALL_HEIGHT_DONE";
    public static final String CAPTUREV4_COUNT = "CAPTUREV4_COUNT";

    public static final String TUTORIAL_WALL_HEIGHT_DONE = "TUTORIAL_WALL_HEIGHT_DONE";
    public static final String TUTORIAL_CAPTURE_DONE = "TUTORIAL_CAPTURE_DONE";
    public static final String TUTORIAL_DOORS_DONE = "TUTORIAL_DOORS_DONE";
    public static final String TUTORIAL_POSTURE_CALIBRATION_DONE = "TUTORIAL_POSTURE_CALIBRATION_DONE";

    public static final String TUTORIAL_DRAW_OVER_DONE = "TUTORIAL_DRAW_OVER_DONE";
    /*
     * Tutorials for the first assembly and the first post capture.
     */

    public static final String TUTORIAL_FIRST_POST_CAPTURE_DONE = "first_post_capture";
    /**
     * softReset writes these two keys as ints, not booleans.
     */
    public static final String TUTORIAL_FIRST_ASSEMBLY_DONE = "first_assembly";

    public static final String CALIBRATION_WARNING_CAPTURE_COUNT = "CALIBRATION_WARNING_CAPTURE_COUNT";
    public static final String OPEN_DIMENSION_COUNT = "OPEN_DIMENSION_COUNT";
    public static final String TAP_TWICE_TO_EDIT = "tap_twice_to_edit_room";

    public static final String EMAIL_ACCOUNT = "EMAIL_ACCOUNT";
    public static final String SKIP_TUTORIAL_CAPTURE = "SKIP_TUTORIAL_CAPTURE";
    public static final String PREF_DID_SHOW_RATING = "did_show_rating";
    public static final String CURRENT_VERSION = "current_version";
    public static final String MAIN_PREFERENCES_NAME = "com.evravio.magicplan.preferences";

    public static final String PREF_SENSORS_CALIB_DONE_ONCE = "sensor_calib_done_once";
    public static String HELP_BUILT = "help_built";
    /**
     * A mutable static rather than a stored preference, so it lasts only as long as the process.
     */
    public static boolean DOOR_TYPES_OK = false;

    /**
     * Each native method needs its native library loaded before the first call; reset is also
     * called by softReset.
     */
    public synchronized static native void reset();
    public static native void save();
    private static native void load(String path, String version);
    public static native String getEmail();
    public static native void setEmail(String email);
    public static native String getPassword();
    public static native void setPassword(String password);
    public static native boolean isCloudActivated();
    public static native void setCloudActivated(boolean enabled);
    public static native boolean getDoorType();
    public static native void setDoorType(boolean doorType);
    public static native boolean didSelectCloudMode();
    public static native void setStanleyMode();
    public static native void setCsiMode();
    public static native int getMapType();
    public static native void setMapType(int mapType);

    public static native String getProfileId();
    public static native void setProfileId(String profileId);
    public static native String getDeviceId();
    public static native void setDeviceId(String deviceId);

    /**
     * Values passed to setUnitSystem; setUnitAndPrecision picks UNIT_FEET for imperial settings
     * and UNIT_METERS for all others.
     */
    public static final int UNIT_METERS = 1;
    public static final int UNIT_FEET = 2;
    public static native int getUnitSystem();
    public static native void setUnitSystem(int unitType);
    public static final int MAP_ROAD = 1;
    public static final int MAP_SATELLITE = 2;
    public static final int MAP_HYBRID = 4;

    /**
     * Takes an index into Setting.values(), or -1 for unset; setUnitAndPrecision calls this and
     * also updates the unit system, while calling it directly leaves the unit system as it was.
     */
    public static native void nativeSetUnitAndPrecision(int unitAndPrecision);
    private static native int nativeGetUnitAndPrecision();
    public static native boolean isSensorCalibrationDone();
    public static native int getCalibrationCount();

    public static SharedPreferences getMainSharedPreferences(Context context) {
        return context.getSharedPreferences(MAIN_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSettingsSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing key reads as 0, 0L, false or null in the four getters respectively.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences preferences = getMainSharedPreferences(context);
        return preferences.getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        SharedPreferences preferences = Preferences.getMainSharedPreferences(context);
        return preferences.getLong(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences preferences = Preferences.getMainSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = getMainSharedPreferences(context);
        return preferences.getString(key, null);
    }

    /**
     * Each setter commits synchronously on the calling thread and ignores the boolean that commit
     * returns.
     */
    public static void setInt(Context context, String key, int value) {
        SharedPreferences preferences = getMainSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences preferences = Preferences.getMainSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = Preferences.getMainSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences preferences = getMainSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int incrementNewPlansCount(Context context) {
        // A missing key reads as 0, so the first call stores and returns 1; the read and the write
        // are separate operations.
        int count = getInt(context, "NewPlanCount");
        count++;
        setInt(context, "NewPlanCount", count);
        return count;
    }

    /**
     * Clears the default settings file and the native values, but in the main file it only
     * overwrites the keys listed below; other keys there, such as EMAIL_ACCOUNT or NewPlanCount,
     * keep their values.
     */
    public static void softReset(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        // setDefaultDimensionsUnit runs after the native reset and writes a unit only if the index
        // then reads -1.
        Preferences.reset();
        setDefaultDimensionsUnit();

        Preferences.setBoolean(context, Preferences.SKIP_TUTORIAL_CAPTURE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_WALL_HEIGHT_DONE, false);
        Preferences.setBoolean(context, Preferences.WALL_HEIGHT_DONE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_WALL_HEIGHT_ADJUSTMENT_DONE, false);
        Preferences.setBoolean(context, Preferences.WALL_HEIGHT_ADJUSTMENT_DONE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_CAPTURE_DONE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_DOORS_DONE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_POSTURE_CALIBRATION_DONE, false);
        Preferences.setBoolean(context, Preferences.TUTORIAL_DRAW_OVER_DONE, false);

        Preferences.setInt(context, Preferences.CAPTUREV4_COUNT, 0);
        Preferences.setInt(context, Preferences.CALIBRATION_WARNING_CAPTURE_COUNT, 0);
        Preferences.setInt(context, Preferences.OPEN_DIMENSION_COUNT, 0);
        Preferences.setInt(context, Preferences.TUTORIAL_FIRST_POST_CAPTURE_DONE, 0);
        Preferences.setInt(context, Preferences.TUTORIAL_FIRST_ASSEMBLY_DONE, 0);

        // Reset by a literal key, since this class has no constant for it.
        Preferences.setInt(context, "captureCount", 0);
        Preferences.setBoolean(context, Preferences.PREF_SENSORS_CALIB_DONE_ONCE, false);
        Preferences.setBoolean(context, Preferences.PREF_DID_SHOW_RATING, false);
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = getMainSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void setUnitAndPrecision(Setting value)
    {
        // The enum ordinal is the index that getUnitAndPrecision later uses on Setting.values(),
        // so reordering Setting changes the meaning of values already stored.
        nativeSetUnitAndPrecision(value.ordinal());

        setUnitSystem(value.system == Setting.System.IMPERIAL? UNIT_FEET : UNIT_METERS);
    }

    public static Setting getUnitAndPrecision()
    {
        Setting dimensionUnit;

        try {
            int dimension = nativeGetUnitAndPrecision();
            // An index of -1, or one past the end, throws here and lands in the catch below.
            dimensionUnit = Setting.values()[dimension];

            // an invalid or disabled stored setting falls back to the default unit
            if (dimensionUnit == null || !dimensionUnit.enabled) { throw new IllegalStateException();}
        }
        catch (Exception e){
            if (MPApplication.GetInstance().isDebug()) {
                e.printStackTrace();
            }

            // Example: a stored -1 under a US locale throws above, the reset writes f_i_8, and the
            // re-read returns f_i_8.
            resetDefaultDimensionsUnit();
            dimensionUnit = Setting.values()[nativeGetUnitAndPrecision()];
        }

        return dimensionUnit;
    }

    public static int getUnitAndPrecisionIndex()
    {
        // Raw stored index with no checks; it may be -1.
        return nativeGetUnitAndPrecision();
    }

    public static void load(File file, String version)
    {
        // setDefaultDimensionsUnit runs after loading, so a file that leaves the index at -1 still
        // ends up with a unit.
        load(file.getAbsolutePath(), version);
        setDefaultDimensionsUnit();
    }

    private static void setDefaultDimensionsUnit()
    {
        // Only an unset index (-1) is replaced; any other stored value, valid or not, is left as
        // it is.
        if (nativeGetUnitAndPrecision() == -1) {
            String country = Locale.getDefault().getCountry();
            // Country codes are compared ignoring case; US, CA and GB get f_i_8, and every other
            // country, including an empty one, gets _0_00m.
            if (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("GB"))
                Preferences.setUnitAndPrecision(Setting.f_i_8);
            else
                Preferences.setUnitAndPrecision(Setting._0_00m);
        }
    }

    private static void resetDefaultDimensionsUnit()
    {
        // Forcing -1 first makes setDefaultDimensionsUnit overwrite whatever value was stored.
        nativeSetUnitAndPrecision(-1);
        setDefaultDimensionsUnit();
    }
}
