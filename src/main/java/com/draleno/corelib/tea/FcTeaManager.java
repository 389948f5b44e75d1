package com.draleno.corelib.tea;

/**
 * Stand-in for the app's wrapper around ByteDance (tea) analytics, which is not rebuilt here: it
 * keeps the calls the app makes and records nothing.
 */
public class FcTeaManager {
    private static final FcTeaManager INSTANCE = new FcTeaManager();

    /**
     * Always this one instance; setUserId keeps nothing.
     */
    public static FcTeaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Would tag later analytics events with the logged-in user; records nothing.
     */
    public void setUserId(String userId) {
    }
}
