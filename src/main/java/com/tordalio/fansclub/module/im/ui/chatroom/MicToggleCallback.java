package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Completes a microphone toggle once its status message has been sent to the chat room: applies
 * activity.isMute to local audio, the member list and the sound icon.
 */
class MicToggleCallback extends ResultCallback<ChatRoomMessage> {
    final SendMicStatusCallback parent;

    MicToggleCallback(SendMicStatusCallback chatRoomActivity) {
        this.parent = chatRoomActivity;
    }

    @Override
    public void onSuccess(ChatRoomMessage chatRoomMessage) {
        // The toast text is chosen from isMute as it stands now, so it must already hold the new
        // state.
        parent.activity.showToast(parent.activity.isMute ? "麦克风关闭" : "麦克风开启");
        IMCore.getInstance().muteLocalAudio(parent.activity.isMute);
        parent.activity.mChatRoomMemberAdapter.setMute(IMCore.getInstance().getAccount(), parent.activity.isMute);
        parent.activity.setSoundIcon(parent.activity.isMute);
    }

    /**
     * On failure, isMute is inverted and nothing else changes: local audio, the member list and
     * the icon stay as they were.
     */
    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        parent.activity.isMute = !parent.activity.isMute;
    }
}
