package com.tordalio.fansclub.module.im.core;

/**
 * For the tests: the app's IM helper is one for the JVM, while each test is a new start of the app,
 * which has entered no chat room yet.
 */
public final class AppIm {
    private AppIm() {
    }

    /**
     * Each test calls this so the JVM-wide helper starts with no room entered.
     */
    public static void leaveAllRooms() {
        IMHelper.getInstance().leaveAllRooms();
    }
}
