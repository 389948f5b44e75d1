// Stand-in for the NetEase IM SDK's RecentContact: one conversation in an account's recent list,
// with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    MsgAttachment getAttachment();

    int getUnreadCount();

    long getTime();

    MsgTypeEnum getMsgType();

    String getFromAccount();

    String getFromNick();

    String getContent();
}
