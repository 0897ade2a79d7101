package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.model.WebServiceResponse;

import org.simpleframework.xml.Root;

/**
 * Reply of the web-service call that Session builds with this class.
 */
@Root(name = "response", strict = false)
public class GetNewsResponse extends WebServiceResponse
{
}
