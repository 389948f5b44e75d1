/*
 * Gives a shared instance that forwards queries about the current activity and finishing all
 * activities to FcActManager, plus a static null check that forwards to Preconditions.
 */
package com.draleno.corelib.util;

import android.app.Activity;

import com.draleno.corelib.base.FcActManager;

/**
 * The activity stack as some callers name it; FcActManager keeps the activities.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return FcActManager.getInstance().getTopActivity();
    }

    public void finishAllActivities() {
        FcActManager.getInstance().finishAll();
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
