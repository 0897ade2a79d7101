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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.paypal.PaypalPage;
import stubs.store.Store;

/**
 * Stand-in for the app's web service (the real one can't be had): a small HTTP server on a free
 * loopback port. Requests are form POSTs (or GETs with a query) to <url><function>; replies are
 * the XML that the app reads: <response><status>0</status><message>..</message>...</response>.
 * Accounts, the plans that clients upload, their industries, their export profiles and the mails
 * they ask for are kept in memory, from what clients sent. Tokens and subscriptions come from a
 * test's own grant or from a paid product: a store purchase that the store stand-in says is owned
 * (iab), or a PayPal payment that the PayPal stand-in verifies (its notification). A token or a
 * paid product activates the plan it is spent on. The products on sale are sent with the account. No mail leaves
 * the machine: mails are kept in a list, the e-mail exports among them. The export targets and the
 * account's references at each come from a test's own putExportTarget and linkAccount; a plan sent
 * to a target keeps its listing there. Each request is kept as it was sent (getRequests). A function is one more branch of answer(), reading the
 * account of the request and replying with ok(...) or error(...).
 */
public class WebServiceStub implements HttpHandler
{
    private static class Account
    {
        String password;
        int tokens;
        String subscription = "", expiration = "";
        final Set<String> activated = new TreeSet<String>();
        final Map<String, String> industries = new TreeMap<String, String>();
        final Map<String, CloudPlan> plans = new LinkedHashMap<String, CloudPlan>();
        /** Export profiles by id: each value that saveprofile was sent. */
        final Map<String, Map<String, String>> profiles = new LinkedHashMap<String, Map<String, String>>();
        /** The workgroup (customer) that the account is the admin of, whose symbols it publishes. */
        String workgroup = "";
        /** The account's references at each export target. */
        final Map<String, List<String>> refs = new TreeMap<String, List<String>>();
    }

    private static class CloudPlan
    {
        String name, city;
        long modified;
        /** The listing of the plan at each export target that it was sent to. */
        final Map<String, String> listings = new TreeMap<String, String>();
    }

    private final HttpServer mServer;
    private final Map<String, Account> mAccounts = new HashMap<String, Account>();
    /** The e-mail of the account that signed in last on each device (the app signs in a new account at once). */
    private final Map<String, String> mDevices = new HashMap<String, String>();
    private final Map<String, String[]> mHardware = new HashMap<String, String[]>();
    private final List<String> mMails = new ArrayList<String>();
    private final AtomicInteger mCounter = new AtomicInteger();
    private final Map<String, String[]> mProducts = new LinkedHashMap<String, String[]>();
    private final Map<String, Map<String, String>> mTargets = new LinkedHashMap<String, Map<String, String>>();
    private final Map<String, List<Map<String, String>>> mRequests = new HashMap<String, List<Map<String, String>>>();
    private Store mStore;
    private PaypalPage mPaypal;

    private WebServiceStub() throws IOException
    {
        putProduct("export1", "4.99", "USD");
        putProduct("export10", "29.99", "USD");
        putProduct("unlimited", "9.99", "USD");
        putProduct("year_unlimited", "79.99", "USD");
        putProduct("business_unlimited", "29.99", "USD");
        putProduct("business_year_unlimited", "249.99", "USD");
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

    /** A test's own call: what the account has bought (nothing, unless a test grants it). */
    public synchronized void grant(String email, int tokens, String subscription, String expiration)
    {
        Account account = mAccounts.get(email);
        account.tokens = tokens;
        account.subscription = subscription;
        account.expiration = expiration;
    }

    /** A product on sale at a price; a null price takes it off sale. */
    public synchronized void putProduct(String key, String price, String currency)
    {
        if (price == null) mProducts.remove(key);
        else mProducts.put(key, new String[] { price, currency });
    }

    /** The billing services that purchases are checked with. */
    public synchronized void setBilling(Store store, PaypalPage paypal)
    {
        mStore = store;
        mPaypal = paypal;
    }

    /** The capture configuration that getarconfig names for a device model: its file in the hardware bucket and its date. */
    public synchronized void putHardware(String model, String configFile, String lastUpdate)
    {
        mHardware.put(model, new String[] { configFile, lastUpdate });
    }

    /** A test's own call: an export target, as its attributes (ExportTargetSite.config). */
    public synchronized void putExportTarget(Map<String, String> config)
    {
        mTargets.put(config.get("id"), config);
    }

    /** A test's own call: the account holds the reference ref at the export target. */
    public synchronized void linkAccount(String email, String target, String ref)
    {
        Account account = mAccounts.get(email);
        if (!account.refs.containsKey(target)) account.refs.put(target, new ArrayList<String>());
        account.refs.get(target).add(ref);
    }

    /** The requests of a function so far, as they were sent. */
    public synchronized List<Map<String, String>> getRequests(String function)
    {
        return mRequests.containsKey(function) ? new ArrayList<Map<String, String>>(mRequests.get(function)) : new ArrayList<Map<String, String>>();
    }

    /** The mails asked for so far, each "to: subject". */
    public synchronized List<String> getMails()
    {
        return new ArrayList<String>(mMails);
    }

    /** The industries that the account sent, each "ID=VALUE". */
    public synchronized String getIndustries(String email)
    {
        return mAccounts.get(email).industries.toString();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        String function = exchange.getRequestURI().getPath().substring("/ws/".length());
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(readAll(exchange.getRequestBody())));
        String reply;
        synchronized (this) {
            if (!mRequests.containsKey(function)) mRequests.put(function, new ArrayList<Map<String, String>>());
            mRequests.get(function).add(params);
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
        if (function.equals("getarconfig")) {
            String[] config = mHardware.get(p.get("model"));
            return ok(config == null ? "<hardware/>" : "<hardware><item configFile=\"" + escape(config[0])
                    + "\" lastUpdate=\"" + escape(config[1]) + "\"/></hardware>");
        }
        if (function.equals("getsymbols")) {
            // No custom symbol is held for anyone.
            return ok("");
        }
        if (function.equals("sendsensomail")) {
            if (empty(p.get("email"))) return error("An e-mail address is required");
            mMails.add(p.get("email") + ": " + value(p.get("title")));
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
        if (function.equals("paypal")) {
            // PayPal's notification of a payment: custom is "<e-mail> <plan id>".
            String[] custom = value(p.get("custom")).split(" ", 2);
            if (mPaypal == null || !mPaypal.verify(p) || !mAccounts.containsKey(custom[0])) return error("The payment can't be verified");
            return credit(mAccounts.get(custom[0]), p.get("item_number"), custom.length > 1 ? custom[1] : null);
        }
        if (function.equals("floorplans.php")) {
            // The page that PayPal sends the buyer back to.
            return ok("");
        }
        if (function.equals("password")) {
            if (!mAccounts.containsKey(p.get("email"))) return error("No account for this e-mail");
            mMails.add(p.get("email") + ": password reset");
            return ok("");
        }
        Account account = mAccounts.get(p.get("email"));
        if (function.equals("signin")) {
            if (account == null || !account.password.equals(p.get("password"))) return error("Wrong e-mail or password");
            // The device is now this account's; a device that has no id yet gets one.
            String device = empty(p.get("device")) ? "D" + mCounter.incrementAndGet() : p.get("device");
            mDevices.put(device, p.get("email"));
            return ok(accountXml(account, null) + "<device>" + escape(device) + "</device>");
        }
        // The other functions carry the device, which is its account's, and that account's password; some send the e-mail too.
        if (account == null) {
            account = mAccounts.get(mDevices.get(value(p.get("device"))));
            if (account != null && !account.password.equals(p.get("password"))) account = null;
        }
        if (account == null) return error("Not signed in");
        if (function.equals("getplans")) {
            // With "plan": the account and that plan only ("none" asks for the account alone).
            return ok(accountXml(account, p.get("plan")));
        }
        if (function.equals("changepassword")) {
            if (empty(p.get("newpassword"))) return error("The new password is empty");
            account.password = p.get("newpassword");
            return ok("");
        }
        if (function.equals("updateindustries")) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith("industry_")) account.industries.put(e.getKey().substring(9), e.getValue());
            }
            return ok("");
        }
        if (function.equals("getprofiles")) {
            // "create": the account gets a profile when it has none.
            if (account.profiles.isEmpty() && "1".equals(p.get("create"))) {
                Map<String, String> profile = new TreeMap<String, String>();
                profile.put("id", "P" + mCounter.incrementAndGet());
                profile.put("email", p.get("email"));
                account.profiles.put(profile.get("id"), profile);
            }
            StringBuilder s = new StringBuilder("<profiles>");
            for (Map<String, String> profile : account.profiles.values()) {
                s.append("<profile");
                for (Map.Entry<String, String> e : profile.entrySet()) {
                    s.append(' ').append(e.getKey()).append("=\"").append(escape(e.getValue())).append('"');
                }
                s.append("/>");
            }
            return ok(s.append("</profiles>").toString());
        }
        if (function.equals("saveprofile")) {
            Map<String, String> profile = account.profiles.get(p.get("id"));
            if (profile == null) return error("No such profile");
            profile.putAll(p);
            return ok("");
        }
        if (function.equals("newworkgroup")) {
            account.workgroup = "W" + mCounter.incrementAndGet();
            return ok(accountXml(account, "none"));
        }
        if (function.equals("publishsymbols")) {
            if (account.workgroup.isEmpty() || !account.workgroup.equals(p.get("customer"))) return error("Only the workgroup's admin publishes its symbols");
            return ok("");
        }
        if (function.equals("getexportconfigs")) {
            StringBuilder s = new StringBuilder("<exportconfigs>");
            for (Map<String, String> target : mTargets.values()) {
                s.append("<exportconfig");
                for (Map.Entry<String, String> e : target.entrySet()) {
                    s.append(' ').append(e.getKey()).append("=\"").append(escape(e.getValue())).append('"');
                }
                s.append("/>");
            }
            s.append("</exportconfigs><user>");
            for (Map.Entry<String, List<String>> refs : account.refs.entrySet()) {
                for (String ref : refs.getValue()) {
                    s.append("<ref customer=\"").append(escape(refs.getKey())).append("\" id=\"").append(escape(ref)).append("\"/>");
                }
            }
            return ok(s.append("</user>").toString());
        }
        if (function.equals("export")) {
            // The export is made with the profile it names; by e-mail, it goes to the profile's e-mail.
            Map<String, String> profile = account.profiles.get(p.get("profile"));
            if (profile == null) return error("No such profile");
            if ("1".equals(p.get("send"))) mMails.add(profile.get("email") + ": " + value(p.get("name")));
            return ok("");
        }
        if (function.equals("sendto")) {
            Map<String, String> target = mTargets.get(p.get("customer"));
            CloudPlan plan = account.plans.get(p.get("plan"));
            if (target == null) return error("No such export target");
            if (plan == null) return error("No such plan");
            if ("requiresEvravio".equalsIgnoreCase(target.get("policy")) && !account.activated.contains(p.get("plan"))) return error("The plan is not activated");
            List<String> refs = account.refs.get(p.get("customer"));
            if (p.get("ref") != null && (refs == null || !refs.contains(p.get("ref")))) return error("No such account at " + target.get("name"));
            if (p.get("listing") != null) plan.listings.put(p.get("customer"), p.get("listing"));
            return ok("");
        }
        if (function.equals("newplan") || function.equals("upload")) {
            String id = function.equals("newplan") ? "C" + mCounter.incrementAndGet() : p.get("plan");
            if (empty(id)) return error("No plan");
            CloudPlan plan = account.plans.get(id);
            if (plan == null) {
                plan = new CloudPlan();
                account.plans.put(id, plan);
            }
            plan.name = value(p.get("name"));
            plan.city = value(p.get("city"));
            // lastModificationDate comes as a decimal number of seconds, maybe in exponent form.
            plan.modified = empty(p.get("lastModificationDate")) ? System.currentTimeMillis() / 1000 : (long) Double.parseDouble(p.get("lastModificationDate"));
            return ok(function.equals("newplan") ? "<plan id=\"" + escape(id) + "\"/>" : accountXml(account, id));
        }
        if (function.equals("consumetoken")) {
            if (empty(p.get("plan"))) return error("No plan");
            if (!account.activated.contains(p.get("plan"))) {
                if (account.tokens <= 0) return error("No token left");
                account.tokens--;
                account.activated.add(p.get("plan"));
            }
            return ok(accountXml(account, "none"));
        }
        if (function.equals("iab")) {
            // A store purchase: its SKU ends with the product's key.
            String sku = value(p.get("sku"));
            if (mStore == null || !mStore.owns(sku, p.get("token"))) return error("The purchase can't be verified");
            return credit(account, sku.substring(sku.lastIndexOf('.') + 1), p.get("plan"));
        }
        if (function.equals("removeplan")) {
            if (account.plans.remove(p.get("plan")) == null) return error("No such plan");
            return ok("<plan id=\"" + escape(p.get("plan")) + "\"/>");
        }
        return error("Unknown function " + function);
    }

    /** What a paid product gives: the plan it is bought for, and nine tokens more or the subscription's time. */
    private String credit(Account account, String product, String plan)
    {
        if (!mProducts.containsKey(product)) return error("No such product");
        if (product.equals("export10")) account.tokens += 9;
        if (product.endsWith("unlimited")) {
            account.subscription = "on-demand";
            account.expiration = (product.contains("year") ? LocalDate.now().plusYears(1) : LocalDate.now().plusMonths(1)).toString();
        }
        if (!empty(plan)) account.activated.add(plan);
        return ok(accountXml(account, "none"));
    }

    /** The account's state, the products on sale and its plans; with only, that plan alone (none when it isn't held). */
    private String accountXml(Account account, String only)
    {
        StringBuilder s = new StringBuilder("<account tokens=\"" + account.tokens + "\" subscription=\"" + escape(account.subscription)
                + "\" expiration=\"" + escape(account.expiration) + "\" activated=\"" + escape(String.join(",", account.activated))
                + "\" customeradmin=\"" + escape(account.workgroup) + "\"/><products>");
        for (Map.Entry<String, String[]> product : mProducts.entrySet()) {
            s.append("<product key=\"").append(escape(product.getKey())).append("\" price=\"").append(escape(product.getValue()[0]))
                    .append("\" currency=\"").append(escape(product.getValue()[1])).append("\"/>");
        }
        s.append("</products><plans>");
        for (Map.Entry<String, CloudPlan> plan : account.plans.entrySet()) {
            if (only != null && !only.equals(plan.getKey())) continue;
            CloudPlan v = plan.getValue();
            s.append("<plan id=\"").append(escape(plan.getKey())).append("\" name=\"").append(escape(v.name))
                    .append("\" modified=\"").append(v.modified).append("\" activated=\"").append(account.activated.contains(plan.getKey()) ? 1 : 0)
                    .append("\" rented=\"0\" city=\"")
                    .append(escape(v.city)).append("\" listings=\"");
            for (Map.Entry<String, String> listing : v.listings.entrySet()) {
                s.append(escape(listing.getKey() + "=" + listing.getValue())).append(',');
            }
            s.append("\"/>");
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

    public static String readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    public static Map<String, String> parseForm(String body) throws IOException
    {
        Map<String, String> params = new HashMap<String, String>();
        if (body == null) return params;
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
