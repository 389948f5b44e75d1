// Stand-in for the NetEase IM SDK's UserService: account profiles kept by the in-process IM.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.inprocess.NimFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;

/**
 * A concrete class here, while in the SDK UserService is an interface obtained through
 * NIMClient.getService.
 */
public class UserService {
    UserService() {
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        NimFuture<List<NimUserInfo>> future = new NimFuture<>();
        ImEngine.get().fetchUserInfo(accounts, future);
        return future;
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimFuture<Void> future = new NimFuture<>();
        ImEngine.get().updateUserInfo(fields, future);
        return future;
    }

    public NimUserInfo getUserInfo(String account) {
        return ImEngine.get().getUserInfo(account);
    }
}
