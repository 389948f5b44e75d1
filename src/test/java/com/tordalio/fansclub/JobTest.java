package com.tordalio.fansclub;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.tordalio.fansclub.module.login.PasswordLoginFragment;
import com.tordalio.fansclub.server.StandInServer;
import com.tordalio.fansclub.server.Store;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric in its real FcApp against the stand-in
 * server, started once on loopback with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new StandInServer(Store.seeded()).start(0);
            System.setProperty("fansclub.server", server.baseUrl());
        }
    }

    /** Runs the main looper on for the given time, letting background work answer. */
    protected static void settle(long millis) throws InterruptedException {
        Launch.settle(millis);
    }

    /** The next activity the app asked to start (skipping none), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs in as a user does: the password tab of the login screen, phone and password typed,
     * the login button pressed; returns when the app has asked for the home screen.
     */
    protected static void signIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_login)).setText(phone);
        ((EditText) form.findViewById(R.id.et_login_password)).setText(password);
        form.findViewById(R.id.srl_login).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            settle(100);
            next = nextStarted();
        }
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
