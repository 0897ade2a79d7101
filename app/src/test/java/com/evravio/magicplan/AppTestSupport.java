package com.evravio.magicplan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Storage;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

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
        return server;
    }

    /** Runs the main looper while the background tasks (web requests, help unpacking) finish. */
    static void settle() throws InterruptedException
    {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
