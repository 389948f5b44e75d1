/*
 * Runs an optional Runnable once a Boolean-result call finishes, on success or on failure,
 * ignoring the result value itself.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;

class BooleanRunnableCallback extends ResultCallback<Boolean> {
    final ChatRoomActivity activity;
    final Runnable callback;

    BooleanRunnableCallback(ChatRoomActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * The base error handling runs first, then the same Runnable as on success; a null Runnable
     * leaves only the base handling.
     */
    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        if (callback != null) {
            callback.run();
        }
    }
}
