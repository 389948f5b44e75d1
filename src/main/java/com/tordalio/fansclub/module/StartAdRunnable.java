/*
 * A delayed task that sends StartActivity through go to the ad screen once the welcome time has
 * passed.
 */
package com.tordalio.fansclub.module;

import android.content.Intent;

import com.tordalio.fansclub.module.ad.AdActivity;

class StartAdRunnable implements Runnable {
    final StartActivity activity;

    StartAdRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.go(new Intent(activity, AdActivity.class));
    }
}
