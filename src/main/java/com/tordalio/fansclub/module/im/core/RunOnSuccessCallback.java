/*
 * Runs the given action when a Boolean result succeeds, whatever its value. On error it keeps the
 * base handling and then sets helper.joining to false.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;

class RunOnSuccessCallback extends ResultCallback<Boolean> {
    final IMHelper helper;
    final Runnable action;

    RunOnSuccessCallback(IMHelper helper, Runnable action) {
        this.helper = helper;
        this.action = action;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        action.run();
    }

    @Override
    public void onError(int errorCode, Throwable exception) {
        super.onError(errorCode, exception);
        helper.joining = false;
    }
}
