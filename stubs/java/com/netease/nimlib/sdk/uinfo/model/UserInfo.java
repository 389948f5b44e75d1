// Stand-in for the NetEase IM SDK's UserInfo: the name and avatar shown for an account.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getName();

    String getAvatar();
}
