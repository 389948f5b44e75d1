/*
 * The fallback that runs 5 seconds after launch: it calls initData and then calls
 * OkRequestHelper.cancelAll.
 */
package com.tordalio.fansclub.module;

import com.draleno.corelib.http.OkRequestHelper;

class StartInitRunnable implements Runnable {
    final StartActivity activity;

    StartInitRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initData();
        OkRequestHelper.cancelAll();
    }
}
