/*
 * Carries an invitation to a chat room, read from the payload's inviteInfo object. Every key there
 * is optional, and a missing one keeps its default. Both factories build a type 7 payload. One
 * uses the stored MineBean and a RoomBean; the other uses explicit inviter and room values and
 * does not read preferences. Both run the result through the constructor, so only the keys it
 * reads become fields.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.draleno.corelib.util.PreferenceHelper;

import org.json.JSONObject;

/**
 *自定义消息类型：
 *    邀请加入聊天室
 * */

public class NIMInviteJoinChatRoomMsg extends NIMMsgAttachment {
    private String roomName;
    private String roomId;
    private int colorType;
    private String inviteUserName;
    private String inviteUserHeadImg;
    private String inviteUserHeadImgSmall;
    /**
     * groupReadyId, groupName, groupIntro and groupLogo are filled only from payloads that carry
     * them. Neither factory writes them, so on messages built here they stay 0 or null.
     */
    private long groupReadyId;
    private String groupName;
    private String groupIntro;
    private String groupLogo;

    public NIMInviteJoinChatRoomMsg(JSONObject tatJson) {
        super(tatJson);
        try {
            // inviteInfo is read straight from the passed JSON, not through getObj. A missing
            // inviteInfo or a mistyped value is swallowed, and fields read before it keep their
            // values.
            JSONObject inviteInfo = tatJson.getJSONObject("inviteInfo");
            if(inviteInfo.has("roomName"))
                roomName = inviteInfo.getString("roomName");
            if(inviteInfo.has("roomId"))
                roomId = inviteInfo.getString("roomId");
            if(inviteInfo.has("colorType"))
                colorType = inviteInfo.getInt("colorType");
            if(inviteInfo.has("inviteUserName"))
                inviteUserName = inviteInfo.getString("inviteUserName");
            if(inviteInfo.has("inviteUserHeadImg"))
                inviteUserHeadImg = inviteInfo.getString("inviteUserHeadImg");
            if(inviteInfo.has("inviteUserHeadImgSmall"))
                inviteUserHeadImgSmall = inviteInfo.getString("inviteUserHeadImgSmall");
            if(inviteInfo.has("groupReadyId"))
                groupReadyId = inviteInfo.getLong("groupReadyId");
            if(inviteInfo.has("groupName"))
                groupName = inviteInfo.getString("groupName");
            if(inviteInfo.has("groupIntro"))
                groupIntro = inviteInfo.getString("groupIntro");
            if(inviteInfo.has("groupLogo"))
                groupLogo = inviteInfo.getString("groupLogo");
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no mineBean is stored, when the cast fails, or when r is null.
     * inviteUserId, inviteOutId, inviteUserSex and inviteUserSingature go into the payload, but
     * this class keeps no field for them.
     */
    public static NIMInviteJoinChatRoomMsg create(RoomBean r) {
        try {
            Object obj = PreferenceHelper.getObject("mineBean");
            MineBean b;
            if(obj == null)
                return null;
            else
                b = (MineBean) obj;

            JSONObject O = new JSONObject();
            O.put("type", 7);
            O.put("msg", "邀请消息");

            JSONObject inviteInfo = new JSONObject();
            inviteInfo.put("inviteUserName", b.getUserName());
            inviteInfo.put("inviteUserId", b.getId());
            inviteInfo.put("inviteOutId", b.getOutId());
            inviteInfo.put("inviteUserSex", b.getSex());
            inviteInfo.put("inviteUserSingature", b.getSignature());
            inviteInfo.put("inviteUserHeadImg", b.getHeadImg());
            inviteInfo.put("inviteUserHeadImgSmall", b.getHeadImgSmall());
            inviteInfo.put("roomId", r.getRoomId());
            inviteInfo.put("roomName", r.getChatRoomName());
            inviteInfo.put("colorType", r.getColorType());
            O.put("inviteInfo", inviteInfo);

            return new NIMInviteJoinChatRoomMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * groupId and groupName are stored under the roomId and roomName keys. Example: groupId "g1",
     * groupName "Fans" and colorType 2 give getRoomId() "g1", getRoomName() "Fans" and
     * getColorType() 2. A null selfName drops its key, leaving getInviteUserName() null.
     */
    public static NIMInviteJoinChatRoomMsg create(String selfName, long selfId,String selfHeadPortrait,String selfHeadSmallPortrait,String groupId,String groupName,int colorType) {
        try {
            JSONObject O = new JSONObject();
            O.put("type", 7);
            O.put("msg", "邀请消息");

            JSONObject inviteInfo = new JSONObject();
            inviteInfo.put("inviteUserName", selfName);
            inviteInfo.put("inviteUserId", selfId);
            inviteInfo.put("inviteUserHeadImg", selfHeadPortrait);
            inviteInfo.put("inviteUserHeadImgSmall", selfHeadSmallPortrait);
            inviteInfo.put("roomId", groupId);
            inviteInfo.put("roomName", groupName);
            inviteInfo.put("colorType", colorType);
            O.put("inviteInfo", inviteInfo);

            return new NIMInviteJoinChatRoomMsg(O);
        } catch (Exception e) {
            return null;
        }
    }


    public int getColorType() {
        return colorType;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getGroupReadyId() {
        return groupReadyId;
    }

    public String getInviteUserHeadImg() {
        return inviteUserHeadImg;
    }

    public String getInviteUserHeadImgSmall() {
        return inviteUserHeadImgSmall;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
