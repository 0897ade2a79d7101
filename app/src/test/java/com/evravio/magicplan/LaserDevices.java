/*
 * Simulates Bluetooth LE laser meters for Robolectric tests. Each Laser registers itself as the
 * GATT connection interceptor of a shadow remote device, so a client's connection receives the
 * kind's service and a connection callback that is posted to the main looper. advertise() feeds a
 * name record to the LE scans held by the adapter shadow. measure() turns a distance into the
 * kind's frame and then either leaves it on the characteristic to be read or pushes it to
 * connected clients whose configuration descriptor enables it. Posted work runs only when the test
 * drives the main looper.
 */
package com.evravio.magicplan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;

import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's laser meters, under Robolectric's Bluetooth shadows: each advertises its name, serves
 * the GATT service of its kind and sends the distances it is given in its kind's frames.
 */
final class LaserDevices
{
    /**
     * Picks the service, the characteristic and the frame format. GLM100C and GLM50C share one
     * setup and differ only in the first byte of their result frame. OTHER serves a service that
     * the lasers screen ignores, as the scan test checks.
     */
    enum Kind
    {
        STANLEY, STANLEY_TLM99, DISTO, GLM100C, GLM50C, OTHER
    }

    /**
     * Standard client configuration descriptor. send() pushes only while its value equals the
     * enabling value that the kind expects, so frames measured before a client writes it are
     * dropped.
     */
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private LaserDevices()
    {
    }

    /**
     * The constructor installs this as the device's interceptor, so every GATT connection to the
     * device goes through onNewGattConnection.
     */
    static final class Laser implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor
    {
        final BluetoothDevice device;
        private final Kind mKind;
        private final BluetoothGattService mService;
        // What the device sends from.
        private final BluetoothGattCharacteristic mDistance;
        /**
         * The connection callback and the GLM replies go through this handler, so they run only
         * when the test idles or advances the main looper, after the call that caused them has
         * returned.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        // GLM: the distance on its display, and whether each new one is sent.
        private float mDisplay;
        /**
         * Set by every frame written to the GLM request characteristic. While it is false,
         * measure() only updates mDisplay, which the next request reply then reports.
         */
        private boolean mAutoSync;

        /**
         * The name may be null; advertise() then sends an empty name.
         */
        Laser(String address, String name, Kind kind)
        {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            shadowOf(device).setName(name);
            shadowOf(device).setGattConnectionInterceptor(this);
            mKind = kind;
            // mService must be assigned before characteristic() is called in each branch, because
            // that helper adds the new characteristic to mService.
            switch (kind) {
            case STANLEY:
                mService = service("0000fff0-0000-1000-8000-00805f9b34fb");
                mDistance = characteristic("0000fff1-0000-1000-8000-00805f9b34fb", PROPERTY_READ | PROPERTY_WRITE_NO_RESPONSE);
                break;
            case STANLEY_TLM99:
                mService = service("fffffff0-0000-0000-0000-004e00570049");
                mDistance = characteristic("fffffff1-0000-0000-0000-004e00570049", PROPERTY_NOTIFY);
                break;
            case DISTO:
                mService = service("3ab10100-f831-4395-b29d-570977d5bf94");
                mDistance = characteristic("3ab10101-f831-4395-b29d-570977d5bf94", PROPERTY_INDICATE);
                break;
            case OTHER:
                mService = service("0000abcd-0000-1000-8000-00805f9b34fb");
                mDistance = characteristic("0000abce-0000-1000-8000-00805f9b34fb", PROPERTY_NOTIFY);
                break;
            // Reached by both GLM kinds.
            default:
                // GLM: frames from the device on 4301; what is written to 4302 reaches receive().
                mService = service("00005301-0000-0041-5253-534F46540000");
                mDistance = characteristic("00004301-0000-0041-5253-534F46540000", PROPERTY_NOTIFY);
                mService.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00004302-0000-0041-5253-534F46540000"),
                        PROPERTY_WRITE, PERMISSION_WRITE)
                {
                    @Override
                    public boolean setValue(byte[] value)
                    {
                        // receive() sees the written frame before it is stored as the
                        // characteristic's value.
                        receive(value);
                        return super.setValue(value);
                    }
                });
            }
            // Every kind gets the descriptor, including Kind.STANLEY, whose value is never pushed,
            // so getDescriptor in send() finds it for every kind.
            mDistance.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION, PERMISSION_READ | PERMISSION_WRITE));
        }

        private static BluetoothGattService service(String uuid)
        {
            return new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        }

        private BluetoothGattCharacteristic characteristic(String uuid, int properties)
        {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                    PERMISSION_READ | PERMISSION_WRITE);
            mService.addCharacteristic(characteristic);
            return characteristic;
        }

        /** Sends its name (a complete-local-name record) to the running LE scans. */
        void advertise()
        {
            byte[] name = device.getName() != null ? device.getName().getBytes() : new byte[0];
            byte[] record = new byte[name.length + 2];
            // The length byte counts the type byte plus the name. For "DISTO D2" the name is 8
            // bytes, so the record is 10 bytes with record[0] = 9. A null name gives just the two
            // bytes {1, 0x09}.
            record[0] = (byte) (name.length + 1);
            record[1] = 0x09;
            System.arraycopy(name, 0, record, 2, name.length);
            // Only LeScanCallback scans registered on the adapter shadow receive the record, each
            // with a fixed RSSI of -60.
            for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
                scan.onLeScan(device, -60, record);
            }
        }

        @Override
        public void onNewGattConnection(final BluetoothGatt gatt)
        {
            // The service is made discoverable and notification is allowed before the connection
            // is reported, so a client that discovers services and enables notification on
            // mDistance finds both.
            shadowOf(gatt).addDiscoverableService(mService);
            shadowOf(gatt).allowCharacteristicNotification(mDistance);
            // Posting makes the connected callback arrive after connectGatt has returned to the
            // client, when the test next runs the main looper.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    shadowOf(gatt).notifyConnection(device.getAddress());
                }
            });
        }

        /** The user measures: the device shows the distance and sends it as its kind does. */
        void measure(double metres)
        {
            // Kept as a float, so GLM results carry float rounding: 4.2 reaches the client as
            // 4.199999809265137.
            mDisplay = (float) metres;
            // Example: 2.5 m gives 2500 = 0x09C4, so the frame is "[10010002C409]". Only the low
            // 16 bits of the millimetres reach the frame.
            int millimetres = (int) Math.round(metres * 1000);
            // Stanley: "[10010002", then the millimetres as 4 hex digits, low byte first.
            byte[] stanley = String.format("[10010002%02X%02X]", millimetres & 0xFF, (millimetres >> 8) & 0xFF).getBytes();
            if (mKind == Kind.STANLEY) {
                // Nothing is pushed for Kind.STANLEY. The frame waits on the readable
                // characteristic until the client reads it, which is why the Stanley test advances
                // the clock after measuring.
                mDistance.setValue(stanley);
            } else if (mKind == Kind.STANLEY_TLM99) {
                send(stanley, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else if (mKind == Kind.DISTO) {
                // Four bytes: the float distance, little-endian, sent only once the client has
                // enabled indications.
                send(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(mDisplay).array(),
                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            } else if (mAutoSync) {
                sendResult();
            }
        }

        /** GLM: a sync (1) or EDC (2) request; sync control 1 turns sending on. The reply shows the display. */
        private void receive(byte[] frame)
        {
            // Any byte other than 1 at index 2 turns sending off. The reply still goes out and
            // reports whatever mDisplay held, such as a measure taken before the client connected.
            mAutoSync = frame[2] == 1;
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    sendResult();
                }
            });
        }

        private void sendResult()
        {
            // Six bytes: 1 for GLM100C or 2 for GLM50C, then 4, then the display as a
            // little-endian float.
            ByteBuffer frame = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            frame.put((byte) (mKind == Kind.GLM100C ? 1 : 2)).put((byte) 4).putFloat(mDisplay);
            send(frame.array(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }

        /** Sends to the connected clients, once they turned the sending on. */
        private void send(byte[] value, byte[] enabled)
        {
            // The descriptor's value is null until a client writes it, so nothing is sent before
            // that.
            if (!Arrays.equals(enabled, mDistance.getDescriptor(CLIENT_CONFIGURATION).getValue())) {
                return;
            }
            for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
                if (shadowOf(gatt).isConnected()) {
                    // The value is set before each callback, so a client that reads the
                    // characteristic there sees the same frame.
                    mDistance.setValue(value);
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, mDistance, value);
                }
            }
        }

        /** The device goes out of reach. */
        void powerOff()
        {
            for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
                // Disconnection is reported on every GATT the shadow holds, closed ones included.
                shadowOf(gatt).notifyDisconnection(device.getAddress());
            }
        }
    }
}
