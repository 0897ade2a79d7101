/*
 * Simple XML maps the response element onto these fields; unknown elements are ignored, and a
 * missing status stays 0.
 */
package com.evravio.magicplan.sdk.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The reply of a web-service call: status 0 is success, otherwise message says why.
 */
@Root(name = "response", strict = false)
public class WebServiceResponse
{
    @Element(required = false)
    public int status;

    @Element(required = false)
    public String message;

    public int getStatus()
    {
        return status;
    }
}
