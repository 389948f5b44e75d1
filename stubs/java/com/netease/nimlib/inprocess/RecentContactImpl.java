// Part of the in-process stand-in for the NetEase IM SDK: an account's recent-contact entry, kept
// by ImEngine and handed out as snapshots.
package com.netease.nimlib.inprocess;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

final class RecentContactImpl implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    MsgAttachment attachment;
    int unreadCount;
    long time;
    MsgTypeEnum msgType;
    String fromAccount;
    String fromNick;
    String content;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void update(MessageImpl last) {
        attachment = last.attachment;
        time = last.time;
        msgType = last.msgType;
        fromAccount = last.fromAccount;
        fromNick = last.fromNick;
        content = last.content;
    }

    RecentContactImpl snapshot() {
        RecentContactImpl copy = new RecentContactImpl(contactId, sessionType);
        copy.attachment = attachment;
        copy.unreadCount = unreadCount;
        copy.time = time;
        copy.msgType = msgType;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.content = content;
        return copy;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public String getContent() {
        return content;
    }
}
