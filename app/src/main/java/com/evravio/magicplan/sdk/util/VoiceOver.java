/*
 * Speaks text through one process-wide Android text-to-speech engine and runs an optional callback
 * when speech ends. init must run first with an application context, because nearly every static
 * method reads the singleton. The engine starts asynchronously: onInit installs the progress
 * listener and picks the device language, falling back to US English, or drops the engine on
 * failure. A single pending callback, mOnDone, is run once by whichever path ends first: utterance
 * done or error, a 5-second delay when the language is unusable, or immediately when there is no
 * engine.
 */
package com.evravio.magicplan.sdk.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;

import java.util.HashMap;
import java.util.Locale;

public class VoiceOver {

  public static final String TAG = VoiceOver.class.getSimpleName();

  private static VoiceOver instance;
  private TextToSpeech tts;

  private Context context;
  Runnable mOnDone;

  /**
   * Each call builds a new instance and engine and replaces the singleton.
   */
  public static void init(Context ctx){
    if(ctx instanceof Activity || ctx instanceof Service){
      throw new RuntimeException("Use an ApplicationContext to avoid leaks");
    }
    instance = new VoiceOver(ctx);
  }

  public static VoiceOver get(){
    return instance;
  }

  /**
   * Returns false when the engine failed to start, but init must already have run.
   */
  public static boolean isSpeaking() {
    return instance.tts == null ? false : instance.tts.isSpeaking();
  }

  public static void speak(int resource){
    speak(instance.context.getString(resource));
  }

  /**
   * The callback is stored under the same lock the utterance listener takes when it consumes it. A
   * callback still pending is replaced.
   */
  public static void speak(int resource, Runnable onDone){
    synchronized (instance) {
      instance.mOnDone = onDone;
    }
    speak(instance.context.getString(resource));
  }

  public static boolean isLanguageSupportedInMagicplan(){
    // The LanguageCode string must have at least two characters. A value starting with "fr"
    // matches a device whose language is "fr".
    String appLanguage = instance.context.getString(R.string.LanguageCode).substring(0, 2);
    String deviceLanguage = Locale.getDefault().getLanguage();
    return appLanguage.equals(deviceLanguage);
  }

  public static void speak(String text){
    if(instance == null){
      throw new RuntimeException("VoiceOver not initialized. Call init()");
    }
    if(instance.tts != null){
      // If the app supports the device language, the engine must also have it; otherwise this is
      // true for now and decided by the US switch below.
      boolean canTTS = isLanguageSupportedInMagicplan() && isLanguageAvailable(Locale.getDefault()) || !isLanguageSupportedInMagicplan();
      // If language is not supported by magicplan, then use US language
      if (!isLanguageSupportedInMagicplan()) {
        // The switch to US English stays on the engine for later utterances.
        int result = instance.tts.setLanguage(Locale.US);
        canTTS = (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) ? false : true;
      }
      if(canTTS){
        HashMap<String, String> params = new HashMap<String, String>();
        // The listener callbacks need an utterance id. All utterances share it, so with QUEUE_ADD
        // the stored callback runs on the first completion after it was set, which may be an
        // earlier queued utterance.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "dummy");
        instance.tts.speak(text, TextToSpeech.QUEUE_ADD, params);
      }
      else if(instance.mOnDone != null){
        Handler h = new Handler();
        // When nothing is spoken, the callback still runs 5 seconds later so callers waiting on it
        // carry on. Handler() binds to the calling thread's Looper. It is handed over, so a later
        // utterance does not run it a second time.
        h.postDelayed(instance.mOnDone, 5000);
        instance.mOnDone = null;
      }
    }
    else if(instance.mOnDone != null){
      // The callback is cleared before it runs, so a speak call made from inside it cannot run it
      // again. It runs on the caller's thread.
      Runnable done = instance.mOnDone;
      instance.mOnDone = null;
      done.run();
    }
  }

  public static void stop(){
    if(instance.tts != null){
      instance.tts.stop();
    }
  }

  public static boolean isLanguageAvailable(Locale loc){
    // True only when the engine has data for the device locale and the app supports that language.
    return instance.tts.isLanguageAvailable(Locale.getDefault()) != TextToSpeech.LANG_MISSING_DATA &&
        instance.tts.isLanguageAvailable(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED && isLanguageSupportedInMagicplan();

  }

  /**
   * Use addSpeech to link manual voice recording to strings.xml resources
   * Use getResources().getIdentifier("id", "raw", getPackageName()) to get resource identifier for a custom sound
   */
  public static void addSpeech(int s, int rid){
    if(instance.tts != null){
      // Recordings are registered when one exists for the device language or when the app does not
      // support that language, the case where speak falls back to US English.
      if((isVoiceResourceAvailableInCurrentLanguage() || !isLanguageSupportedInMagicplan())) {

        // Maps the exact text of string s to raw resource rid, so speaking that text plays the
        // recording.
        int result = instance.tts.addSpeech(instance.context.getString(s), instance.context.getPackageName(), rid);
        if (result != TextToSpeech.SUCCESS) {
          if (MPApplication.GetInstance().isDebug()) {
            Log.w(TAG, "Could not add speech for resource:" + rid);
          }
        }
      }
    }
  }

  //XXX:Needs more intelligent lookup of language resources, voice language resources are denoted by LanguageCodeISO2
  public final static String AVAILABLE_VOICE_LANGUAGES[] = {"fr", "en"};
  private static boolean isVoiceResourceAvailableInCurrentLanguage() {
    boolean result = false;
    for(String l : AVAILABLE_VOICE_LANGUAGES) {
      if (Locale.getDefault().getLanguage().equals(l)) {
        result  = true;
        break;
      }
    }
    return result;
  }

  private VoiceOver(Context ctx){
    context = ctx;
    // The field is assigned at once, but onInit runs later.
    tts = new TextToSpeech(ctx, new TextToSpeech.OnInitListener() {
      @Override
      public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS){
          tts.setOnUtteranceProgressListener(new UtteranceProgressListener(){
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId) {
              // Errors count as completion, so a waiting caller still gets its callback.
              onDone(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
              Runnable done;
              // Swapping under the lock lets the callback run at most once. It is then run outside
              // the lock.
              synchronized (VoiceOver.this) {
                done = mOnDone;
                mOnDone = null;
              }
              if(done != null){
                done.run();
              }
            }

          });

          try {
            final int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
              tts.setLanguage(Locale.US);
            }
          }
          catch(Exception e){
            Utils.Log.e(e.getMessage());
          }
        }
        else{
          // With no engine, speak takes the immediate-callback branch and isSpeaking returns
          // false.
          tts = null;
          if(mOnDone != null){
            mOnDone.run();
            mOnDone = null;
          }
        }
      }
    });
  }
}
