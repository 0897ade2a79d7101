/*
 * Maps the listings reply with Simple XML; strict false lets unknown elements and attributes
 * through.
 */
package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.model.WebServiceResponse;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Reply of an export target's list URL (Session.getListingRequest): the listings of an account,
 * <listings><listing id="ID" name="NAME"/>...</listings>.
 */
@Root(name = "response", strict = false)
public class GetListingResponse extends WebServiceResponse
{
    /**
     * Not required, so a reply without a listings element leaves this null, not empty.
     */
    @ElementList(required = false)
    public List<Listing> listings;

    @Root(name = "listing")
    public static class Listing
    {
        /**
         * Required: one listing without an id makes the whole parse fail.
         */
        @Attribute
        public String id;

        @Attribute(required = false)
        public String name;

        @Override
        public String toString()
        {
            // Null when the listing has no name attribute.
            return name;
        }
    }
}
