/*
 * Shows an alert dialog built from argument strings and reports the button pressed to an optional
 * listener. onCreateDialog rebuilds the dialog from the arguments, so its text survives
 * recreation. The listener, however, is a plain field set after construction and is null on a
 * recreated fragment; the buttons then only close the dialog.
 */
package com.evravio.magicplan.sdk.util.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * A message with OK and an optional Cancel button, set through the PARAM_ arguments. Without
 * PARAM_OK the button reads "OK".
 */
public class AlertDialogFragment extends DialogFragment
{
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_OK = "ok";
    public static final String PARAM_CANCEL = "cancel";

    /**
     * onCancel runs for Cancel, back and a touch outside. A caller overrides what it needs.
     */
    public static abstract class Listener
    {
        public void onOk()
        {
        }

        public void onCancel()
        {
        }
    }

    /**
     * Not stored in the arguments, so every callback checks it for null.
     */
    private Listener mListener;

    /**
     * Shows message with OK over activity.
     */
    public static void showMessage(FragmentActivity activity, String message)
    {
        AlertDialogFragment alert = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MESSAGE, message);
        alert.setArguments(args);
        // Shown with no tag and no listener, so pressing OK only dismisses the dialog.
        alert.show(activity.getSupportFragmentManager(), null);
    }

    public void setListener(Listener listener)
    {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Missing arguments are treated as an empty bundle, which gives a dialog with no title, no
        // message and an OK button.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (args.getString(PARAM_TITLE) != null) {
            builder.setTitle(args.getString(PARAM_TITLE));
        }
        builder.setMessage(args.getString(PARAM_MESSAGE));
        String ok = args.getString(PARAM_OK);
        builder.setPositiveButton(ok != null ? ok : getString(android.R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (mListener != null) mListener.onOk();
            }
        });
        // The Cancel button exists only when PARAM_CANCEL is set.
        if (args.getString(PARAM_CANCEL) != null) {
            builder.setNegativeButton(args.getString(PARAM_CANCEL), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if (mListener != null) mListener.onCancel();
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        // Back and a touch outside arrive here rather than through a button click; the Cancel
        // button's own handler calls the listener itself.
        if (mListener != null) mListener.onCancel();
    }
}
