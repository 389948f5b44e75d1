package com.draleno.corelib.util;

import android.app.Application;

import com.draleno.corelib.base.FcActManager;

/**
 * Holds the Application for code that has no Context of its own. The app calls
 * {@link #init(Application)} once from its Application.onCreate; that also starts the activity
 * tracking that FcActManager and ActivityStack report on.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Application application;

    private AppContext() {
    }

    public static void init(Application application) {
        // A repeat call with the same Application returns here, so FcActManager is not registered
        // twice.
        if (INSTANCE.application == application) {
            return;
        }
        INSTANCE.application = application;
        application.registerActivityLifecycleCallbacks(FcActManager.getInstance());
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        // Null until init has run.
        return application;
    }
}
