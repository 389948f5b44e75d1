/*
 * A delayed task that sends StartActivity through go to a plain home-screen intent. It is used
 * when there is no ad.
 */
package com.tordalio.fansclub.module;

import android.content.Intent;

import com.tordalio.fansclub.module.index.IndexActivity;

class StartIndexRunnable implements Runnable {
    final StartActivity activity;

    StartIndexRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.go(new Intent(activity, IndexActivity.class));
    }
}
