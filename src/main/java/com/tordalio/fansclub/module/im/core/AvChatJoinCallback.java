/*
 * Finishes a room join once the audio/video channel join returns. On success it stamps the entry
 * time, reports the channel id to the server, makes the room the current session, posts a flag
 * event, sends an audio message with the seat position, and passes the position to the caller. On
 * failure it shows a failure toast, asks the server to destroy the room and exits the room
 * locally.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.ToastUtils2;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.greenrobot.eventbus.EventBus;

class AvChatJoinCallback extends ResultCallback<AVChatData> {
    final JoinRoomHttpCallback helper;
    final int position;

    AvChatJoinCallback(JoinRoomHttpCallback helper, int position) {
        this.helper = helper;
        this.position = position;
    }

    @Override
    public void onSuccess(AVChatData data) {
        Logger.error(IMHelper.TAG, "joinAVRoom roomId:" + helper.room.getRoomId() + ", cid:" + data.getChatId());
        helper.helper.enterTime = System.currentTimeMillis();
        // The server save runs asynchronously, so its reply never holds up the rest of the success
        // path.
        RetrofitManager.getApiService().saveChatRoomCid(helper.room.getRoomId(), String.valueOf(data.getChatId())).enqueue(new ReportAvChatIdCallback(this));
        IMHelper.getInstance().setCurrentSessionId(helper.room.getRoomId());
        EventBus.getDefault().post(new StringFlagEvent(true, helper.room.getRoomId()));
        IMCore.getInstance().sendChatRoomAudio(helper.room.getRoomId(), NIMAudioMsg.create(4, position), null);
        helper.callback.onSuccess(position);
    }

    @Override
    public void onError(int errorCode, Throwable error) {
        ToastUtils2.showToast(FcApp.getAppContext(), "加入房间失败!");
        RetrofitManager.getApiService().destroyChatRoom(helper.room.getRoomId()).enqueue(new CloseRoomHttpCallback(this));
        // The caller gets its error only after exitRoom finishes. ReportJoinFailureCallback passes
        // on the original join error, or the exit's own error if exiting fails.
        helper.helper.exitRoom(helper.room, new ReportJoinFailureCallback(this, errorCode, error));
    }
}
