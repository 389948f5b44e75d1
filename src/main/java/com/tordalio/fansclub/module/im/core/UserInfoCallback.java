/*
 * Narrows a user info query result to one user and passes the first NimUserInfo of the list to a
 * ResultCallback.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * @description 【查询用户信息回调】
 */
class UserInfoCallback implements RequestCallback<List<NimUserInfo>> {
    final IMCore imCore;
    final ResultCallback callback;

    UserInfoCallback(IMCore imCore, ResultCallback callback) {
        this.imCore = imCore;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NimUserInfo> param) {
        // A null or empty list is reported as error -1 with no Throwable. For a list of three
        // users, only the first reaches the caller.
        if (param == null || param.size() == 0) {
            callback.onError(-1, null);
            return;
        }
        callback.onSuccess(param.get(0));
    }


    @Override
    public void onException(Throwable exception) {
        // Exceptions use -2, which sets them apart from the empty-list -1.
        callback.onError(-2, exception);
    }

    @Override
    public void onFailed(int code) {
        callback.onError(code, null);
    }
}
