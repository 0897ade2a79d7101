package com.evravio.magicplan.sdk.network;

import org.simpleframework.xml.core.Persister;

/**
 * A NetworkTask whose reply is XML read into an object of the given class.
 */
public class NetworkXMLTask extends NetworkTask
{
    private final Class<?> mResponseClass;

    public NetworkXMLTask(Class<?> responseClass, NetworkTaskCallbacks callbacks)
    {
        super(callbacks);
        mResponseClass = responseClass;
    }

    @Override
    protected Object parse(byte[] body) throws Exception
    {
        return new Persister().read(mResponseClass, new String(body, "UTF-8"), false);
    }
}
