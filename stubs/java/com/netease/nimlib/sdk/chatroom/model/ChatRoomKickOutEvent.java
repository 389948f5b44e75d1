// Stand-in for the NetEase IM SDK's ChatRoomKickOutEvent: the logged-in account was put out of a
// chat room. Reason codes of this stand-in: 1 the room was closed, 2 removed by the room's
// manager, anything else unknown.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomKickOutEvent {
    public enum ChatRoomKickOutReason {
        UNKNOWN, CHAT_ROOM_INVALID, KICK_OUT_BY_MANAGER;

        static ChatRoomKickOutReason of(int code) {
            if (code == 1) {
                return CHAT_ROOM_INVALID;
            }
            if (code == 2) {
                return KICK_OUT_BY_MANAGER;
            }
            return UNKNOWN;
        }
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;

    /**
     * The extension is dropped here; the SDK's event returns it from getExtension.
     */
    public ChatRoomKickOutEvent(String roomId, int reasonCode, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = ChatRoomKickOutReason.of(reasonCode);
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
