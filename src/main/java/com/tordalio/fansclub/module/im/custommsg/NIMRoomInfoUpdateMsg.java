/*
 * Reads a room-info update attachment. After the base class takes "type" and "msg", it pulls
 * roomId, chatRoomName and colorType from the nested "roomInfo" object.
 */
package com.tordalio.fansclub.module.im.custommsg;

import org.json.JSONException;
import org.json.JSONObject;

public class NIMRoomInfoUpdateMsg extends NIMMsgAttachment {

    private String roomId;
    private String chatRoomName;
    private int colorType;

    public NIMRoomInfoUpdateMsg(JSONObject obj) {
        super(obj);
        // One try covers all three reads, so the first missing key leaves that field and every
        // later one null or 0.
        try {
            JSONObject object = obj.getJSONObject("roomInfo");
            roomId = object.getString("roomId");
            chatRoomName = object.getString("chatRoomName");
            colorType = object.getInt("colorType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public int getColorType() {
        return colorType;
    }

    public String getRoomId() {
        return roomId;
    }
}
