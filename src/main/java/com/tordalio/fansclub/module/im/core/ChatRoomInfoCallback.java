package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.ValueHolder;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One of two parallel count queries; the shared flag makes only the first one to respond report.
 */
class ChatRoomInfoCallback implements RequestCallback<ChatRoomInfo> {

    final IMCore core;
    final ValueHolder flag;
    final String roomId;
    final ResultCallback callback;

    ChatRoomInfoCallback(IMCore core, ValueHolder flag, String roomId, ResultCallback callback) {
        this.core = core;
        this.flag = flag;
        this.roomId = roomId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ChatRoomInfo param) {
        // The flag must already hold a Boolean; a null value would fail when cast and unboxed.
        if ((boolean) flag.get()) {
            return;
        }
        // Set before the cache and callback are touched, so a later reply from the other query
        // returns early.
        flag.set(true);

        //更新缓存
        Map<Long, Integer> countMap = new HashMap<>();
        countMap.put(System.currentTimeMillis(), param.getOnlineUserCount());
        // Same shape as the HTTP path: a single entry from fetch time to count.
        core.onlineCountCache.put(roomId, countMap);

        //两个接口只获取先成功的那个
        if (callback != null) {
            callback.onSuccess(param.getOnlineUserCount());
        }
    }

    @Override
    public void onFailed(int code) {
        //两个接口只获取先成功的那个
        if ((boolean) flag.get()) {
            return;
        }
        // A failure that finishes first also wins, and the result is then 0 rather than the other
        // query's value.
        flag.set(true);

        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    @Override
    public void onException(Throwable exception) {
        //两个接口只获取先成功的那个
        if ((boolean) flag.get()) {
            return;
        }
        flag.set(true);

        if (callback != null) {
            callback.onSuccess(0);
        }
    }
}
