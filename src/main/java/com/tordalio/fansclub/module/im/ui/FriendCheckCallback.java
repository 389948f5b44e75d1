/*
 * After a message result, asks the activity to check the friendship once the target user is known,
 * unless the user is already followed (state 2) or a check is flagged as running.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息回调后检查好友关系
 */
class FriendCheckCallback extends ResultCallback<IMMessage> {
    final NIMChatActivity activity;

    FriendCheckCallback(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMMessage param) {
        if (activity.targetUserInfo != null) {
            if (activity.targetUserInfo.getIsFollow() != 2 && !activity.isRunIsFriends) {
                activity.isFriends();
            }
        }
    }
}
