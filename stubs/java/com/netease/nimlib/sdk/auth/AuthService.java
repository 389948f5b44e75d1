// Stand-in for the NetEase IM SDK's AuthService: login and logout of the in-process IM client.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.inprocess.NimFuture;
import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    AuthService() {
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimFuture<LoginInfo> future = new NimFuture<>();
        ImEngine.get().login(info, future);
        return future;
    }

    public void logout() {
        ImEngine.get().logout();
    }
}
