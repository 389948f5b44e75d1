/*
 * Each bind installs a new DebouncedListener, so the time of the last accepted click is kept per
 * view. The Runnable variants wrap the action in a listener, and every overload ends in the same
 * three-argument bind.
 */
package com.draleno.corelib.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Sets click listeners that ignore repeat clicks arriving within an interval (500 ms unless
 * given) of the last accepted click on that view.
 */
public class ClickDebouncer {
    private static final int DEFAULT_INTERVAL = 500;

    public static void bindDebouncedClick(View view, View.OnClickListener listener) {
        bindDebouncedClick(view, listener, DEFAULT_INTERVAL);
    }

    public static void bindDebouncedClick(View view, View.OnClickListener listener, int intervalMillis) {
        view.setOnClickListener(new DebouncedListener(listener, intervalMillis));
    }

    public static void bindDebouncedRunnable(View view, final Runnable action) {
        bindDebouncedClick(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    public static void bindDebouncedToRunnable(View view, View.OnClickListener listener) {
        bindDebouncedClick(view, listener);
    }

    public static void onDebouncedClickListener(View view, Runnable action) {
        bindDebouncedRunnable(view, action);
    }

    public static void setClickListener(View view, Runnable action) {
        bindDebouncedRunnable(view, action);
    }

    private static final class DebouncedListener implements View.OnClickListener {
        private final View.OnClickListener listener;
        private final int intervalMillis;
        /**
         * -1 marks "no click yet", so the first click is always accepted.
         */
        private long lastClick = -1;

        DebouncedListener(View.OnClickListener listener, int intervalMillis) {
            this.listener = listener;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // Ignored clicks do not move lastClick: with a 500 ms interval, clicks at 1000, 1400
            // and 1500 run at 1000 and 1500 only, because 1400 - 1000 = 400 < 500.
            if (lastClick >= 0 && now - lastClick < intervalMillis) {
                return;
            }
            lastClick = now;
            listener.onClick(v);
        }
    }
}
