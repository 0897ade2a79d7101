/*
 * Only inflates fragment_calibration4, leaving attachment to the fragment manager (attachToRoot
 * false) and keeping no state of its own.
 */
package com.evravio.magicplan.calibration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravio.magicplan.common.R;

/**
 * Step 4 of the camera-calibration tutorial; its buttons call the activity's handlers.
 */
public class Calibration4Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calibration4, container, false);
    }
}
