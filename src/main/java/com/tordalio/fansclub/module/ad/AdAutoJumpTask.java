/*
 * Runs after the ad delay and opens the index screen through go(), unless the skip listener has
 * already set isEnd.
 */
package com.tordalio.fansclub.module.ad;

import android.content.Intent;

import com.tordalio.fansclub.module.index.IndexActivity;

class AdAutoJumpTask implements Runnable {
    final AdActivity activity;

    AdAutoJumpTask(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isEnd) {
            activity.go(new Intent(activity, IndexActivity.class));
        }
    }
}
