package com.google.atap.tango.ux;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.atap.tangoservice.TangoEvent;

/**
 * Stand-in for the Tango UX library, which watches the Tango data and tells the user what hinders
 * tracking. This one watches nothing and raises no UxExceptionEvent; it shows the out-of-date
 * message in its layout.
 */
public class TangoUx
{
    public static class StartParams
    {
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TangoUxLayout mLayout;

    public TangoUx(Context context)
    {
    }

    public void setLayout(TangoUxLayout layout)
    {
        mLayout = layout;
    }

    /**
     * The posture is ignored here, while the real TangoUx uses it in the guidance it shows the
     * user.
     */
    public void setHoldPosture(int posture)
    {
    }

    public void setUxExceptionEventListener(UxExceptionEventListener listener)
    {
    }

    public void start(StartParams params)
    {
    }

    public void stop()
    {
    }

    public void showTangoOutOfDate()
    {
        show("Tango is out of date. Please update Tango Core.");
    }

    private void show(final CharSequence message)
    {
        if (mLayout == null) return;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mLayout.showMessage(message);
            }
        });
    }

    public void updatePoseStatus(int status)
    {
    }

    public void updateXyzCount(int count)
    {
    }

    public void updateTangoEvent(TangoEvent event)
    {
    }
}
