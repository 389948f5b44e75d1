package com.draleno.corelib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order and counts the started ones. It is registered
 * for the Application's activity callbacks by AppContext.init.
 */
public class FcActManager implements Application.ActivityLifecycleCallbacks {
    /**
     * A single instance; static helpers read its state directly.
     */
    private static final FcActManager INSTANCE = new FcActManager();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    private FcActManager() {
    }

    public static FcActManager getInstance() {
        return INSTANCE;
    }

    public static FcActManager get() {
        return INSTANCE;
    }

    /**
     * The live activities, oldest first; a copy.
     */
    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrent() {
        return getTopActivity();
    }

    /**
     * Iterates over a copy, so finishing activities cannot disturb the list while it is walked.
     * Activities that are already finishing are skipped.
     */
    public void finishAll() {
        for (Activity activity : getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True while at least one of the app's activities is started.
     */
    public static boolean isAppOnForeground(Context context) {
        // The context is not used; only the started count decides.
        return INSTANCE.startedCount > 0;
    }

    /**
     * Brings the task's top activity back to the front.
     */
    public static void bringAppToFront(Context context) {
        Activity top = INSTANCE.getTopActivity();
        // When no activity is alive, falls back to the launcher intent; with no such intent,
        // nothing happens.
        Intent intent = top != null ? new Intent(context, top.getClass())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // NEW_TASK allows starting from a non-activity context; REORDER_TO_FRONT raises an
        // existing instance rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity in the list once and moves a re-created one to the
        // end, so it becomes the top.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never goes below zero, even if a stop arrives without a matching start.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
