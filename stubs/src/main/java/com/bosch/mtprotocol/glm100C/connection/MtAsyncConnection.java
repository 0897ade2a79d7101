package com.bosch.mtprotocol.glm100C.connection;

/**
 * Stand-in for the Bosch measuring-tool protocol library: a connection to a laser meter that
 * opens and closes in the background and tells its observers when it did.
 */
public interface MtAsyncConnection
{
    boolean isOpen();

    interface MTAsyncConnectionObserver
    {
        void onConnectionStateChanged(MtAsyncConnection connection);
    }
}
