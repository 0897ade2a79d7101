/*
 * Inflates fragment_calibration2 and fills its address field from the saved preferences. On the
 * send button it passes the trimmed address, the title and a body naming the device to the
 * activity. The activity must implement ISendEmail, or the click throws ClassCastException.
 */
package com.evravio.magicplan.calibration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Utils;

/**
 * Step 2 of the camera-calibration tutorial: the user asks for the calibration instructions by
 * e-mail; the host activity sends the request.
 */
public class Calibration2Fragment extends Fragment {
    public interface ISendEmail {
        void sendEmail(String email, String title, String body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibration2, container, false);
        final EditText email = (EditText) view.findViewById(R.id.calibrationEmail);
        // Prefilled only on a fresh start, so that after a restore the address the user had typed,
        // which the EditText restores itself, is not overwritten.
        if (savedInstanceState == null) {
            email.setText(Preferences.getEmail());
        }
        // The text is read at click time, so edits made after the page opened are sent; an empty
        // field is passed on as an empty string.
        view.findViewById(R.id.sendEmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ISendEmail) getActivity()).sendEmail(email.getText().toString().trim(),
                        getString(R.string.CalibrationEmailTitle),
                        getString(R.string.CalibrationEmailBody, Utils.getDeviceName()));
            }
        });
        return view;
    }
}
