/*
 * Lazily created singleton that asks the repository for version info and hands the answer to a
 * VersionCheckCallback.
 */
package com.tordalio.fansclub.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.tordalio.fansclub.api.ClubRepository;

public class UpdateManager {
    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        // Double-checked creation; the lock is taken only while the instance is still null.
        if (instance == null)
            synchronized (UpdateManager.class) {
                if (instance == null)
                    instance = new UpdateManager();
            }
        return instance;
    }


    @SuppressLint("HandlerLeak")
    public void checkUpdate(Activity activity) {
        // Passes a null view, so the callback has no BaseView to report to.
        ClubRepository.getInstance().checkVersion(3, new VersionCheckCallback(this, null, activity));
    }
}
