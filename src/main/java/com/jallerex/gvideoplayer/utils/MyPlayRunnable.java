/*
 * Starts a GVideoView 100 ms after create posts it on a Handler, unless it is already playing.
 * cancel removes the pending post and forgets the view.
 */
package com.jallerex.gvideoplayer.utils;

import android.os.Handler;

import com.jallerex.gvideoplayer.view.GVideoView;

public class MyPlayRunnable implements Runnable {
    private GVideoView mGVideoView;
    private final String tag;
    public MyPlayRunnable(String tag){
        this.tag = tag;
    }

    void cancel(Handler handler) {
        handler.removeCallbacks(this);
        mGVideoView = null;
    }

    /**
     * 延迟100ms后开始播放
     */
    void create(Handler handler, GVideoView view) {
        mGVideoView = view;
        // Calling create again before the delay ends replaces the view. The first run starts the
        // newer view, and the second run finds null and does nothing.
        handler.postDelayed(this, 100);
    }


    @Override
    public void run() {
        if (mGVideoView != null) {
            if (!mGVideoView.isPlaying()) {
                mGVideoView.start();
            }
        }
        // Clearing the view makes any later run of this same runnable a no-op until create is
        // called again.
        mGVideoView = null;
    }
}
