// Stand-in for the NetEase IM SDK's MsgService: sending P2P and team messages, history, recent
// contacts and unread state, all kept in memory by the in-process IM.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.inprocess.MessageImpl;
import com.netease.nimlib.inprocess.NimFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    /**
     * Passed to setChattingAccount when no conversation is open.
     */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    MsgService() {
    }

    /**
     * resend is ignored here; in the SDK it resends a message that failed.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimFuture<Void> future = new NimFuture<>();
        ImEngine.get().sendMessage((MessageImpl) message, future);
        return future;
    }

    /**
     * Locally kept messages of the anchor's conversation older than the anchor, the nearest
     * {@code limit} of them, oldest first when {@code asc}.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        NimFuture<List<IMMessage>> future = new NimFuture<>();
        ImEngine.get().queryMessageList(anchor, Long.MIN_VALUE, limit, asc, false, future);
        return future;
    }

    /**
     * The conversation's history kept on the "server" between {@code toTime} and the anchor, newest
     * first.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        NimFuture<List<IMMessage>> future = new NimFuture<>();
        ImEngine.get().queryMessageList(anchor, toTime, limit, false, true, future);
        return future;
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        NimFuture<List<RecentContact>> future = new NimFuture<>();
        ImEngine.get().queryRecentContacts(future);
        return future;
    }

    public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        ImEngine.get().deleteRecentContact(contactId, sessionType);
    }

    /**
     * Removes the conversation from the account's roaming list; the local entry is left to
     * deleteRecentContact2.
     */
    public InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType) {
        // The arguments go nowhere here; the SDK removes that conversation from the roaming list.
        NimFuture<Void> future = new NimFuture<>();
        ImEngine.get().requireLogin(future);
        return future;
    }

    public void clearServerHistory(String contactId, SessionTypeEnum sessionType) {
        ImEngine.get().clearHistory(contactId, sessionType);
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImEngine.get().setChattingAccount(account, sessionType);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        ImEngine.get().registerCustomAttachmentParser(parser);
    }
}
