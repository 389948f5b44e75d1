// Stand-in for the NetEase IM SDK's ChatRoomNotificationAttachment: the content of the notice a chat
// room sends when a member comes in or goes out.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    public ChatRoomNotificationAttachment(NotificationType type) {
        super(type);
    }
}
