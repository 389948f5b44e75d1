package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.draleno.corelib.util.ValueHolder;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One of two parallel count queries; the shared flag makes only the first one to respond report,
 * and a failed room query hands over to the app server's count.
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
        // A failure that finishes first asks the app server at once, so the count comes from there
        // rather than being 0.
        flag.set(true);

        if (callback != null) {
            RetrofitManager.getApiService().getChatRoomUserNum(roomId).enqueue(new OnlineUserCountCallback(core, callback, roomId));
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
            RetrofitManager.getApiService().getChatRoomUserNum(roomId).enqueue(new OnlineUserCountCallback(core, callback, roomId));
        }
    }
}
