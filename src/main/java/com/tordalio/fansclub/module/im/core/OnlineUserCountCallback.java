/*
 * Reads a chat room's online user count from the app server's reply and answers the ResultCallback
 * with an int. The value is the parsed chatRoomUserNum, or 0 when that value is empty or missing
 * or the request fails. A parsed count is also cached per room with its timestamp.
 */
package com.tordalio.fansclub.module.im.core;

import android.text.TextUtils;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

class OnlineUserCountCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {

    final IMCore core;
    final ResultCallback callback;
    final String roomId;

    OnlineUserCountCallback(IMCore core, ResultCallback callback, String roomId) {
        this.core = core;
        this.callback = callback;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> bean) {
        String nowCount = bean.getData().get("chatRoomUserNum");
        // Only a non-empty value is parsed and cached; for example, "12" reports 12 and puts {now:
        // 12} under roomId, replacing that room's previous map.
        if (!TextUtils.isEmpty(nowCount)) {
            int count = Integer.parseInt(nowCount);

            callback.onSuccess(count);

            //更新缓存
            Map<Long, Integer> countMap = new HashMap<>();
            countMap.put(System.currentTimeMillis(), count);
            core.onlineCountCache.put(roomId, countMap);
        } else {
            // An empty or missing value reports 0 and leaves the cache unchanged.
            callback.onSuccess(0);
        }
    }

    @Override
    public void onError(Throwable t, int code, String message) {
        super.onError(t, code, message);

        // Errors are reported as a success with 0, so callers of this count never see an error
        // path.
        callback.onSuccess(0);
    }
}
