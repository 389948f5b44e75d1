// Part of the in-process stand-in for the NetEase IM SDK: runs callbacks and observers on the main
// looper, as the SDK does.
package com.netease.nimlib.inprocess;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
