/*
 * Adapts a Boolean result for the wrapped callback by reporting success as true whatever value
 * arrives, while errors get only the ResultCallback base handling.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;

class AlwaysTrueCallback extends ResultCallback<Boolean> {
    final IMHelper helper;
    final ResultCallback callback;

    AlwaysTrueCallback(IMHelper helper, ResultCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        callback.onSuccess(true);
    }
}
