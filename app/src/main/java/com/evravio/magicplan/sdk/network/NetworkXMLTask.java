/*
 * Overrides only parse, so fetching stays in NetworkTask and any exception thrown while parsing
 * reaches onError.
 */
package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.model.WebServiceResponse;

import org.simpleframework.xml.core.Persister;

/**
 * A NetworkTask whose reply is read with Simple XML into the given class; a web-service reply
 * whose status is not 0 is an error with the server's message.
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
        // Persister throws when the text does not fit the class, which also ends in onError.
        Object response = new Persister().read(mResponseClass, text);
        // Only WebServiceResponse subclasses are status-checked; other classes are returned as
        // read.
        if (response instanceof WebServiceResponse && ((WebServiceResponse) response).status != 0) {
            throw new Exception(((WebServiceResponse) response).message);
        }
        return response;
    }
}
