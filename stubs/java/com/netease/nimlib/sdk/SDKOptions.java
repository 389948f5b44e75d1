// Stand-in for the NetEase IM SDK's SDKOptions: the settings handed to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public UserInfoProvider userInfoProvider;
}
