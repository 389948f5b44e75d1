/*
 * A delayed task that passes a prepared intent, with its extras, to StartActivity's go method.
 */
package com.tordalio.fansclub.module;

import android.content.Intent;

class StartGoRunnable implements Runnable {
    final StartActivity activity;
    final Intent intent;

    StartGoRunnable(StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.go(intent);
    }
}
