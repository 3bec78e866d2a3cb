package com.galritra.ymt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.utils.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Each test gets a fresh stand-in server (seeded) on a free port, and the app's "baseUrl" and
 * "addressUrl" settings pointing at it. The helpers drive screens as a user would and wait for the
 * app's HTTP calls, whose callbacks come back on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        MMKV.defaultMMKV().putString("baseUrl", server.baseUrl());
        MMKV.defaultMMKV().putString("addressUrl", server.baseUrl() + "files/address.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a token for the seeded user as an earlier log-in would have left it (MMKV "token",
     * "token_type"), and loads it the way App does at start.
     */
    protected String signIn() throws Exception {
        java.net.URL url = new java.net.URL(server.baseUrl() + "api/Login/GetJwtToken?name=admin&pass=123456&type=0");
        String body = new String(url.openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        com.google.gson.JsonObject r = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response");
        MMKV.defaultMMKV().encode("token", r.get("token").getAsString());
        MMKV.defaultMMKV().encode("token_type", r.get("token_type").getAsString());
        app().onCreate();
        return app().token;
    }

    /**
     * Runs the main looper, its clock moving on as time passes, until the condition holds (the app's
     * calls finish on other threads).
     */
    protected void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending calls and delayed posts run for a while. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(app(), cls));
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup();
        settle(300);
        return c.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(expected, intent);
    }

    /**
     * The dialog on screen: the last one shown that still shows, leaving out the loading dialog,
     * which each call shows and hides again.
     */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !(d instanceof LoadingDialog)) return d;
        }
        return null;
    }

    private long lastClick;

    /** Clicks a view; xUtils drops an @Event click that comes within 300 ms of the one before. */
    protected void click(View v) {
        long wait = lastClick + 310 - System.currentTimeMillis();
        if (wait > 0) settle(wait);
        v.performClick();
        lastClick = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(TextView v, String text) {
        v.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
