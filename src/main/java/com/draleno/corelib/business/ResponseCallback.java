package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * A {@link BusinessCallback} whose refused requests arrive at {@link #onFail(int, String)}.
 */
public class ResponseCallback extends BusinessCallback {
    public ResponseCallback(BaseView view) {
        super(view);
    }

    /**
     * Final, so subclasses override onFail instead. Network errors still go to onError, not here.
     */
    @Override
    protected final void onFailure(int code, String msg) {
        onFail(code, msg);
    }

    /**
     * The default keeps the base behaviour: show the message, then onResult(null).
     */
    public void onFail(int code, String msg) {
        super.onFailure(code, msg);
    }
}
