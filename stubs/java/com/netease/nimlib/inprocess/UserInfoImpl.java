// Part of the in-process stand-in for the NetEase IM SDK: the profile (name, avatar) the in-process
// IM keeps for an account.
package com.netease.nimlib.inprocess;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

final class UserInfoImpl implements NimUserInfo {
    private final String name;
    private final String avatar;

    UserInfoImpl(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
