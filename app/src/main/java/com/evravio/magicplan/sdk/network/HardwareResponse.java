/*
 * Maps the getarconfig reply with Simple XML into a list of entries, each with an optional config
 * file name and update date as text.
 */
package com.evravio.magicplan.sdk.network;

import com.evravio.magicplan.sdk.model.WebServiceResponse;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Reply of getarconfig: the capture configuration file for this device model and its date.
 */
@Root(name = "response", strict = false)
public class HardwareResponse extends WebServiceResponse
{
    /**
     * Entries are item elements inside a hardware element; without that element the getter returns
     * null.
     */
    @ElementList(name = "hardware", required = false)
    private List<Hardware> hardware;

    public List<Hardware> getHardware()
    {
        return hardware;
    }

    @Root(name = "item", strict = false)
    public static class Hardware
    {
        /**
         * Both attributes are optional, so either getter can return null.
         */
        @Attribute(required = false)
        private String configFile;

        @Attribute(required = false)
        private String lastUpdate;

        public String getConfigFile()
        {
            return configFile;
        }

        public String getLastUpdate()
        {
            return lastUpdate;
        }
    }
}
