/*
 * Completes an IM request with no reaction: success, failure code and exception are each ignored,
 * and core is only stored.
 */
package com.tordalio.fansclub.module.im.core;

import com.netease.nimlib.sdk.RequestCallback;

class NoOpRequestCallback implements RequestCallback<Void> {

    final IMCore core;

    NoOpRequestCallback(IMCore core) {
        this.core = core;
    }

    @Override
    public void onSuccess(Void result) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
