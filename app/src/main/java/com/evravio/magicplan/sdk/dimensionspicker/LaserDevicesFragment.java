/*
 * Screen that lists laser meters. On resume it registers for EventBus updates, draws the current
 * list at once and starts a scan; on pause it stops scanning and unregisters. Each LaserScanUpdate
 * rebuilds the rows and a parallel address list. A tap toggles listening for the address at that
 * row, and the check marks follow the listened flag of the next update. LaserStatus events set the
 * status line, where an error outranks the listening state.
 */
package com.evravio.magicplan.sdk.dimensionspicker;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.dimensionspicker.LaserManager.DeviceInfo;
import com.evravio.magicplan.sdk.dimensionspicker.LaserManager.LaserScanUpdate;
import com.evravio.magicplan.sdk.dimensionspicker.LaserManager.LaserStatus;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * The laser meters in reach, shown by OneFragmentActivity through LaserManager.show. It scans
 * while shown, lists the supported devices that LaserManager found (name and type, checked while
 * listened), turns listening on or off with a tap and shows the listening status. Listening goes on
 * after the screen is left, so the distance picker takes the readings.
 */
public class LaserDevicesFragment extends Fragment {

    private TextView mStatusText;
    private ListView mList;
    private ArrayAdapter<String> mAdapter;
    // The device addresses, in the order of the list's rows.
    private final ArrayList<String> mAddresses = new ArrayList<String>();
    /**
     * Set while Bluetooth is off and a scan, with its request to turn Bluetooth on, has already
     * been made.
     */
    private boolean mBluetoothRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_laser_devices, container, false);
        mStatusText = (TextView) view.findViewById(R.id.laser_status);
        mList = (ListView) view.findViewById(R.id.laser_devices);
        mList.setEmptyView(view.findViewById(R.id.laser_no_device));
        // The multiple-choice row layout shows the check marks that stand for listened devices.
        mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check mark changes only when a later LaserScanUpdate rebuilds the list.
                LaserManager.toggleActivation(mAddresses.get(position));
            }
        });
        // The status line shows listening even before any LaserStatus event arrives.
        if (LaserManager.isListening()) {
            mStatusText.setText(R.string.LaserListening);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // A freshly built update fills the list right away, instead of waiting for the next event.
        onEventMainThread(new LaserScanUpdate());

        // While Bluetooth is off, scan asks the user to turn it on and scans nothing: it is called
        // again on the return from that request, which is made once.
        BluetoothAdapter adapter = ((BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // A device with no Bluetooth adapter counts as not off, and scans.
        boolean off = adapter != null && !adapter.isEnabled();
        // Trace: on the first resume with Bluetooth off, the flag becomes true and scan asks the
        // user. On the return with Bluetooth still off, nothing is asked again. Once Bluetooth is
        // on, the flag is cleared and the scan runs.
        if (!off || !mBluetoothRequested) {
            mBluetoothRequested = off;
            LaserManager.scan((BaseActivity) getActivity());
        }
    }

    @Override
    public void onPause() {
        // Only scanning stops here. Listening goes on.
        LaserManager.stopScan();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEventMainThread(LaserScanUpdate update) {
        mAdapter.clear();
        mAddresses.clear();
        // Choices are cleared along with the rows, so old check marks cannot land on the wrong
        // device.
        mList.clearChoices();
        for (Map.Entry<String, DeviceInfo> entry : update.connectedDevices.entrySet()) {
            DeviceInfo di = entry.getValue();
            mAddresses.add(entry.getKey());
            // BluetoothDevice.getName returns null when the name is not known, and the row then
            // reads "null (type)".
            mAdapter.add(di.gatt.getDevice().getName() + " (" + di.type + ")");
            // The row just added is at index size − 1.
            mList.setItemChecked(mAddresses.size() - 1, di.listened);
        }
    }

    public void onEventMainThread(LaserStatus status) {
        mStatusText.setText(status.error ? R.string.LaserScanError
                : status.listening ? R.string.LaserListening : R.string.LaserTapToListen);
    }
}
