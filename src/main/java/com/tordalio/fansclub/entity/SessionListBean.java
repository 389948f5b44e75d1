/*
 * Copies the fields of a NIM SDK RecentContact into plain fields at construction and keeps the
 * contact itself as well. Later calls to bind overwrite every field from another contact. hashCode
 * is keyed on the contact id only.
 */
package com.tordalio.fansclub.entity;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class SessionListBean {

    private String content;

    private RecentContact mRecentContact;
    private MsgAttachment attachment;
    private int unreadCount;
    private long time;

    //会话信息
    private String contactId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;

    /**
     * The constructor just calls bind, so a bean built from a contact holds the same data as one
     * refreshed later with bind.
     */
    public SessionListBean(RecentContact recent) {
        bind(recent);
    }

    public void bind(RecentContact recent) {
        // Set before the try block, so getRecentContact returns the new contact even if copying
        // the other fields fails part way.
        mRecentContact = recent;
        // Any exception is swallowed. For a null contact the first getter throws, so the copied
        // fields keep their defaults on the first bind, or their old values on a rebind, while
        // mRecentContact already points to the new contact.
        try {
            attachment = mRecentContact.getAttachment();
            unreadCount = mRecentContact.getUnreadCount();
            time = mRecentContact.getTime();
            //会话信息
            contactId = mRecentContact.getContactId();
            sessionType = mRecentContact.getSessionType();
            msgType = mRecentContact.getMsgType();
            fromAccount = mRecentContact.getFromAccount();
            fromNick = mRecentContact.getFromNick();
            content = mRecentContact.getContent();
        } catch (Exception e) {
        }
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Hashes on contactId alone, so it throws NullPointerException when contactId is null, for
     * example after a bind that failed before reaching it; equals is not overridden.
     */
    @Override
    public int hashCode() {
        return contactId.hashCode();
    }
}
