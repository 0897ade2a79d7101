package stubs.paypal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.webservice.WebServiceStub;

/**
 * Stand-in for the PayPal payment page (PayPal can't be had): a small HTTP server on a free
 * loopback port. A form POST of a payment (item_number, item_name, amount, currency_code, custom,
 * return, notify_url) to getUrl() answers a page that shows the payment and leads nowhere: nobody
 * can pay here, so the buyer never reaches the return URL. Only a test's own call, pay(), pays the
 * last payment asked for: as PayPal does, it then notifies the seller's notify_url (the fields it
 * was given with txn_id and payment_status) and gives the return URL that the buyer's browser is
 * sent to. The seller checks a notification with verify().
 */
public class PaypalPage implements HttpHandler
{
    private final HttpServer mServer;
    private final List<Map<String, String>> mPayments = new ArrayList<Map<String, String>>();
    private final Map<String, Map<String, String>> mPaid = new HashMap<String, Map<String, String>>();

    private PaypalPage() throws IOException
    {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/cgi-bin/webscr", this);
        mServer.start();
    }

    public static PaypalPage start() throws IOException
    {
        return new PaypalPage();
    }

    public String getUrl()
    {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/cgi-bin/webscr";
    }

    public void stop()
    {
        mServer.stop(0);
    }

    /** The payments asked for so far, as they were posted. */
    public synchronized List<Map<String, String>> getPayments()
    {
        return new ArrayList<Map<String, String>>(mPayments);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> payment = WebServiceStub.parseForm(WebServiceStub.readAll(exchange.getRequestBody()));
        synchronized (this) {
            mPayments.add(payment);
        }
        String page = "<html><body><h1>PayPal</h1><p>" + escape(payment.get("item_name")) + ": " + escape(payment.get("amount"))
                + " " + escape(payment.get("currency_code")) + "</p><p>Log in to PayPal to pay.</p></body></html>";
        byte[] body = page.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * A test's own call: the last payment asked for is paid. The seller is notified; the return
     * URL that the buyer is sent to is returned.
     */
    public String pay() throws IOException
    {
        Map<String, String> notification;
        synchronized (this) {
            notification = new HashMap<String, String>(mPayments.get(mPayments.size() - 1));
            // Transaction ids here simply count up as TX1, TX2 and so on, unlike the ids PayPal
            // issues.
            notification.put("txn_id", "TX" + (mPaid.size() + 1));
            notification.put("payment_status", "Completed");
            mPaid.put(notification.get("txn_id"), notification);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : notification.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        // The notification is posted once, and a failure throws out of pay(), whereas PayPal
        // resends a notification that the seller did not accept.
        HttpURLConnection connection = (HttpURLConnection) new URL(notification.get("notify_url")).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        connection.getInputStream().close();
        return notification.get("return") + "?tx=" + notification.get("txn_id");
    }

    /** Whether a notification tells of a payment made here, as it was made. */
    public synchronized boolean verify(Map<String, String> notification)
    {
        // PayPal checks a notification when the seller posts it back, and answers VERIFIED or
        // INVALID; here the check is a method call that compares every field.
        return notification.equals(mPaid.get(notification.get("txn_id")));
    }

    private static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
    }
}
