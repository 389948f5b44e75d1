/*
 * Shows a toast with the activity's application context; WXEntryActivity.showToast posts it to the
 * UI thread through runOnUiThread.
 */
package com.tordalio.fansclub.wxapi;

import com.draleno.corelib.util.ToastUtils2;

class ToastRunnable implements Runnable {

    final WXEntryActivity activity;

    final String msg;

    ToastRunnable(WXEntryActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        ToastUtils2.showToast(activity.getApplicationContext(), msg);
    }
}
