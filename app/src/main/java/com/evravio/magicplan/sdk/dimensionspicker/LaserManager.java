/*
 * Finds Bluetooth LE laser distance meters, connects to those whose names and GATT services it
 * recognises, and turns their distance readings into LaserReading events on the EventBus. scan
 * starts an LE scan whose results go to connectDevice, which filters by name and connects. GATT
 * callbacks post to the main looper, where devices, the static address-keyed map, is updated and
 * each entry is classified by getDeviceType. toggleActivation then starts or stops readings for
 * each type: a polled characteristic read, a notification or indication subscription, or a session
 * over the mtprotocol library for GLM names. updateStatus derives the overall listening state from
 * the per-device listened flags and posts LaserStatus and LaserScanUpdate only when that state
 * changes.
 */
package com.evravio.magicplan.sdk.dimensionspicker;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bosch.mtprotocol.BluetoothConnection;
import com.bosch.mtprotocol.MtMessage;
import com.bosch.mtprotocol.MtProtocol;
import com.bosch.mtprotocol.glm100C.MtProtocolImpl;
import com.bosch.mtprotocol.glm100C.connection.MtAsyncConnection;
import com.bosch.mtprotocol.glm100C.event.MtProtocolFatalErrorEvent;
import com.bosch.mtprotocol.glm100C.event.MtProtocolReceiveMessageEvent;
import com.bosch.mtprotocol.glm100C.message.edc.EDCInputMessage;
import com.bosch.mtprotocol.glm100C.message.edc.EDCOutputMessage;
import com.bosch.mtprotocol.glm100C.message.sync.SyncInputMessage;
import com.bosch.mtprotocol.glm100C.message.sync.SyncOutputMessage;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.util.Utils.Log;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;

import de.greenrobot.event.EventBus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings({ "deprecation" })
public class LaserManager {

    // Service and distance characteristic found by getDeviceType for DeviceType.Stanley; the
    // characteristic is first written with a start command and then read repeatedly by
    // stanleyPoll.
    static final UUID STANLEY_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID STANLEY_CHARACTERISTIC_DISTANCE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    
    // Pair for DeviceType.StanleyTLM99, whose distance characteristic is subscribed to for
    // notifications rather than polled; its values go through the same text decoder as polled
    // reads.
    static final UUID STANLEY_TLM99_SERVICE = UUID.fromString("fffffff0-0000-0000-0000-004e00570049");
    static final UUID STANLEY_TLM99_CHARACTERISTIC_DISTANCE = UUID.fromString("fffffff1-0000-0000-0000-004e00570049");
    
    // Pair for DeviceType.Disto; the characteristic is subscribed with indications and each value
    // carries a little-endian float.
    public static final UUID DISTO_SERVICE = UUID.fromString("3ab10100-f831-4395-b29d-570977d5bf94");
    public static final UUID DISTO_CHARACTERISTIC_DISTANCE = UUID.fromString("3ab10101-f831-4395-b29d-570977d5bf94");

    public static final UUID BOSCH_SERVICE = UUID.fromString("00005301-0000-0041-5253-534F46540000");
    public static final UUID BOSCH_CHARACTERISTIC_RX = UUID.fromString("00004301-0000-0041-5253-534F46540000");
    public static final UUID BOSCH_CHARACTERISTIC_TX = UUID.fromString("00004302-0000-0041-5253-534F46540000");

    // Standard client characteristic configuration descriptor: enableNotification writes it to
    // subscribe, and onDescriptorWrite reacts to successful writes on it.
    public static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Kept so stopScan can pass the same callback instance that startLeScan registered.
    static BluetoothAdapter.LeScanCallback btCallback;

    // Mirrors the last LaserStatus built, since its constructor assigns this field; updateStatus
    // compares against it so it posts only on transitions.
    static boolean isListening = false;

    // Assigned only in scan, so reset, connectDevice and toggleActivation_Bosch depend on scan
    // having run first.
    static BluetoothManager btManager;

    // Keyed by device address. An entry with a null gatt is a placeholder from the scan callback
    // that blocks a second connect attempt for that address until cleanDeviceList drops it.
    // cleanDeviceList also replaces the whole map instance, so no code should keep the old
    // reference.
    static HashMap<String, DeviceInfo> devices = new HashMap<String, DeviceInfo>();

    // Unknown marks a device that is still connecting, not yet discovered, or unsupported;
    // LaserScanUpdate leaves such entries out.
    enum DeviceType {
        Unknown, Stanley, StanleyTLM99, Disto, Bosch100C, Bosch50C
    }

    // gatt is null while a connect attempt is pending. listened becomes true once readings have
    // been enabled or received, and it is the flag that updateStatus aggregates.
    public static class DeviceInfo {
        BluetoothGatt gatt;
        boolean listened;
        DeviceType type;

        DeviceInfo(BluetoothGatt gatt,
                boolean listened, DeviceType type) {

            this.gatt = gatt;
            this.listened = listened;
            this.type = type;
        }

        /**
         * Copies the field references, so both instances share one BluetoothGatt.
         */
        DeviceInfo(DeviceInfo di) {
            gatt = di.gatt;
            listened = di.listened;
            type = di.type;
        }

    }

    // Snapshot of the non-Unknown entries taken at construction. It stores the same DeviceInfo
    // objects, so later changes to listened or gatt show through, but later additions or removals
    // do not.
    public static class LaserScanUpdate {
        public HashMap<String, DeviceInfo> connectedDevices = new HashMap<String, DeviceInfo>();

        LaserScanUpdate() {
            for (Map.Entry<String, DeviceInfo> entry : LaserManager.devices
                    .entrySet()) {
                if (entry.getValue().type != DeviceType.Unknown) {
                    connectedDevices.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Signals that the laser listening state has changed.
     * 
     */
    public static class LaserStatus {
        public boolean listening, error;

        /**
         * Because this constructor assigns LaserManager.isListening, building a status, even one
         * later marked as an error, changes the state that updateStatus compares against.
         */
        LaserStatus(boolean listening) {
            this.listening = listening;
            LaserManager.isListening = listening;
            this.error = false;
        }
    }

    /**
     * Signals a reading has been taken.
     * 
     */
    public static class LaserReading {
        public double distance;

        LaserReading(double distance) {
            this.distance = distance;
        }
    }

    // Opens OneFragmentActivity, which hosts the fragment class passed in the "fragmentClass"
    // extra, here LaserDevicesFragment.
    public static void show(final BaseActivity activity) {
    	 Intent intent = new Intent(activity, OneFragmentActivity.class);
        intent.putExtra("fragmentClass", LaserDevicesFragment.class);
        activity.startActivity(intent);
    }
    

    // Turns the Bluetooth adapter off, shows progress for five seconds on the main looper and then
    // leaves the screen. btManager must already be set by scan, or this throws a
    // NullPointerException.
    public static void reset(final BaseActivity activity) {
        activity.showProgress(true);
        btManager.getAdapter().disable();
        
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable()  {

            @Override
            public void run() {
                activity.showProgress(false);
                activity.onBackPressed();
            }}, 5000);
    }

    // Dispatches on the stored type; an unknown address or a DeviceType.Unknown entry does
    // nothing. Each handler both starts and stops listening, depending on the listened flag.
    public static void toggleActivation(String deviceAddress) {
        DeviceInfo di = devices.get(deviceAddress);
        if (di != null) {
            if (di.type == DeviceType.Stanley || di.type == DeviceType.StanleyTLM99) {
                toggleActivation_Stanley(deviceAddress);
            } else if (di.type == DeviceType.Disto) {
                toggleActivation_Disto(deviceAddress);
            } else if (di.type == DeviceType.Bosch100C || di.type == DeviceType.Bosch50C) {
                toggleActivation_Bosch(deviceAddress);
            }
        }
    }

    public static boolean isListening() {
        return isListening;
    }

    // Logs the events; scan registers it once. A public class, so that EventBus may call it on
    // any VM.
    public static class EventLogger {
        public void onEventMainThread(LaserScanUpdate scan) {
            Log.d("LaserScanUpdate");
        }

        public void onEventMainThread(LaserStatus status) {
            Log.d("LaserStatus");
        }
    }

    // A single instance, so that the isRegistered check in scan registers it only once.
    static final EventLogger eventLogger = new EventLogger();

    @SuppressLint("InlinedApi")
    @SuppressWarnings("unchecked")
    public static void scan(final BaseActivity activity) {
        // LeScanCallback and startLeScan need API level 18; older systems get an alert instead.
        if (Build.VERSION.SDK_INT < 18) {
            AlertDialogFragment alert = new AlertDialogFragment();
            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.PARAM_MESSAGE, activity.getString(R.string.NoLaserDetected));
            alert.setArguments(args);
            alert.show(activity.getSupportFragmentManager(), null);
            return;
        }

        btManager = (BluetoothManager) activity
                .getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter btAdapter = btManager.getAdapter();

        // If Bluetooth is disabled, asks the user to enable it.
        if (btAdapter != null && !btAdapter.isEnabled()) {
            // Nothing is scanned on this path; the caller must invoke scan again after Bluetooth
            // has been turned on.
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivity(enableIntent);
            return;
        } else {

            if (!EventBus.getDefault().isRegistered(eventLogger)) {
                EventBus.getDefault().register(eventLogger);
            }

            final Handler handler = new Handler(Looper.getMainLooper());

            // Scan results arrive off the main thread and repeat for the same device. Each one is
            // posted to the main looper, and only the first sighting of an address inserts a
            // placeholder and calls connectDevice.
            btCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                        byte[] scanRecord) {

                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (!devices.containsKey(device.getAddress())) {
                                devices.put(device.getAddress(), new DeviceInfo(
                                        null, false, DeviceType.Unknown));

                                connectDevice(device, activity);
                            }
                        }
                    });
                }

            };

            // Dropping entries that are still Unknown or have no gatt before scanning lets devices
            // left from an earlier scan be tried again.
            cleanDeviceList();

            // On failure, a LaserStatus with listening false and error true is posted; building it
            // also resets isListening.
            if (!btAdapter.startLeScan(btCallback)) {
                Log.e("ERROR: could not start LE Scan");
                LaserStatus s = new LaserStatus(false);
                s.error = true;
                EventBus.getDefault().post(s);
            }
        }
    }

    // On the main looper, stops the scan with the stored callback, then drops placeholders and
    // unsupported devices. A null btManager, as when scan never ran, only skips the stop.
    public static void stopScan() {
        Handler handler = new Handler(Looper.getMainLooper());
        
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (btManager != null) {
                    BluetoothAdapter btAdapter = btManager.getAdapter();

                    if (btAdapter != null) {
                        Log.d("stopLeScan()...");
                        btAdapter.stopLeScan(btCallback);
                    }
                }
                cleanDeviceList();
            }
        });
    }

    // Rebuilds devices, keeping only entries that have a gatt and still classify as a known type,
    // with their stored listened and type. Entries without a gatt are dropped silently, and
    // unsupported ones are disconnected and closed. A LaserScanUpdate is posted for each kept
    // device and once more at the end, after updateStatus has recomputed the listening state.
    static void cleanDeviceList() {

        @SuppressWarnings("unchecked")
        HashMap<String, DeviceInfo> newDevices = new HashMap<String, DeviceInfo>();
        
        // Iterating the old map while filling a new one avoids changing the map that is being
        // iterated.
        for (Map.Entry<String, DeviceInfo> entry : devices.entrySet()) {
            BluetoothGatt gatt = entry.getValue().gatt;
            
            boolean listened = entry.getValue().listened;
            DeviceType type = entry.getValue().type;

            if (gatt != null) {
                if (getDeviceType(gatt) == DeviceType.Unknown) {
                    Log.d("Device " + gatt.getDevice().getAddress() + " -> disconnect");
                    gatt.disconnect();
                    gatt.close(); // FIXME: what happens on error and we close the device?
                    
                } else {
                    Log.d("Device " + gatt.getDevice().getAddress() + " is connected");
                    EventBus.getDefault().post(new LaserScanUpdate());
                    newDevices.put(gatt.getDevice().getAddress(), new DeviceInfo(gatt, listened, type));

                }
            }
        }

        devices = newDevices;
        updateStatus();
        EventBus.getDefault().post(new LaserScanUpdate());
    }

    // Called on the main looper from the scan callback, with a placeholder already stored. The
    // early returns leave that placeholder in place, so the address is not tried again until
    // cleanDeviceList removes it.
    static void connectDevice(final BluetoothDevice device,final BaseActivity activity) {

        if (device == null || device.getName() == null) {
            Log.d("Device " + device + " not a known laser");
            return;
        }

        Log.d("Device " + device.getAddress() + "... (connectDevice)");
        
        final Handler handler = new Handler(Looper.getMainLooper());

        // A device that the system holds in any other GATT state is left alone rather than
        // connected twice.
        if (btManager.getConnectionState(device, BluetoothProfile.GATT) != BluetoothProfile.STATE_DISCONNECTED) {
            Log.d("Device " + device.getAddress() + " name: " + device.getName() + " not disconnected => wait");
            return;
        }

        // The lower-cased name must contain one of these substrings; any name containing "glm",
        // for example, passes, while a name with none of them is ignored.
        String deviceName = device.getName().toLowerCase();

        if (!deviceName.contains("glm") && 
            !deviceName.contains("disto") &&
            !deviceName.contains("dewalt") &&
            !deviceName.contains("stanley") &&
            !deviceName.contains("wdm") &&
            !deviceName.contains("stabila") &&
            !deviceName.contains("sub") &&
            !deviceName.contains("tlm")) {
            Log.d("Device " + device.getAddress() + " not a know laser");
            return;
        }

        // autoConnect false asks for a direct connection. The callbacks below run off the main
        // thread, which is why each one posts its map changes to handler.
        device.connectGatt(activity, false, new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                Log.d("Device " + device.getAddress() + ": onConnectionStateChange() status: " + status + " newState: " + newState + " name: " + device.getName());

                // Names matching the GLM validators are classified by name alone and skip service
                // discovery; a disconnected one is forgotten. The map work for this branch is
                // posted through the handler.
                if (validateGLM100Name(device) || validateGLM50Name(device)){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                DeviceType type = getDeviceType(gatt);
                                devices.put(device.getAddress(), new DeviceInfo(gatt, false, type));
                            } else {
                                devices.remove(device.getAddress());
                                gatt.close();
                            }
                            cleanDeviceList();
                        }
                    });
                    return;
                 }
                 
                // For status 0x101 the list is cleaned up as well, and the branches below still
                // run.
                if (status == 0x101) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cleanDeviceList();
                        }
                    });
                }

                // On success, discovery is delayed by one second, and the entry is reset to
                // Unknown with this gatt so that onServicesDiscovered can find and classify it.
                if ((newState == BluetoothProfile.STATE_CONNECTED
                        || newState == BluetoothProfile.STATE_CONNECTING) && status == BluetoothGatt.GATT_SUCCESS) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("Device " + device.getAddress() + ": discoverServices()...");
                            devices.put(device.getAddress(), new DeviceInfo(gatt, false, DeviceType.Unknown));
                            gatt.discoverServices();
                        }
                    }, 1000);
                } else {
                    // Any other state, or a failed status, tears the connection down three seconds
                    // later. The stored gatt, or this callback's gatt when none is stored, is
                    // disconnected and closed, the entry is removed and the listening state is
                    // recomputed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new LaserScanUpdate());
                            DeviceInfo di = devices.get(device.getAddress());
                            if (di != null) {
                                if (di.gatt != null) {
                                    di.gatt.disconnect();
                                    di.gatt.close(); // FIXME: what happens on error and we close the device?
                                }
                            }
                            if (di == null || di.gatt == null) {
                                gatt.close();
                            }
                            devices.remove(device.getAddress());
                            Log.d("Device " + device.getAddress() + " -> device not connected");
                            updateStatus();
                        }
                    }, 3000);

                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                Log.d("Device " + device.getAddress() + ": onServicesDiscovered()");

                // A copy of the address is captured for the posted lookup.
                String addr = new String(gatt.getDevice().getAddress());

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Only entries stored with a gatt by the delayed discovery step are
                        // classified. An unsupported device is disconnected and closed, but its
                        // entry stays until cleanDeviceList removes it; a supported one is stored
                        // with its type and listened set to false.
                        DeviceInfo di = devices.get(addr);
                        if (di != null) {
                            if (di.gatt != null) {
                                DeviceType type = getDeviceType(di.gatt);
                                if (type == DeviceType.Unknown) {
                                    try {
                                        Log.e("Device " + device.getAddress() + ": onServicesDiscovered() -> disconnect (device NOT supported)");
                                        di.gatt.disconnect();
                                        di.gatt.close(); // FIXME: what happens on error and we close the device?
                                    } catch (Exception e) {
                                        Log.e("Device " + device.getAddress() + ": onServicesDiscovered() error: " + e.toString());
                                    }
                                } else {
                                    devices.put(device.getAddress(), new DeviceInfo(di.gatt, false, type));
                                    Log.d("Device " + device.getAddress() + " -> device supported");
                                    EventBus.getDefault().post(new LaserScanUpdate());

                                }
                            }
                        }

                    }
                });

            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // A completed write of the start command reports listening one second later and
                // starts the 500 ms read loop in stanleyPoll.
                if (characteristic.getUuid().equals(STANLEY_CHARACTERISTIC_DISTANCE)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            EventBus.getDefault().post(new LaserStatus(true));                            
                        }
                    }, 
                    1000);
                        
                    stanleyPoll(new String(gatt.getDevice().getAddress()));
                }
            }
            
            
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                
                // Only successful reads of the polled characteristic are decoded.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (characteristic.getUuid().equals(STANLEY_CHARACTERISTIC_DISTANCE)) {
                        getDistanceForStanley(handler, gatt, characteristic);
                    }
                }
            }
            
            @Override
            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                
                if (characteristic.getUuid().equals(DISTO_CHARACTERISTIC_DISTANCE)) {
                    final byte[] val = characteristic.getValue();
                    // The first four bytes are read as a little-endian float; for example, 00 00
                    // C0 3F reads as 1.5. Values shorter than four bytes are ignored.
                    if (val != null && val.length >= 4) {
                        float distance = ByteBuffer.wrap(val).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                        Log.d("DISTANCE: " + distance);
                        EventBus.getDefault().post(new LaserReading(distance));
                    }

                } else if (characteristic.getUuid().equals(STANLEY_TLM99_CHARACTERISTIC_DISTANCE)) {
                    // Notifications from this characteristic carry the same text format as the
                    // polled reads, so they share the decoder.
                    getDistanceForStanley(handler, gatt, characteristic);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                // Each successful write of the configuration descriptor flips listened on the main
                // looper. The toggle methods only subscribe while listened is false, so the first
                // confirmed write marks the device as listening.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (descriptor.getUuid().equals(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID)) {
                        final String addr = new String(gatt.getDevice().getAddress());
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                DeviceInfo di = devices.get(addr);
                                if (di != null) {
                                    di.listened = !di.listened;
                                    updateStatus();
                                }
                            }
                        });

                    }
                }
            }

            // Decodes the value as text in the platform default charset and handles it on the main
            // looper. Whatever the content, the device is then marked listened and updateStatus
            // runs, so any read or notification counts as listening.
            private void getDistanceForStanley(Handler handler, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                final byte[] bytes = characteristic.getValue();
                if (bytes == null) {
                    return;
                }
                
                final String str = new String(bytes);
                
                final BluetoothGatt fgatt = gatt;

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        
                        Log.d("RAW DISTANCE: " + str);
                        // Frames without the expected prefix, or shorter than 13 bytes, are
                        // skipped without a reading.
                        if (str.startsWith("[10010002") && bytes.length >= 13) {
                            // Hex digits 9..12 hold the distance in millimetres, low byte first
                            final byte[] orderedBytes = new byte [] { bytes[11], bytes[12], bytes[9], bytes[10] }; 
                            try {
                                // The four reordered characters are parsed as hexadecimal and
                                // scaled by 0.001. For example, the characters "E803" at positions
                                // 9 to 12 become "03E8", which is 1000 and gives 1.0. Non-hex
                                // characters raise a NumberFormatException, which is logged.
                                float distance = 0.001f * Integer.parseInt(new String(orderedBytes), 16);
                                Log.d("DISTANCE: " + distance);
                                EventBus.getDefault().post(new LaserReading(distance));
                            } catch (NumberFormatException e) {
                                Log.e("Invalid distance: " + str);
                            }
                        }
                        DeviceInfo di = devices.get(fgatt.getDevice().getAddress());
                        if (di != null)
                            di.listened = true;

                        updateStatus();
                    }
                });

            }
        });
    }

    // Posts LaserStatus and LaserScanUpdate only when the overall state changes: true as soon as
    // any device has listened set, and false when none has, which includes an empty map. Repeated
    // calls in the same state post nothing.
    static void updateStatus() {
        for (DeviceInfo di : devices.values()) {
            if (di.listened) {
                if (!isListening) {
                    EventBus.getDefault().post(new LaserStatus(true));
                    EventBus.getDefault().post(new LaserScanUpdate());
                }
                return;
            }
        }
        if (isListening) {
            EventBus.getDefault().post(new LaserStatus(false));
            EventBus.getDefault().post(new LaserScanUpdate());
        }
    }

    // The checks run in order, services first and then names. A device exposing a known service is
    // typed by that service whatever its name, and a name passing both GLM validators becomes
    // Bosch100C. A null gatt yields Unknown.
    static DeviceType getDeviceType(BluetoothGatt gatt) {
        return
            gatt != null &&
            gatt.getService(STANLEY_SERVICE) != null ? DeviceType.Stanley
          : gatt != null &&
            gatt.getService(STANLEY_TLM99_SERVICE) != null ? DeviceType.StanleyTLM99
          : gatt != null &&
            gatt.getService(DISTO_SERVICE) != null ? DeviceType.Disto
          : gatt != null && validateGLM100Name(gatt.getDevice())? DeviceType.Bosch100C
          : gatt != null && validateGLM50Name(gatt.getDevice())? DeviceType.Bosch50C
          : DeviceType.Unknown;
    }

    @SuppressLint("InlinedApi")
    static void toggleActivation_Stanley(String deviceAddress) {
        DeviceInfo di = devices.get(deviceAddress);
        if (di != null && di.gatt != null) {
            if (di.listened) {
                di.gatt.disconnect();
                di.gatt.close(); // FIXME: what happens on error and we close the device?
                devices.remove(deviceAddress);
                updateStatus();
            } else {
                if (di.type == DeviceType.StanleyTLM99){
                    BluetoothGattService service = di.gatt.getService(STANLEY_TLM99_SERVICE);
                    if (service != null) {
                        if (!di.listened) {
                            enableNotification(di.gatt, service.getCharacteristic(STANLEY_TLM99_CHARACTERISTIC_DISTANCE), true, 
                                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        } else {
                            di.gatt.disconnect();
                            di.gatt.close(); // FIXME: what happens on error and we close the device?
                            devices.remove(deviceAddress);
                            updateStatus();
                        }
                    }
                } else {
                    BluetoothGattService service = di.gatt.getService(STANLEY_SERVICE);
                    if (service != null) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(STANLEY_CHARACTERISTIC_DISTANCE);
                        // The command text is sent as bytes in the platform default charset.
                        characteristic.setValue(new String("{1001000011}").getBytes());
                        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                        di.gatt.writeCharacteristic(characteristic);
                    }
                }
            }
        }

    }

    @SuppressLint("InlinedApi")
    static void stanleyPoll(final String addr) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                DeviceInfo di = devices.get(addr);
                if (di != null && di.gatt != null) {
                    BluetoothGattService service = di.gatt.getService(STANLEY_SERVICE);
                    if (service != null) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(STANLEY_CHARACTERISTIC_DISTANCE);
                        di.gatt.readCharacteristic(characteristic);
                        stanleyPoll(addr);
                    }
                }
            }
        }, 500);
    }

    // Subscribes with indications when the device is not yet listening; otherwise disconnects,
    // closes and forgets the device. Nothing happens if the service is absent.
    static void toggleActivation_Disto(String deviceAddress) {
        DeviceInfo di = devices.get(deviceAddress);
        if (di != null && di.gatt != null) {
            BluetoothGattService distoService = di.gatt.getService(DISTO_SERVICE);
            if (distoService != null) {

                if (!di.listened) {
                    enableNotification(di.gatt, distoService.getCharacteristic(DISTO_CHARACTERISTIC_DISTANCE), true, 
                            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                } else {
                    di.gatt.disconnect();
                    di.gatt.close(); // FIXME: what happens on error and we close the device?
                    devices.remove(deviceAddress);
                    updateStatus();
                }

            }
        }
    }

    @SuppressLint("InlinedApi")
    static boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable, byte [] descriptor){
        boolean retValue = false;

        Log.e("descriptor: " + descriptor);
        
        boolean notificationEnabled = gatt.setCharacteristicNotification(characteristic, true);
        if (notificationEnabled == false) {
            Log.e("failed to enable notifications for characteristic " + characteristic.getUuid());
        } else {
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID);
            if (clientConfig != null) {
                // When enable is false, DISABLE_NOTIFICATION_VALUE is written and the passed value
                // is ignored.
                clientConfig.setValue(enable ? descriptor : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE );
                retValue = gatt.writeDescriptor(clientConfig);
            }
        }
        return retValue;
    }

    // One protocol session is shared by all GLM devices; starting a device closes the previous
    // connection first.
    private static MtProtocolImpl mProtocol;
    private static BluetoothConnection mBoschConnection;
    // mReady gates turnAutoSyncOn: it is cleared when a request is sent and set again by any
    // protocol event. mInitSyncRequest marks that the next reply answers the first request, so
    // that reply is not reported as a reading.
    private static boolean mReady;
    private static boolean mInitSyncRequest;

    // Closes the GLM connection only. The GATT connection and the devices entry are left to the
    // caller, and the field keeps its reference.
    public static void disconnect() {
        if (mBoschConnection != null) {
            mBoschConnection.closeConnection();
        }
    }
    
    // Releases the protocol and clears the field, so turnAutoSyncOn sends nothing until a new
    // connection opens.
    protected static void destroy() {

        if (mProtocol != null) {
            mProtocol.destroy();
            mProtocol = null;
        }
    }

    // When listened is set, closes the protocol connection and the GATT connection and forgets the
    // device. Otherwise it closes any earlier session, cancels classic discovery, and opens a new
    // BluetoothConnection whose observer builds the protocol once the connection is open.
    static void toggleActivation_Bosch(final String deviceAddress) {
        final DeviceInfo di = devices.get(deviceAddress);
        if (di != null && di.gatt != null) {
            if (di.listened) {
                disconnect();
                di.gatt.disconnect();
                di.gatt.close(); // FIXME: what happens on error and we close the device?
                devices.remove(deviceAddress);
                updateStatus();
                return;
            } else if (!di.listened) {

                disconnect();
                
                btManager.getAdapter().cancelDiscovery();

                mBoschConnection = new BluetoothConnection(di.gatt.getDevice());

                mBoschConnection.addObserver(new MtAsyncConnection.MTAsyncConnectionObserver() {

                    @Override
                    public void onConnectionStateChanged(MtAsyncConnection connection) {
                        // The protocol is built, observed, given a 5000 timeout and initialized
                        // before any message is sent. mReady and mInitSyncRequest are set just
                        // before turnAutoSyncOn, so the reply to that first request is discarded
                        // rather than posted as a reading.
                        if (connection.isOpen()) {
                            mProtocol = new MtProtocolImpl();

                            mProtocol.addObserver(new MtProtocol.MTProtocolEventObserver() {

                                @Override
                                public void onEvent(MtProtocol.MTProtocolEvent event) {
                                    // Any event, including a fatal error that resets the protocol,
                                    // makes the session ready for another request.
                                    mReady = true;
                                    if (event instanceof MtProtocolFatalErrorEvent) {
                                        Log.e("Received MtProtocolFatalErrorEvent");
                                        mProtocol.reset();
                                    } else if (event instanceof MtProtocolReceiveMessageEvent) {
                                        final MtMessage msg = ((MtProtocolReceiveMessageEvent) event).getMessage();
                                        if (msg instanceof SyncInputMessage) {

                                            // The first sync reply after setup is discarded; later
                                            // replies post their result as a LaserReading unless
                                            // it is zero.
                                            if (mInitSyncRequest) {
                                                mInitSyncRequest = false;
                                                return;
                                            }

                                            final SyncInputMessage m = (SyncInputMessage) msg;

                                            if (m.getResult() != 0) {
                                                EventBus.getDefault().post(new LaserReading(m.getResult()));
                                            }

                                        } else if (msg instanceof EDCInputMessage) {

                                            // EDC replies get the same handling as sync replies.
                                            if (mInitSyncRequest) {
                                                mInitSyncRequest = false;
                                                return;
                                            }

                                            final EDCInputMessage m = (EDCInputMessage) msg;

                                            if (m.getResult() != 0) {
                                                EventBus.getDefault().post(new LaserReading(m.getResult()));
                                            }

                                        }
                                    }
                                    // The initial sync flag is cleared after any event
                                    mInitSyncRequest = false;
                                }
                            });

                            mProtocol.setTimeout(5000);
                            mProtocol.initialize(mBoschConnection);

                            mReady = true;
                            mInitSyncRequest = true;
                            turnAutoSyncOn(deviceAddress);
                        }
                    }

                });

                mBoschConnection.openConnection();
            } else {
                di.gatt.disconnect();
                di.gatt.close();
                devices.remove(deviceAddress);
                updateStatus();
            }
            
        }
    }

    // Sends nothing unless a protocol exists and mReady is set. Bosch100C gets a SyncOutputMessage
    // with sync control 1, and Bosch50C gets an EDCOutputMessage with sync control 1 and dev mode
    // 0. The address must be present in devices, and the device is then marked listened.
    public static void turnAutoSyncOn(String deviceAddress) {
        if (mProtocol != null && mReady) {
            mReady = false;
            DeviceInfo di = devices.get(deviceAddress);
            if (di.type == DeviceType.Bosch100C) {
                SyncOutputMessage requestDoSync = new SyncOutputMessage();
                requestDoSync.setSyncControl(1);
                mProtocol.sendMessage(requestDoSync);
                Log.w("Sync started GLM 100...");
            } else if (di.type == DeviceType.Bosch50C) {
                EDCOutputMessage requestEDCSync = new EDCOutputMessage();
                requestEDCSync.setSyncControl(1);
                requestEDCSync.setDevMode(0);
                mProtocol.sendMessage(requestEDCSync);
                Log.w("Sync started GLM 50...");
            }
            
            di.listened = true;
            
            updateStatus();

        }
    }


    // True only for names that contain "bosch", "glm" and "100" after lower-casing in the default
    // locale; a null name gives false.
    public static boolean validateGLM100Name(BluetoothDevice device) {
        return device.getName() != null &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("bosch") &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("glm") &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("100");
    }

    // The same test with "50" in place of "100", so a name containing only "100" fails here but
    // passes validateGLM100Name.
    public static boolean validateGLM50Name(BluetoothDevice device) {
        return device.getName() != null &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("bosch") &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("glm") &&
                device.getName().toLowerCase(java.util.Locale.getDefault()).contains("50");
    }
}
