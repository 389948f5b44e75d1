/*
 * Callback with an empty success handler, leaving only BaseCallback's error handling in effect.
 */
package com.tordalio.fansclub.http.retrofit;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.FcBaseBean;

/**
 * 回调
 */

public class DefaultCallback<T extends FcBaseBean> extends BaseCallback<T> {

    @Override
    public void onSuccess(@NonNull T response) {
    }
}
