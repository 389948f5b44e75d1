package com.tordalio.fansclub.base;

import android.util.Log;

/**
 * Outcome of an asynchronous call: onSuccess with the result, or onError with a code and the
 * cause. Subclasses override what they need; an error they pass up is logged here.
 */
public abstract class ResultCallback<T> {

    /**
     * Empty by default, so a caller that cares only about failure overrides just onError.
     */
    public void onSuccess(T result) {
    }

    public void onError(int code, Throwable throwable) {
        Log.e("ResultCallback", "error " + code, throwable);
    }
}
