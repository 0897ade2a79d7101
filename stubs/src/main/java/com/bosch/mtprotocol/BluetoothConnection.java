package com.bosch.mtprotocol;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.bosch.mtprotocol.glm100C.connection.MtAsyncConnection;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Bosch measuring-tool protocol library's Bluetooth connection (a device library
 * that can't be had). It opens its own GATT connection to the given laser meter, turns on the
 * notifications of the service's receive characteristic and is open once the device agreed; frames
 * go out through the transmit characteristic. MtProtocolImpl sends and receives its frames here.
 */
public class BluetoothConnection implements MtAsyncConnection
{
    static final UUID SERVICE = UUID.fromString("00005301-0000-0041-5253-534F46540000");
    static final UUID RECEIVE = UUID.fromString("00004301-0000-0041-5253-534F46540000");
    static final UUID TRANSMIT = UUID.fromString("00004302-0000-0041-5253-534F46540000");
    static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Takes each value that the device sends. */
    public interface Receiver
    {
        void onReceive(byte[] frame);
    }

    private final BluetoothDevice mDevice;
    private final List<MTAsyncConnectionObserver> mObservers = new CopyOnWriteArrayList<MTAsyncConnectionObserver>();
    private BluetoothGatt mGatt;
    private boolean mOpen;
    private Receiver mReceiver;

    public BluetoothConnection(BluetoothDevice device)
    {
        mDevice = device;
    }

    public void addObserver(MTAsyncConnectionObserver observer)
    {
        mObservers.add(observer);
    }

    @Override
    public boolean isOpen()
    {
        return mOpen;
    }

    public void setReceiver(Receiver receiver)
    {
        mReceiver = receiver;
    }

    public void openConnection()
    {
        // A GATT client needs no context to connect.
        mGatt = mDevice.connectGatt(null, false, mCallback);
    }

    public void closeConnection()
    {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        setOpen(false);
    }

    /** Sends one frame; false when the connection is not open or the write could not start. */
    public boolean write(byte[] frame)
    {
        if (!mOpen) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = mGatt.getService(SERVICE).getCharacteristic(TRANSMIT);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(frame);
        return mGatt.writeCharacteristic(characteristic);
    }

    private void setOpen(boolean open)
    {
        if (open != mOpen) {
            mOpen = open;
            for (MTAsyncConnectionObserver observer : mObservers) {
                observer.onConnectionStateChanged(this);
            }
        }
    }

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback()
    {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setOpen(false);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            BluetoothGattService service = gatt.getService(SERVICE);
            BluetoothGattCharacteristic receive = service != null ? service.getCharacteristic(RECEIVE) : null;
            BluetoothGattDescriptor configuration = receive != null ? receive.getDescriptor(CLIENT_CONFIGURATION) : null;
            if (configuration == null || !gatt.setCharacteristicNotification(receive, true)) {
                closeConnection();
                return;
            }
            configuration.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(configuration);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setOpen(true);
            } else {
                closeConnection();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            if (characteristic.getUuid().equals(RECEIVE) && mReceiver != null) {
                mReceiver.onReceive(characteristic.getValue());
            }
        }
    };
}
