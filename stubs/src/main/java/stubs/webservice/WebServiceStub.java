package stubs.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's web service (the real one can't be had): a small HTTP server on a free
 * loopback port. Requests are form POSTs to <url><function>; replies are the XML that the app reads:
 * <response><status>0</status><message>..</message>...</response>. Accounts and the plans that
 * clients upload are kept in memory, from what clients sent. Plans are never activated here:
 * nothing can be bought.
 */
public class WebServiceStub implements HttpHandler
{
    private static class Account
    {
        String password;
        final Map<String, String[]> plans = new LinkedHashMap<String, String[]>();
    }

    private final HttpServer mServer;
    private final Map<String, Account> mAccounts = new HashMap<String, Account>();
    private final AtomicInteger mCounter = new AtomicInteger();

    private WebServiceStub() throws IOException
    {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/ws/", this);
        mServer.start();
    }

    public static WebServiceStub start() throws IOException
    {
        return new WebServiceStub();
    }

    /** The base URL: the function name follows it. */
    public String getUrl()
    {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/ws/";
    }

    public void stop()
    {
        mServer.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        String function = exchange.getRequestURI().getPath().substring("/ws/".length());
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        String reply;
        synchronized (this) {
            reply = answer(function, params);
        }
        byte[] body = reply.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String answer(String function, Map<String, String> p)
    {
        if (function.equals("newdevice")) {
            return ok("<device>D" + System.currentTimeMillis() + "-" + mCounter.incrementAndGet() + "</device>");
        }
        if (function.equals("getarconfig") || function.equals("getsymbols") || function.equals("updateindustries")) {
            // No capture configuration, custom symbol or industry data is held for anyone.
            return ok("");
        }
        if (function.equals("signup")) {
            if (empty(p.get("email")) || empty(p.get("password"))) return error("E-mail and password are required");
            if (mAccounts.containsKey(p.get("email"))) return error("This e-mail already has an account");
            Account account = new Account();
            account.password = p.get("password");
            mAccounts.put(p.get("email"), account);
            return ok("");
        }
        Account account = mAccounts.get(p.get("email"));
        if (function.equals("signin")) {
            if (account == null || !account.password.equals(p.get("password"))) return error("Wrong e-mail or password");
            return ok(accountXml(account));
        }
        // The other functions carry the password of the device's account; the e-mail is sent by some.
        account = account != null ? account : byPassword(p.get("password"));
        if (account == null) return error("Not signed in");
        if (function.equals("getplans")) {
            return ok(accountXml(account));
        }
        if (function.equals("newplan") || function.equals("upload")) {
            String id = p.get("plan");
            String cloudId = id;
            if (function.equals("newplan")) {
                cloudId = "C" + mCounter.incrementAndGet();
            }
            String modified = empty(p.get("lastModificationDate")) ? String.valueOf(System.currentTimeMillis() / 1000) : p.get("lastModificationDate");
            account.plans.put(cloudId, new String[] { value(p.get("name")), modified, value(p.get("city")) });
            return ok(function.equals("newplan") ? "<plan id=\"" + escape(cloudId) + "\"/>" : "");
        }
        if (function.equals("removeplan")) {
            if (account.plans.remove(p.get("plan")) == null) return error("No such plan");
            return ok("");
        }
        return error("Unknown function " + function);
    }

    private Account byPassword(String password)
    {
        if (empty(password)) return null;
        for (Account account : mAccounts.values()) {
            if (account.password.equals(password)) return account;
        }
        return null;
    }

    private static String accountXml(Account account)
    {
        StringBuilder s = new StringBuilder("<account tokens=\"0\" subscription=\"\" expiration=\"\"/><plans>");
        for (Map.Entry<String, String[]> plan : account.plans.entrySet()) {
            String[] v = plan.getValue();
            s.append("<plan id=\"").append(escape(plan.getKey())).append("\" name=\"").append(escape(v[0]))
                    .append("\" modified=\"").append(escape(v[1])).append("\" activated=\"0\" rented=\"0\" city=\"")
                    .append(escape(v[2])).append("\"/>");
        }
        return s.append("</plans>").toString();
    }

    private static String ok(String content)
    {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><status>0</status><message></message>" + content + "</response>";
    }

    private static String error(String message)
    {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><status>1</status><message>" + escape(message) + "</message></response>";
    }

    private static boolean empty(String s)
    {
        return s == null || s.isEmpty();
    }

    private static String value(String s)
    {
        return s == null ? "" : s;
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException
    {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }
}
