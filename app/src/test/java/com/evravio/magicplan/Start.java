/*
 * Runs the app once on the JVM through a JUnit test, so that Robolectric can supply the Android
 * runtime. main passes its arguments to start through a system property and turns the test result
 * into an exit status. start opens the screens, waits with settle, lists the shown texts with
 * printTexts and draws the window to a PNG.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravio.magicplan.plans.myplans.MyPlansActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.webservice.WebServiceStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (the host's part only): boots the Application and the
 * launcher activity with the web-service stand-in and the local S3 store running, then, when given,
 * the activity named by the first argument with the other arguments (name=value) as String extras;
 * prints the visible texts of the screen and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    public static void main(String[] args)
    {
        // JUnit builds the test class itself and passes it nothing, so the arguments travel
        // through this property, joined by newlines.
        System.setProperty("start.args", String.join("\n", args));
        // Only the start method runs. Any failure, including a thrown exception, is printed with
        // its trace and gives exit status 1.
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception
    {
        // The web-service stand-in and the local S3 store, as the tests run them.
        WebServiceStub server = AppTestSupport.startServer();
        // The isEmpty check is needed because splitting an empty string gives one empty argument,
        // and the named-activity branch would then run.
        String[] args = System.getProperty("start.args", "").isEmpty() ? new String[0] : System.getProperty("start.args").split("\n");

        // The launcher starts first, as on a device (it loads the help); a named activity opens next.
        Activity activity = Robolectric.buildActivity(MyPlansActivity.class).setup().get();
        // Settling first lets the launcher's queued work finish before the second activity starts.
        if (args.length > 0) {
            settle();
            Intent intent = new Intent();
            intent.setClassName("com.evravio.stanleyfloorplan", args[0]);
            for (int i = 1; i < args.length; i++) {
                // The argument is split at its first '=', so "a=b=c" becomes the extra a with the
                // value "b=c".
                int eq = args[i].indexOf('=');
                intent.putExtra(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
            // asSubclass throws unless the named class extends Activity.
            activity = Robolectric.buildActivity(Class.forName(args[0]).asSubclass(Activity.class), intent).setup().get();
        }
        settle();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Each side is at least 1 pixel, because createBitmap rejects a zero size, which a view
        // that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen saved: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the main looper and the background tasks (web requests, help unpacking) finish. */
    private static void settle() throws InterruptedException
    {
        // Sixty rounds of 50 ms give background threads about 3 s of real time, and each idle runs
        // whatever they posted to the main looper.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view)
    {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text);
            }
        }
        // Visiting children in index order gives a depth-first listing down the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
