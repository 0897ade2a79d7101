package stubs.target;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.webservice.WebServiceStub;

/**
 * Stand-in for the web site of an export target, a partner that receives plans (none can be had):
 * a small HTTP server on a free loopback port. It serves the target's logo (logo.png, a plain
 * square), the listings of one of its accounts (a form POST of key and ref to "listings" answers
 * <response><status>0</status><message/><listings><listing id="ID" name="NAME"/>...</listings></response>,
 * status 1 for a wrong key) and the confirmation page that the app's browser posts its form to
 * ("confirm"; each form is kept as posted). Listings come only from a test's own putListing.
 * config() gives the target as the web service offers it (WebServiceStub.putExportTarget).
 */
public class ExportTargetSite implements HttpHandler
{
    private final HttpServer mServer;
    private final String mKey;
    private final Map<String, Map<String, String>> mListings = new HashMap<String, Map<String, String>>();
    private final List<Map<String, String>> mConfirmations = new ArrayList<Map<String, String>>();

    private ExportTargetSite(String key) throws IOException
    {
        mKey = key;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/target/", this);
        mServer.start();
    }

    /** The site of a target whose requests carry key. */
    public static ExportTargetSite start(String key) throws IOException
    {
        return new ExportTargetSite(key);
    }

    public String getUrl()
    {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/target/";
    }

    public void stop()
    {
        mServer.stop(0);
    }

    /** The target as the web service describes it: its id, name, policy, logo, key and pages. */
    public Map<String, String> config(String id, String name, String policy)
    {
        Map<String, String> config = new LinkedHashMap<String, String>();
        config.put("id", id);
        config.put("name", name);
        config.put("description", "Your plans on " + name);
        config.put("logo", getUrl() + "logo.png");
        config.put("policy", policy);
        config.put("listurl", getUrl() + "listings");
        config.put("key", mKey);
        config.put("confirmationurl", getUrl() + "confirm");
        return config;
    }

    /** A test's own call: the account ref holds the listing id, shown as name. */
    public synchronized void putListing(String ref, String id, String name)
    {
        if (!mListings.containsKey(ref)) mListings.put(ref, new LinkedHashMap<String, String>());
        mListings.get(ref).put(id, name);
    }

    /** The confirmation forms posted so far. */
    public synchronized List<Map<String, String>> getConfirmations()
    {
        return new ArrayList<Map<String, String>>(mConfirmations);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        String page = exchange.getRequestURI().getPath().substring("/target/".length());
        Map<String, String> form = WebServiceStub.parseForm(WebServiceStub.readAll(exchange.getRequestBody()));
        String type = "text/html; charset=UTF-8";
        byte[] body;
        if (page.equals("logo.png")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            body = png.toByteArray();
            type = "image/png";
        } else if (page.equals("listings")) {
            body = listings(form).getBytes("UTF-8");
            type = "text/xml; charset=UTF-8";
        } else {
            synchronized (this) {
                mConfirmations.add(form);
            }
            body = ("<html><body><p>Plan " + escape(form.get("plan")) + " received.</p></body></html>").getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized String listings(Map<String, String> form)
    {
        if (!mKey.equals(form.get("key"))) {
            return "<response><status>1</status><message>Unknown partner key</message></response>";
        }
        StringBuilder s = new StringBuilder("<response><status>0</status><message></message><listings>");
        Map<String, String> listings = mListings.get(form.get("ref"));
        if (listings != null) {
            for (Map.Entry<String, String> listing : listings.entrySet()) {
                s.append("<listing id=\"").append(escape(listing.getKey())).append("\" name=\"").append(escape(listing.getValue())).append("\"/>");
            }
        }
        return s.append("</listings></response>").toString();
    }

    private static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
