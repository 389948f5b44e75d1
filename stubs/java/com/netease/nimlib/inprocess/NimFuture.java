// Part of the in-process stand-in for the NetEase IM SDK: the future every request returns. It keeps
// the outcome until a callback is set and then calls it once, on the main looper.
package com.netease.nimlib.inprocess;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Nothing here can cancel a request: the SDK's AbortableFuture also declares abort, which this
 * future does not have.
 */
public final class NimFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean delivered;
    private T result;
    private int code;
    private Throwable exception;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    public synchronized void succeed(T result) {
        complete(result, 200, null);
    }

    public synchronized void fail(int code) {
        complete(null, code, null);
    }

    public synchronized void fail(Throwable exception) {
        complete(null, -1, exception);
    }

    private void complete(T result, int code, Throwable exception) {
        if (done) {
            return;
        }
        done = true;
        this.result = result;
        this.code = code;
        this.exception = exception;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null || delivered) {
            return;
        }
        delivered = true;
        final RequestCallback<T> target = callback;
        final T value = result;
        final int failure = code;
        final Throwable error = exception;
        MainThread.post(() -> {
            if (error != null) {
                target.onException(error);
            } else if (failure != 200) {
                target.onFailed(failure);
            } else {
                target.onSuccess(value);
            }
        });
    }
}
