// Stand-in for the NetEase IM SDK's ChatRoomService: entering and leaving chat rooms, sending to
// them, their history and their info, kept in memory by the in-process IM.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.inprocess.ChatRoomMessageImpl;
import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.inprocess.NimFuture;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class ChatRoomService {
    ChatRoomService() {
    }

    /**
     * Entering is immediate in memory, so the retry count has nothing to retry.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        NimFuture<EnterChatRoomResultData> future = new NimFuture<>();
        ImEngine.get().enterChatRoom(data.getRoomId(), future);
        return future;
    }

    public void exitChatRoom(String roomId) {
        ImEngine.get().exitChatRoom(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        NimFuture<Void> future = new NimFuture<>();
        ImEngine.get().sendChatRoomMessage((ChatRoomMessageImpl) message, future);
        return future;
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        NimFuture<ChatRoomInfo> future = new NimFuture<>();
        ImEngine.get().fetchRoomInfo(roomId, future);
        return future;
    }

    /**
     * The room's history older than {@code startTime}, newest first.
     */
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long startTime, int limit, QueryDirectionEnum direction) {
        return pullMessageHistoryExType(roomId, startTime, limit, direction, null);
    }

    /**
     * The direction is not passed on here, unlike the SDK, which can also page toward newer
     * messages.
     */
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types) {
        NimFuture<List<ChatRoomMessage>> future = new NimFuture<>();
        ImEngine.get().pullChatRoomHistory(roomId, startTime, limit, types, future);
        return future;
    }
}
