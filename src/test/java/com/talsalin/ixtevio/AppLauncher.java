/*
 * Runs the app under Robolectric from a plain main method. JUnitCore runs the single start test,
 * which starts ContentServer, lets the splash activity run, follows the intent it started into
 * MainActivity, then dumps that screen. The run helper advances the main looper's clock together
 * with real time, and print walks the view tree depth first. The server is stopped in a finally
 * block whatever the outcome.
 */
package com.talsalin.ixtevio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app outside the tests (`mvn -q test-compile exec:exec`): the content server stand-in, then the
 * launcher activity under Robolectric until the home screen has its server answers; prints the home screen's
 * view tree and writes its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // The exit code is 0 only when the test passes; each failure's trace goes to stderr.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Port 80 is the default port for the http BASE_URL in AppUtils.
        ContentServer server = ContentServer.start(80);
        try {
            Activity splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
            // Gives the splash screen 1.5 seconds so that it starts the next activity.
            run(1500);
            Intent home = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            run(3000);
            View screen = main.getWindow().getDecorView();
            print(screen, "");
            // The bitmap has the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            android.app.Dialog message = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (message != null && message.isShowing()) {
                View dialog = message.getWindow().getDecorView();
                System.out.println("Dialog on top:");
                print(dialog, "  ");
                // Centres the dialog on the screen, for example a 1080x1920 screen and an 800x400
                // dialog give a translation of (140, 760).
                canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for about the given time, so timers fire and server answers arrive. */
    private static void run(long millis) throws InterruptedException {
        // Works in 50 ms steps, so 1500 gives 30 steps and a value not divisible by 50 rounds up;
        // the real sleep lets background threads such as network calls finish while the looper's
        // virtual clock moves on.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // Views that are not visible are skipped together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // Falls back to the numeric id when the id has no resource name.
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof CircularProgressIndicator) {
            CircularProgressIndicator ring = (CircularProgressIndicator) view;
            // A progress ring prints its progress instead, for example " 3 of 10".
            text = " " + ring.getProgress() + " of " + ring.getMaxProgress();
        }
        // The bounds are left and top relative to the parent, then width x height.
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + "," + view.getTop() + " "
                + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
