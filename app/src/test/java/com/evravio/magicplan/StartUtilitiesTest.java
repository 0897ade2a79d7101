/*
 * Checks the application's storage moves, the unit defaults and reset in Preferences, the
 * plan-folder queries in Storage, and the speaking callback in VoiceOver. Every test works on the
 * RuntimeEnvironment application and on static helpers, so state those helpers keep statically can
 * carry from one test to the next. The default Locale, which several tests change, is saved when
 * each instance is built and restored after every test.
 */
package com.evravio.magicplan;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.VoiceOver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers that the start sets up and other screens call directly.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUtilitiesTest
{
    private final MPApplication app = (MPApplication) RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so this holds the default that was in force
     * when that test began.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(mLocale);
    }

    @Test
    public void filesMoveFromTheOtherStorageIntoTheActiveOne() throws Exception
    {
        // The file starts in the external files folder and must end up in getFilesDir. It is gone
        // from its source afterwards, which shows a move rather than a copy.
        File external = app.getExternalFilesDir(null);
        write(new File(external, "hardware.xml"));
        app.moveFileToActiveStorage(app, "hardware.xml");
        assertTrue(new File(app.getFilesDir(), "hardware.xml").exists());
        assertFalse(new File(external, "hardware.xml").exists());

        // Only the top-level files of a folder move; subfolders stay behind.
        File folder = new File(external, "profile");
        new File(folder, "sub").mkdirs();
        write(new File(folder, "logo.png"));
        app.moveFolderContentToActiveStorage(app, "profile");
        assertTrue(new File(app.getFilesDir(), "profile/logo.png").exists());
        assertFalse(new File(folder, "logo.png").exists());
        assertTrue(new File(folder, "sub").isDirectory());
        // The empty subfolder is not recreated at the destination either.
        assertFalse(new File(app.getFilesDir(), "profile/sub").exists());
    }

    @Test
    public void unitAndPrecisionDefaultsFollowTheLocale()
    {
        Locale.setDefault(Locale.US);
        // Both -1 and 99 are out of range, so in both cases the setting comes from the Locale:
        // f_i_8 with feet for US, and _0_00m with metres for France.
        Preferences.nativeSetUnitAndPrecision(-1);
        assertEquals(Setting.f_i_8, Preferences.getUnitAndPrecision());
        assertEquals(Preferences.UNIT_FEET, Preferences.getUnitSystem());

        Locale.setDefault(Locale.FRANCE);
        Preferences.nativeSetUnitAndPrecision(99);
        assertEquals(Setting._0_00m, Preferences.getUnitAndPrecision());
        assertEquals(Preferences.UNIT_METERS, Preferences.getUnitSystem());
    }

    @Test
    public void softResetClearsTheTutorialsSettingsAndAccountAndKeepsTheCounters()
    {
        // The count goes from 0 to 1, since Robolectric gives each test fresh shared preferences.
        Preferences.incrementNewPlansCount(app);
        Preferences.setBoolean(app, Preferences.TUTORIAL_CAPTURE_DONE, true);
        Preferences.getSettingsSharedPreferences(app).edit().putBoolean("any", true).commit();
        Preferences.setEmail("ann@example.com");

        Preferences.softReset(app);

        // softReset clears the tutorial flag, the settings preferences and the email, but
        // NewPlanCount survives and the unit index stays non-negative.
        assertFalse(Preferences.getBoolean(app, Preferences.TUTORIAL_CAPTURE_DONE));
        assertEquals(1, Preferences.getInt(app, "NewPlanCount"));
        assertFalse(Preferences.getSettingsSharedPreferences(app).contains("any"));
        assertEquals("", Preferences.getEmail());
        assertTrue(Preferences.getUnitAndPrecisionIndex() >= 0);
    }

    @Test
    public void storageFoldersAndPlanFoldersOldestFirst()
    {
        // The test never creates these folders, so the getters must create them: plans inside
        // getStorage, and the temp folder too.
        File plans = Storage.getPlansDirectory(app);
        assertTrue(plans.isDirectory());
        assertEquals(new File(Storage.getStorage(app), "plans"), plans);
        assertTrue(Storage.getTempDirectory(app).isDirectory());
        File newer = new File(plans, "b");
        File older = new File(plans, "a");
        new File(newer, "x").mkdirs();
        older.mkdirs();
        // The times are set after the mkdirs calls, because creating x inside b would otherwise
        // change b's time again.
        newer.setLastModified(2000000000000L);
        older.setLastModified(1000000000000L);
        // The list is ordered by last-modified time, oldest first.
        List<File> dirs = Storage.getExisitingPlansDirectories(app);
        assertEquals(older, dirs.get(0));
        assertEquals(newer, dirs.get(1));
        assertEquals(2, Storage.getPlansCount(app));
        // deleteDir removes b together with its child x and returns true, and the count drops to
        // 1.
        assertTrue(Storage.deleteDir(newer));
        assertEquals(1, Storage.getPlansCount(app));
    }

    @Test
    public void voiceOverCallsOnDoneOnceWhetherOrNotItCanSpeak()
    {
        Locale.setDefault(Locale.US);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reporting SUCCESS to the last engine's init listener marks it ready. The US voice is not
        // yet available at this point.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        final AtomicInteger done = new AtomicInteger();
        Runnable onDone = new Runnable() { public void run() { done.incrementAndGet(); } };

        // No voice for the language: nothing is spoken and onDone runs after 5 s.
        VoiceOver.speak(R.string.OK, onDone);
        // idleFor moves the looper clock without real waiting: 4.9 s leaves the callback pending,
        // and 0.2 s more crosses the 5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(4900, TimeUnit.MILLISECONDS);
        assertEquals(0, done.get());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(1, done.get());

        // A later utterance does not run the callback again; its own one runs when it is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // An utterance with no callback must not rerun the first onDone, so the count stays at 1.
        VoiceOver.speak("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done.get());
        // With a voice available, the callback runs once the looper idles, which raises the count
        // to 2. The shadow records the text resolved from R.string.OK.
        VoiceOver.speak(R.string.OK, onDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, done.get());
        assertEquals("OK", shadowOf(tts).getLastSpokenText());
        VoiceOver.stop();
        assertFalse(VoiceOver.isSpeaking());
    }

    private static void write(File file) throws Exception
    {
        FileOutputStream out = new FileOutputStream(file);
        // Only the file's existence is checked later, so the four bytes written here don't matter.
        out.write("data".getBytes("UTF-8"));
        out.close();
    }
}
