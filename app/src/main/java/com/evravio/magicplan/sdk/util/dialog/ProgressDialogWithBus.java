/*
 * Shows a horizontal progress dialog driven by EventBus events. It registers on construction and
 * unregisters in dismiss. AddStepsEvent sets or grows the total, and UpdateProgressEvent changes
 * the message and advances progress, closing the dialog at the total. Updates may be posted from
 * any thread and are applied on the activity's UI thread.
 */
package com.evravio.magicplan.sdk.util.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import de.greenrobot.event.EventBus;

public class ProgressDialogWithBus extends ProgressDialog {

  Activity mActivity;

  public static class AddStepsEvent {
    public int steps;
    public AddStepsEvent(int n) {
      steps = n;
    }
  }

  public static class UpdateProgressEvent {

    public int inc;
    public String text;

    public UpdateProgressEvent(int inc_, String text_) {
      inc = inc_;
      text = text_;
    }
  }

  public ProgressDialogWithBus(Activity activity) {
    super(activity);
    mActivity = activity;
    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    setMessage(" ");
    EventBus.getDefault().register(this);
  }

  @Override
  public void dismiss() {
    EventBus.getDefault().unregister(this);
    super.dismiss();
  }

  boolean mInitialized = false;

  /**
   * Runs on the posting thread, unlike progress updates.
   */
  public void onEvent(AddStepsEvent event) {
    // The first event replaces the default maximum; later ones add to it, so 3 then 2 gives 5.
    if(!mInitialized) {
      mInitialized = true;
      setMax(event.steps);
    } else {
      setMax(getMax()+ event.steps);
    }
  }

  public void onEvent(final UpdateProgressEvent event) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (event.text != null) {
          setMessage(event.text);
        }
        if (event.inc > 0) {
          setProgress(getProgress() + event.inc);
          // With max 5, increments of 2, 2 and 1 reach 5 and dismiss, which also unregisters from
          // the bus.
          if(getProgress() == getMax())
            dismiss();
        }
      }
    });
  }

}
