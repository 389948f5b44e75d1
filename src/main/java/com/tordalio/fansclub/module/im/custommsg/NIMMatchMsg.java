/*
 * Carries a match notice whose info object holds a category, nowTime, invalidTime and a room
 * description stored as a JSON string. getRoomBean turns that string into a RoomBean through
 * JsonUtils.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.RoomBean;
import com.draleno.corelib.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息类型
 */

public class NIMMatchMsg extends NIMMsgAttachment {

    /**
     * Initial values apply whenever parsing stops early, so an unread category comes back as 0,
     * not null.
     */
    private Integer category = 0;
    private String roomInfo = null;
    private long nowTime = 0;
    private long invalidTime = 0;

    public NIMMatchMsg(JSONObject tatJson) {
        super(tatJson);
        try {
            JSONObject info = getObj("info");
            // All four keys are required and read in this order. A failure is logged and leaves
            // the remaining fields at their defaults; for example, a missing invalidTime keeps
            // roomInfo null.
            category = info.getInt("category");
            nowTime = info.getLong("nowTime");
            invalidTime = info.getLong("invalidTime");
            roomInfo = info.getString("roomInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Integer getCategory() {
        return category;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    /**
     * Parses roomInfo on every call instead of keeping the result.
     */
    public RoomBean getRoomBean(){
        return JsonUtils.fromJson(roomInfo,RoomBean.class);
    }

    @Override
    public String toString() {
        return "NIMMatchMsg{" +
                "category=" + category +
                ", roomInfo='" + roomInfo + '\'' +
                ", nowTime=" + nowTime +
                ", invalidTime=" + invalidTime +
                '}';
    }

    public String getRoomInfo() {
        return roomInfo;
    }
}
