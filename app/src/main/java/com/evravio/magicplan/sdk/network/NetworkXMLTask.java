package com.evravio.magicplan.sdk.network;

import org.simpleframework.xml.core.Persister;

/**
 * A NetworkTask whose reply is read with Simple XML into the given class.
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
    protected Object parse(String text) throws Exception
    {
        return new Persister().read(mResponseClass, text, false);
    }
}
