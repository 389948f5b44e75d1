package com.tordalio.fansclub;

import com.tordalio.fansclub.server.StandInServer;
import com.tordalio.fansclub.server.Store;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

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
}
