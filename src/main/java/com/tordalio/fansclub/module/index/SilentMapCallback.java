package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * The user's party on the server was reset at start-up: the centre button shows the state again.
 * Failures are not shown.
 */
class SilentMapCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final IndexActivity activity;

    SilentMapCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> bean) {
        // The answer's map is never read. Any success refreshes the centre button.
        activity.setIndexIcon();
    }

    @Override
    protected boolean shouldShowError(Throwable t, int code, String error) {
        // Failures stay silent and leave the button as it was.
        return false;
    }
}
