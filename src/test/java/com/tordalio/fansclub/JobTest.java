package com.tordalio.fansclub;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.tordalio.fansclub.module.login.PasswordLoginFragment;
import com.tordalio.fansclub.server.StandInServer;
import com.tordalio.fansclub.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric in its real FcApp against the stand-in
 * server, started once on loopback with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Static, so one server serves every test class in the JVM; it is started once and never
     * stopped here.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // @BeforeClass runs for each test class; the null check keeps it to one server.
        if (server == null) {
            server = new StandInServer(Store.seeded()).start(0);
            // Set before any test's app starts, so every FcApp talks to this server.
            System.setProperty("fansclub.server", server.baseUrl());
        }
    }

    /** The activities of this test that are not destroyed yet. */
    private final Set<Activity> open = new LinkedHashSet<>();

    @Before
    public void trackActivities() {
        // Registered again for each test, since each test runs in a new application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { open.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
        });
    }

    /**
     * Destroys the screens a test left open, as when the app ends: else they stay on the event
     * bus and the IM and answer the next tests' events with requests of their own.
     */
    @After
    public void closeActivities() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Copied to an array because onActivityDestroyed removes from open during the loop.
        for (Activity a : open.toArray(new Activity[0])) {
            try {
                // Pause, then stop, then destroy, the order the lifecycle requires.
                instrumentation.callActivityOnPause(a);
                instrumentation.callActivityOnStop(a);
            } catch (RuntimeException alreadyPaused) {
                // a screen the test paused or stopped itself goes on being destroyed
            }
            instrumentation.callActivityOnDestroy(a);
        }
        open.clear();
        // their windows go too, as when the app ends: a window left with a frame to draw would
        // draw it in a later test, whose queue no longer holds that frame's barrier
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // true removes each window at once instead of on a later looper turn.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        // the app's IM observers go with it: each test's FcApp registers its own in the one IM
        ImEngine im = ImEngine.get();
        im.receiveObservers.clear();
        im.recentObservers.clear();
        im.chatRoomObservers.clear();
        im.kickOutObservers.clear();
    }

    /** Runs the main looper on for the given time, letting background work answer. */
    protected static void settle(long millis) throws InterruptedException {
        Launch.settle(millis);
    }

    /** Runs the looper until the condition holds (or the time is up); returns the condition. */
    protected static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked after every 100 ms of looper time; await(c, 1000) runs at most
        // 10 settles and returns the final check.
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) settle(100);
        return condition.getAsBoolean();
    }

    /** The next activity the app asked to start (skipping none), or null. */
    protected static Intent nextStarted() {
        // Each call consumes one entry of the started-activity queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs in as a user does: the password tab of the login screen, phone and password typed,
     * the login button pressed; returns when the app has asked for the home screen.
     */
    protected static void signIn(String phone, String password) throws InterruptedException {
        // setup runs create through resume, so the fragments and their views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_login)).setText(phone);
        ((EditText) form.findViewById(R.id.et_login_password)).setText(password);
        form.findViewById(R.id.srl_login).performClick();
        Intent next = null;
        // At most 50 rounds of 100 ms, so 5 s of looper time, for the login answer.
        for (int i = 0; i < 50 && next == null; i++) {
            settle(100);
            next = nextStarted();
        }
        // Only the request to start home is checked; home itself is not started here.
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
