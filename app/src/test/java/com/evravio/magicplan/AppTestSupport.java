/*
 * Shared static setup and helpers for Robolectric tests of the app. startServer wires the web
 * service, the local S3 store and the billing services to fresh instances and swaps the AsyncTask
 * executor for one that counts running tasks. settle() waits on that count and the main looper,
 * and every click and screen helper calls it before returning. The plan helpers write and read
 * plan.txt in the app's plans directory; the view helpers search view trees depth first.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evravio.magicplan.billing.PurchaseWebviewFragment;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.s3.S3;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.paypal.PaypalPage;
import stubs.store.Store;
import stubs.webservice.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the web-service stand-in, waiting for the screens, plan files, clicks.
 */
final class AppTestSupport
{
    private AppTestSupport()
    {
    }

    /**
     * Call at the start of each test: each call starts a new web service and billing pair, but the
     * S3 store and thread pool are reused.
     */
    static WebServiceStub startServer() throws Exception
    {
        WebServiceStub server = WebServiceStub.start();
        BaseWebServiceRequest.sServiceUrl = server.getUrl();
        startStore();
        startBilling(server);
        // Background tasks are counted, so that settle() can wait for them.
        ShadowPausedAsyncTask.overrideExecutor(new Executor()
        {
            @Override
            public void execute(final Runnable task)
            {
                // The count rises before the task is queued, so settle() never sees 0 between
                // submission and start.
                sBackgroundTasks.incrementAndGet();
                sPool.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            task.run();
                        } finally {
                            // Decrementing in finally keeps the count right when a task throws;
                            // otherwise settle() would wait out its full 20 s.
                            sBackgroundTasks.decrementAndGet();
                        }
                    }
                });
            }
        });
        return server;
    }

    /** The store's billing service (bound for its intent, as the store app serves it) and the PayPal page of each test. */
    static Store sAppStore;
    static PaypalPage sPaypal;

    private static void startBilling(WebServiceStub server) throws Exception
    {
        // The previous test's page is stopped before a new one starts, and the store is created
        // anew so no listing or pending payment carries over.
        if (sPaypal != null) sPaypal.stop();
        sPaypal = PaypalPage.start();
        sAppStore = new Store();
        // From here a bind for an intent with the store's action and package connects to sAppStore
        // inside the test process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Store.ACTION).setPackage(Store.PACKAGE), new ComponentName(Store.PACKAGE, Store.class.getName()), sAppStore);
        server.setBilling(sAppStore, sPaypal);
        PurchaseWebviewFragment.sPaypalUrl = sPaypal.getUrl();
    }

    /** The buckets that the app reads and writes. */
    static final String[] BUCKETS = { "plans.example", "hardware.devices.example", "uploads.example", S3.AWS_PROFILE_BUCKET };

    /**
     * Kept in static fields across tests in the same process; sBlobStore is the in-memory storage
     * behind sStore.
     */
    private static S3Proxy sStore;
    private static BlobStore sBlobStore;

    /**
     * The local S3 store: s3proxy over an in-memory blob store on a free loopback port, started
     * once; its buckets are created empty for each test. The app's S3 client is pointed at it and
     * the native key1()/key2() read its credentials from the system properties.
     */
    static void startStore() throws Exception
    {
        if (sStore == null) {
            // transient is jclouds' in-memory provider, so stored objects last only as long as the
            // process.
            sBlobStore = ContextBuilder.newBuilder("transient").build(BlobStoreContext.class).getBlobStore();
            sStore = S3Proxy.builder().blobStore(sBlobStore).endpoint(URI.create("http://127.0.0.1:0"))
                    .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, "local-store", "local-store-secret").build();
            sStore.start();
            // Polls every 10 ms, with no time limit, until the state reads STARTED, so nothing
            // connects before the server is up.
            while (!"STARTED".equals(sStore.getState())) {
                Thread.sleep(10);
            }
        }
        for (String bucket : BUCKETS) {
            // Creating an existing container does nothing and clearing it then drops blobs from an
            // earlier test, so each test starts with the four buckets present and empty.
            sBlobStore.createContainerInLocation(null, bucket);
            sBlobStore.clearContainer(bucket);
        }
        System.setProperty("magicplan.s3.accessKey", "local-store");
        System.setProperty("magicplan.s3.secretKey", "local-store-secret");
        // The endpoint uses the port actually bound; S3.client is cleared with it so the app no
        // longer holds a client made before this endpoint was set.
        S3.sEndpoint = "http://127.0.0.1:" + sStore.getPort();
        S3.client = null;
    }

    /**
     * Background tasks queued and not yet finished, read by settle().
     */
    private static final AtomicInteger sBackgroundTasks = new AtomicInteger();
    /**
     * A cached pool gives each task a new or reused thread, so tasks never wait behind one
     * another.
     */
    private static final ExecutorService sPool = Executors.newCachedThreadPool();

    /**
     * Runs the main looper until it and the background tasks (web requests, help unpacking) are
     * done, for at most 20 s.
     */
    static void settle() throws InterruptedException
    {
        long end = System.currentTimeMillis() + 20000;
        // Each pass idles the main looper, then counts as quiet only when no background task runs
        // and the looper is idle; any busy pass resets the count. Five quiet passes in a row,
        // about 50 ms with the 10 ms sleeps, end the wait; at the deadline it returns without
        // failing.
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = sBackgroundTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** The test account, signed up and signed in. */
    static void signIn() throws Exception
    {
        // Sign-up's result is ignored; only the sign-in must answer status 0.
        Session.getSignUpRequest("ann@example.com", "secret", "").getWebServiceResponse();
        assertEquals(0, Session.getSigninRequest("ann@example.com", "secret").getWebServiceResponse().status);
    }

    /** My Plans, as the program starts on it. */
    static MyPlansActivity startMyPlans() throws InterruptedException
    {
        // setup() takes the activity through create, start and resume; settle() then lets its
        // background loading finish.
        MyPlansActivity myPlans = Robolectric.buildActivity(MyPlansActivity.class).setup().get();
        settle();
        return myPlans;
    }

    /** The plan screen that My Plans opens for the plan id, as the user taps it. */
    static ActivityController<PlanDescriptionActivity> openFromMyPlans(MyPlansActivity myPlans, String id) throws InterruptedException
    {
        GridView grid = (GridView) myPlans.findViewById(R.id.grid_view);
        // Finds the id's index in PlanManager's list; the grid position tapped is that index plus
        // one.
        int position = 0;
        while (!PlanManager.getPlanAt(position).equals(id)) position++;
        // The item is tapped twice with settle() after each; the loop below then takes started
        // activities until it meets the plan screen, skipping others started on the way.
        grid.performItemClick(null, position + 1, position + 1);
        settle();
        grid.performItemClick(null, position + 1, position + 1);
        settle();
        Intent opened;
        do {
            opened = shadowOf(myPlans).getNextStartedActivity();
        } while (!opened.getComponent().getClassName().equals(PlanDescriptionActivity.class.getName()));
        ActivityController<PlanDescriptionActivity> screen = Robolectric.buildActivity(PlanDescriptionActivity.class, opened).setup();
        settle();
        return screen;
    }

    /** Writes <plans>/<id>/plan.txt; records are lines whose fields are separated by '|'. */
    static void writePlan(String id, String... records) throws Exception
    {
        File folder = new File(Storage.getPlansDirectory(RuntimeEnvironment.getApplication()), id);
        folder.mkdirs();
        StringBuilder text = new StringBuilder();
        for (String record : records) {
            // Each '|' becomes a tab and each record a line, so "name|Alpha house" is written as
            // name, a tab, Alpha house and a newline.
            text.append(record.replace('|', '\t')).append('\n');
        }
        // An existing plan.txt is overwritten; mkdirs above makes the folder when it is new.
        FileOutputStream out = new FileOutputStream(new File(folder, "plan.txt"));
        out.write(text.toString().getBytes("UTF-8"));
        out.close();
    }

    /** Reads <plans>/<id>/plan.txt. */
    static String planText(String id) throws Exception
    {
        return new String(java.nio.file.Files.readAllBytes(new File(new File(Storage.getPlansDirectory(RuntimeEnvironment.getApplication()), id), "plan.txt").toPath()), "UTF-8");
    }

    /**
     * Returns the first shown TextView whose whole text equals text, depth first; children of a
     * hidden view are not shown either, so hidden subtrees never match.
     */
    static TextView findText(View view, String text)
    {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of type in the tree of view, depth first, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adds each view of type in the tree of view to found, depth first; returns found. */
    static <T extends View> List<T> collect(View view, Class<T> type, List<T> found)
    {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The text of the view id of activity. */
    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String message()
    {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Clicks a button (AlertDialog.BUTTON_...) of the dialog shown last. */
    static void clickDialog(int button) throws InterruptedException
    {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /** Clicks the view showing text, or its nearest clickable parent. */
    static void clickText(Activity activity, String text) throws InterruptedException
    {
        // Searching from the decor view covers the whole window.
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        // A label inside a clickable row or button is often not clickable itself, so the loop
        // climbs to the first ancestor that is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
