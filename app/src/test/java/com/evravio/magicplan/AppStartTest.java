/*
 * Runs under Robolectric, where the application has already gone through onCreate before each
 * test. The first test checks what that start stored and that saved preferences survive a reset
 * followed by a second onCreate. The second points the web-service base URL at a local HTTP server
 * and checks the form fields a request carries.
 */
package com.evravio.magicplan;

import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app start: what MPApplicationStanley.onCreate leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void startStoresVersionLoadsPreferencesAndWritesKnownDevices() throws Exception
    {
        MPApplication app = (MPApplication) RuntimeEnvironment.getApplication();

        // The stored version must equal the one MPApplication reports, so the start records the
        // running version.
        assertEquals(MPApplication.getVersionCode(), Preferences.getInt(app, Preferences.CURRENT_VERSION));
        assertEquals("1.0", MPApplication.getVersionName());
        File knownDevices = new File(Storage.getStorage(app), "known_devices.txt");
        assertTrue(knownDevices.length() > 0);

        // A setting saved before a restart is read back by the next start.
        Preferences.setEmail("ann@example.com");
        Preferences.setMapType(Preferences.MAP_SATELLITE);
        Preferences.save();
        // reset() clears only the in-memory values, as the empty email shows; onCreate must then
        // load them back from the file that save() wrote.
        Preferences.reset();
        assertEquals("", Preferences.getEmail());
        app.onCreate();
        assertEquals("ann@example.com", Preferences.getEmail());
        assertEquals(Preferences.MAP_SATELLITE, Preferences.getMapType());
        assertTrue(new File(Storage.getStorage(app), "preferences.xml").exists());
    }

    @Test
    public void requestsCarryTheGenericParameters() throws Exception
    {
        final StringBuilder body = new StringBuilder();
        // Port 0 lets the system pick a free port, read back from getAddress(); a backlog of 0
        // takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException
            {
                // Records the path and the request body joined by '?', like a query string; every
                // request gets a status 0 reply.
                body.append(exchange.getRequestURI().getPath()).append('?').append(read(exchange.getRequestBody()));
                byte[] reply = "<response><status>0</status></response>".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        server.start();
        try {
            // The base URL ends in /ws/, so the request path is /ws/ followed by the request's
            // name, here getnews.
            BaseWebServiceRequest.sServiceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/";
            Session.getGetNewsRequest().getRawWebServiceResponse();
        } finally {
            // Stopping in finally frees the port even when the request throws.
            server.stop(0);
        }
        String sent = body.toString();
        assertTrue(sent, sent.startsWith("/ws/getnews?"));
        // Version, os and mode are checked with values; the other fields only by key, since the
        // test doesn't fix their values.
        for (String pair : new String[] { "version=1.0", "os=Android", "mode=stanley", "language=", "country=", "model=", "locale=", "ip=" }) {
            assertTrue(pair + " in " + sent, sent.contains(pair));
        }
    }

    private static String read(InputStream in) throws java.io.IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read() returns -1 at the end of the body, which ends the loop.
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
