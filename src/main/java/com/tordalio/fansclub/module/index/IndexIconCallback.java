package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.base.ResultCallback;

/**
 * The user left a party its host ended: the centre button shows the state again.
 */
class IndexIconCallback extends ResultCallback<Boolean> {
    final IndexActivity activity;

    IndexIconCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result) {
        activity.setIndexIcon();
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // Errors get the base handling first. Then the centre button is refreshed, just as on
        // success.
        super.onError(code, throwable);
        activity.setIndexIcon();
    }
}
