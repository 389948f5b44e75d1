/*
 * Handles the server's reply to a leave-room request by leaving the RTC channel whatever the reply
 * was, then dropping the room id from the helper's pendingRoomIds. The caller's outcome comes from
 * LeaveRoomCallback once the RTC leave finishes.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class LeaveRoomHttpCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final IMHelper helper;
    final RoomBean room;
    final ResultCallback callback;
    final boolean notifyUi;

    LeaveRoomHttpCallback(IMHelper helper, RoomBean room, ResultCallback callback, boolean notifyUi) {
        this.helper = helper;
        this.room = room;
        this.callback = callback;
        this.notifyUi = notifyUi;
    }

    /**
     * Both reply paths share this method, so a server failure does not keep the user in the RTC
     * channel. The pending entry is removed at once, before the RTC leave completes.
     */
    void leaveRoom() {
        IMCore.getInstance().leaveRtcRoom(room.getChannelInfo().getChannelId(), new LeaveRoomCallback(this));
        helper.pendingRoomIds.remove(room.getRoomId());
    }

    @Override
    public void onError(Throwable t, int code, String msg) {
        super.onError(t, code, msg);
        // super shows the server error; the caller hears one outcome, that of the RTC leave.
        leaveRoom();
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> hashMapFcBaseBean) {
        leaveRoom();
    }
}
