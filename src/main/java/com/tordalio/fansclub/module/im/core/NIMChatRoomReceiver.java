package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every incoming message is passed to EventBus.getDefault().post in arrival order. Messages with an
 * NIMAudioMsg attachment are then also checked by handler.
 */
public class NIMChatRoomReceiver implements Observer<List<ChatRoomMessage>> {
    private static final String TAG = "NIMChatRoomReceiver";

    @Override
    public void onEvent(List<ChatRoomMessage> messages) {
        for (int i = 0; i < messages.size(); i++) {
            // 群消息
            ChatRoomMessage chatRoomMessage = messages.get(i);
            EventBus.getDefault().post(chatRoomMessage);
            if (chatRoomMessage.getAttachment() instanceof NIMAudioMsg) {
                handler(chatRoomMessage,(NIMAudioMsg) chatRoomMessage.getAttachment());
            }
        }
    }


    private void handler(ChatRoomMessage chatRoomMessage,NIMAudioMsg nimAudioMsg) {
        // Acts only on category 6 aimed at this account, while in a room.
        if (nimAudioMsg.getCategory() == 6 && nimAudioMsg.getOutId().equals(IMCore.getInstance().getAccount())) {
            if (IMHelper.getInstance().isInRoom()) { // 判断是否在房间内
                // Messages from any room other than the current one are ignored.
                if (chatRoomMessage.getSessionId().equals(IMHelper.getInstance().getCurrentRoom().getRoomId())) {
                    FcAVChatStateObserver.getInstance().onDisconnectServer(11005);  //断开连接
                }
            }
        }
    }

}
