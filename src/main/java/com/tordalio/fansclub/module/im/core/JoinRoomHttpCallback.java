/*
 * Handles the server's reply to a room-join request. Success makes the room current, stores the
 * seat the server assigned, and joins the audio/video channel, pushing to the room's push URL only
 * when pushEnabled is set. On failure a message containing the kicked-out wording marks the room
 * blocked for this account before the caller gets the error.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PrefsUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class JoinRoomHttpCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final IMHelper helper;
    final RoomBean room;
    final boolean pushEnabled;
    final ResultCallback callback;

    JoinRoomHttpCallback(IMHelper helper, RoomBean room, boolean pushEnabled, ResultCallback callback) {
        this.helper = helper;
        this.room = room;
        this.pushEnabled = pushEnabled;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> hashMapFcBaseBean) {
        helper.setCurrentRoom(room);
        // The data map must hold a numeric position string: "3" gives seat 3, while a missing or
        // non-numeric value throws NumberFormatException.
        int id = Integer.parseInt(hashMapFcBaseBean.getData().get("position"));
        room.setPosition(id);
        IMCore.getInstance().joinAVRoom(room.getChannelInfo().getChannelId(), pushEnabled ? room.getChannelInfo().getRet().getPushUrl() : "", new AvChatJoinCallback(this, id));
    }

    @Override
    public void onError(Throwable t, int code, String msg) {
        super.onError(t, code, msg);
        if (msg != null && msg.contains("踢出")) {
            PrefsUtil.setRoomBlocked(IMCore.getInstance().getAccount(), room.getRoomId());
        }
        callback.onError(code, t);
    }
}
