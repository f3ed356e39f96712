package com.talsalin.ixtevio;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import server.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the content server stand-in on port 80 (the hosts file maps the app's hosts to
 * 127.0.0.1), storage permission granted, billing unpaid, and helpers to wait for the app's server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so downloads do not stop at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reset so no test inherits a purchase made by another.
        BillingClientImpl.reset();
        // A fresh server per test; stopping it after each one frees port 80 for the next.
        server = ContentServer.start(80);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting real time pass, until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock time, because answers arrive on background threads in real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    /** Runs the main looper for the given time. */
    protected static void idle(long millis) {
        // Advances the looper clock, then sleeps so background threads can post results for the
        // next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected void offline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees no connection; its requests then fail before
        // being sent.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Closes every Realm instance of this thread, as a restart of the app does; the next open reads the file. */
    protected static void restartRealm() {
        // Realm counts opens per thread; an instance closes only after every open is matched,
        // hence the loop.
        Realm realm = Realm.getDefaultInstance();
        while (!realm.isClosed()) realm.close();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, built and set up from its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails clearly when no screen or another screen was started.
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    protected static void click(View view) {
        // performClick returns false for a view with no click listener, so taps on dead views
        // fail.
        assertTrue(view.performClick());
        idle(10);
    }
}
