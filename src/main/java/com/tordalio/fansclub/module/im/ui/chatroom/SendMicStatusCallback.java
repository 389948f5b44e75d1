/*
 * First step of a microphone toggle: once the server accepts the new mic status, sends a chat room
 * audio message and leaves the rest to MicToggleCallback.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;

import org.jetbrains.annotations.NotNull;

import java.util.List;

class SendMicStatusCallback extends BaseCallback<FcBaseBean<List<Void>>> {
    final ChatRoomActivity activity;

    SendMicStatusCallback(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<Void>> listFcBaseBean) {
        // The message uses code 7 when muted and 8 otherwise, plus the position from mRoomInfo,
        // which must already be set, for example by RoomInfoCallback, or this line throws
        // NullPointerException.
        IMCore.getInstance().sendChatRoomAudio(activity.roomId, NIMAudioMsg.create(activity.isMute ? 7 : 8, activity.mRoomInfo.getPosition()), new MicToggleCallback(this));
    }
}
