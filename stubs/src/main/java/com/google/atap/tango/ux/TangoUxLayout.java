package com.google.atap.tango.ux;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tango UX library (see TangoUx): the layer where TangoUx shows its messages,
 * centred, over the app's screen.
 */
public class TangoUxLayout extends FrameLayout
{
    private final TextView mMessage;

    public TangoUxLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setBackgroundColor(Color.argb(0xc0, 0, 0, 0));
        mMessage.setPadding(24, 24, 24, 24);
        mMessage.setVisibility(GONE);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void showMessage(CharSequence message)
    {
        mMessage.setText(message);
        mMessage.setVisibility(message == null ? GONE : VISIBLE);
    }
}
