package com.evravio.magicplan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.s3.S3;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.webservice.WebServiceStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the web-service stand-in, waiting for the screens, plan files, clicks.
 */
final class AppTestSupport
{
    private AppTestSupport()
    {
    }

    static WebServiceStub startServer() throws Exception
    {
        WebServiceStub server = WebServiceStub.start();
        BaseWebServiceRequest.sServiceUrl = server.getUrl();
        // No file store runs in the tests: the stand-in's host answers every S3 request "not found".
        S3.sEndpoint = server.getUrl().replace("/ws/", "");
        S3.client = null;
        // Background tasks are counted, so that settle() can wait for them.
        ShadowPausedAsyncTask.overrideExecutor(new Executor()
        {
            @Override
            public void execute(final Runnable task)
            {
                sBackgroundTasks.incrementAndGet();
                sPool.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            task.run();
                        } finally {
                            sBackgroundTasks.decrementAndGet();
                        }
                    }
                });
            }
        });
        return server;
    }

    private static final AtomicInteger sBackgroundTasks = new AtomicInteger();
    private static final ExecutorService sPool = Executors.newCachedThreadPool();

    /**
     * Runs the main looper until it and the background tasks (web requests, help unpacking) are
     * done, for at most 20 s.
     */
    static void settle() throws InterruptedException
    {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = sBackgroundTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Writes <plans>/<id>/plan.txt; records are lines whose fields are separated by '|'. */
    static void writePlan(String id, String... records) throws Exception
    {
        File folder = new File(Storage.getPlansDirectory(RuntimeEnvironment.getApplication()), id);
        folder.mkdirs();
        StringBuilder text = new StringBuilder();
        for (String record : records) {
            text.append(record.replace('|', '\t')).append('\n');
        }
        FileOutputStream out = new FileOutputStream(new File(folder, "plan.txt"));
        out.write(text.toString().getBytes("UTF-8"));
        out.close();
    }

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

    /** Clicks the view showing text, or its nearest clickable parent. */
    static void clickText(Activity activity, String text) throws InterruptedException
    {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
