package com.draleno.corelib.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.draleno.corelib.util.Logger;

/**
 * execute() runs the work hooks (doInBackground, buildShareImage) on a new thread, then back on
 * the main thread calls onFailure with what the work threw, if anything, and then the completion
 * hooks (onFinish, onComplete).
 */
public abstract class BackgroundTask {
    /**
     * Bound to the main looper, so the completion hooks run on the main thread whatever thread
     * called execute.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                // If doInBackground throws, buildShareImage is skipped.
                try {
                    doInBackground();
                    buildShareImage();
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // onFailure runs first; onFinish and onComplete run after it either way.
                        if (failure != null) {
                            onFailure(failure);
                        }
                        onFinish();
                        onComplete();
                    }
                });
            }
        }).start();
    }

    protected void doInBackground() throws Exception {
    }

    protected void buildShareImage() throws Exception {
    }

    protected void onFailure(Exception exception) {
        Logger.error(getClass().getSimpleName(), "task failed: " + exception);
    }

    protected void onFinish() {
    }

    protected void onComplete() {
    }
}
