// Stand-in for the NetEase IM SDK's UserInfoProvider: the app's source of names and avatars, given
// in SDKOptions; the in-process IM asks it about accounts it has no profile for.
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);

    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);
}
