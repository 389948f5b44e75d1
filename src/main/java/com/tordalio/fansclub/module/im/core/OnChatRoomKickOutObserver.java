/*
 * Reacts to chat-room kick-out events from the IM SDK through one shared instance. For any reason
 * other than CHAT_ROOM_INVALID it exits the chat room and then tells the helper the room was
 * exited. For an invalid room it records the room id for has(), posts the event on the EventBus
 * and exits the chat room. If the top activity is not the chat room screen and the kicked room is
 * the current room, it also shows a toast and exits that room.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.ToastUtils2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnChatRoomKickOutObserver implements Observer<ChatRoomKickOutEvent> {

    /**
     * TAG is the singleton's toString(), so get() runs during this class's own static
     * initialization.
     */
    private static final String TAG = get().toString();

    private List<String> maps = new ArrayList<>();

    public boolean has(String id) {
        return maps.contains(id);
    }

    @Override
    public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        Logger.error(TAG, "ChatRoomKickOutEvent roomId:" + chatRoomKickOutEvent.getRoomId());
        if (chatRoomKickOutEvent.getReason() != ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            IMHelper.getInstance().exitChatRoom(chatRoomKickOutEvent.getRoomId(), new LeaveRoomAfterKickCallback(this, chatRoomKickOutEvent));
            return;
        }
        // Ids are added without a duplicate check, so a room reported twice appears twice; has()
        // still answers true.
        maps.add(chatRoomKickOutEvent.getRoomId());

        EventBus.getDefault().post(chatRoomKickOutEvent);
        IMHelper.getInstance().exitChatRoom(chatRoomKickOutEvent.getRoomId(), null);
        if (!(FcActManager.getInstance().getTopActivity() instanceof ChatRoomActivity)) {//不在房间里
            if (IMHelper.getInstance().isInRoom()) {//已登录房间
                if (chatRoomKickOutEvent.getRoomId().equals(IMHelper.getInstance().getCurrentRoom().getRoomId())) {
                    ToastUtils2.showToast(FcActManager.getInstance().getTopActivity(), "房主结束了聚会");
                    IMHelper.getInstance().exitRoom(IMHelper.getInstance().getCurrentRoom(), null);
                }
            }
        }
    }

    private enum Instance {
        INSTANCE;
        //创建本类对象
        OnChatRoomKickOutObserver observer = new OnChatRoomKickOutObserver();

    }

    /**
     * 对外暴露单例对象
     *
     * @return 返回实例化好的单例对象
     */
    public static OnChatRoomKickOutObserver get() {
        return Instance.INSTANCE.observer;
    }

    private OnChatRoomKickOutObserver() {
    }
}
