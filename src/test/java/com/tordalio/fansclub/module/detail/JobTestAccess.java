package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.JobTest;

/** Reaches JobTest's settle() from the moment tests' shared helpers. */
abstract class JobTestAccess extends JobTest {
    /**
     * A static bridge, since Screens does not extend JobTest.
     */
    static void run(long ms) throws InterruptedException {
        JobTest.settle(ms);
    }
}
