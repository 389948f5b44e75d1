package com.tordalio.fansclub;

/**
 * Loads the next page of the demo list off the main thread; the page itself is built by the
 * activity's handler when the load message arrives.
 */
class LoadDataThread extends Thread {
    final CollapsingToolbarLayoutActivity activity;

    LoadDataThread(CollapsingToolbarLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing is loaded on this thread. Message -1 is posted, and the activity's handler
        // builds the page.
        activity.mHandler.sendEmptyMessage(-1);
    }
}
