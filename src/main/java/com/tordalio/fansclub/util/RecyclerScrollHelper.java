/*
 * Keeps distance limits and the last scroll state, with its deltas, for a RecyclerView, fed from
 * the list's scroll callbacks; once scrolling turns idle it reads the layout manager.
 */
package com.tordalio.fansclub.util;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

public class RecyclerScrollHelper {

    private int lastPosition = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private Handler handler;
    private IdleRunnable idleRunnable;
    private int maxDistance;
    private int minDistance;
    private int threshold;

    public RecyclerScrollHelper(int maxDistance, int minDistance, int threshold) {
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.threshold = threshold;
        // new Handler() binds to the constructing thread's Looper, so the helper must be created
        // on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    public void handleScrollState(RecyclerView recyclerView, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            checkLayoutManager(recyclerView);
        }
    }

    public void updateScrollOffset(RecyclerView recyclerView, int scrollState, int dx, int dy) {
        // Deltas are stored only when the state differs from the last one, so repeated calls in
        // the same state keep the first dx and dy.
        if (lastPosition == scrollState) {
            return;
        }
        lastPosition = scrollState;
        offsetX = dx;
        offsetY = dy;
    }

    private class IdleRunnable implements Runnable {
        @Override
        public void run() {

        }
    }

    void checkLayoutManager(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getLayoutManager();
    }
}
