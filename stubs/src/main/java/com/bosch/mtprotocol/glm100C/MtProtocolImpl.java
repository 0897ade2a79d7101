package com.bosch.mtprotocol.glm100C;

import android.os.Handler;
import android.os.Looper;

import com.bosch.mtprotocol.BluetoothConnection;
import com.bosch.mtprotocol.MtMessage;
import com.bosch.mtprotocol.MtProtocol;
import com.bosch.mtprotocol.glm100C.event.MtProtocolFatalErrorEvent;
import com.bosch.mtprotocol.glm100C.event.MtProtocolReceiveMessageEvent;
import com.bosch.mtprotocol.glm100C.message.edc.EDCInputMessage;
import com.bosch.mtprotocol.glm100C.message.edc.EDCOutputMessage;
import com.bosch.mtprotocol.glm100C.message.sync.SyncInputMessage;
import com.bosch.mtprotocol.glm100C.message.sync.SyncOutputMessage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Bosch measuring-tool protocol library's GLM 100 C / 50 C protocol (a device
 * library that can't be had). It turns messages into frames on the connection it is given and
 * frames from the device into events for its observers. The frames are this stand-in's own, one
 * GATT value each:
 * <pre>
 *   byte 0: the message, SYNC (1) or EDC (2); byte 1: the length of the payload that follows.
 *   to the device:   SYNC: sync control;  EDC: sync control, device mode (one byte each)
 *   from the device: SYNC and EDC: the result in metres, a little-endian float
 * </pre>
 * A frame that can't be read, a frame that can't be sent, or no frame within the timeout (in ms)
 * after a message was sent is a fatal error.
 */
public class MtProtocolImpl implements MtProtocol
{
    static final int SYNC = 1;
    static final int EDC = 2;

    private final List<MTProtocolEventObserver> mObservers = new CopyOnWriteArrayList<MTProtocolEventObserver>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothConnection mConnection;
    private int mTimeout;

    private final Runnable mTimeoutCheck = new Runnable()
    {
        @Override
        public void run()
        {
            post(new MtProtocolFatalErrorEvent());
        }
    };

    public void addObserver(MTProtocolEventObserver observer)
    {
        mObservers.add(observer);
    }

    public void setTimeout(int timeout)
    {
        mTimeout = timeout;
    }

    public void initialize(BluetoothConnection connection)
    {
        mConnection = connection;
        mConnection.setReceiver(new BluetoothConnection.Receiver()
        {
            @Override
            public void onReceive(byte[] frame)
            {
                mHandler.removeCallbacks(mTimeoutCheck);
                MtMessage message = decode(frame);
                post(message != null ? new MtProtocolReceiveMessageEvent(message) : new MtProtocolFatalErrorEvent());
            }
        });
    }

    public void sendMessage(MtMessage message)
    {
        byte[] frame;
        if (message instanceof SyncOutputMessage) {
            frame = new byte[] { SYNC, 1, (byte) ((SyncOutputMessage) message).getSyncControl() };
        } else {
            EDCOutputMessage edc = (EDCOutputMessage) message;
            frame = new byte[] { EDC, 2, (byte) edc.getSyncControl(), (byte) edc.getDevMode() };
        }
        if (mConnection == null || !mConnection.write(frame)) {
            post(new MtProtocolFatalErrorEvent());
        } else if (mTimeout > 0) {
            mHandler.removeCallbacks(mTimeoutCheck);
            mHandler.postDelayed(mTimeoutCheck, mTimeout);
        }
    }

    /** Forgets the reply that was awaited. */
    public void reset()
    {
        mHandler.removeCallbacks(mTimeoutCheck);
    }

    public void destroy()
    {
        reset();
        if (mConnection != null) {
            mConnection.setReceiver(null);
            mConnection = null;
        }
        mObservers.clear();
    }

    private static MtMessage decode(byte[] frame)
    {
        if (frame == null || frame.length != 6 || frame[1] != 4) {
            return null;
        }
        float result = ByteBuffer.wrap(frame, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        return frame[0] == SYNC ? new SyncInputMessage(result) : frame[0] == EDC ? new EDCInputMessage(result) : null;
    }

    private void post(MTProtocolEvent event)
    {
        for (MTProtocolEventObserver observer : mObservers) {
            observer.onEvent(event);
        }
    }
}
