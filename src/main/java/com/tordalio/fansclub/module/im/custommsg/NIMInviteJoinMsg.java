/*
 * Carries a group invitation in the payload's inviteInfo object, with room fields and group fields
 * side by side. Every inviteInfo key is optional and keeps its default when absent. create builds
 * a type 11 payload with category 1 from the stored MineBean and a GroupInfoBean, then parses it
 * back through the constructor. create writes no roomName, roomId or colorType, so those stay null
 * or 0 on messages it builds.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.GroupInfoBean;
import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.util.PreferenceHelper;

import org.json.JSONObject;

/**
 自定义消息类型：
 群邀请
 */

public class NIMInviteJoinMsg extends NIMMsgAttachment {
    private int category;
    private String roomName;
    private String roomId;
    private int colorType;
    private String inviteUserName;
    private String inviteUserHeadImg;
    private String inviteUserHeadImgSmall;
    private long groupId;
    private long groupReadyId;
    private String groupName;
    private String groupIntro;
    private String groupLogo;

    public NIMInviteJoinMsg(JSONObject tatJson) {
        super(tatJson);
        try {
            // Any exception is swallowed, including a missing inviteInfo, and keys read before the
            // failing one keep their values. Example: if groupId is a non-numeric string, parsing
            // stops there. category, inviteUserName and both head images are set, but
            // groupReadyId, groupName, groupIntro and groupLogo stay at their defaults.
            JSONObject inviteInfo = tatJson.getJSONObject("inviteInfo");
            if(inviteInfo.has("category"))
                category = inviteInfo.getInt("category");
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
            if(inviteInfo.has("groupId"))
                groupId = inviteInfo.getLong("groupId");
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
     * Returns null when no mineBean is stored, when the cast fails, or when b is null.
     * groupCreateUserId and the inviter's id, outId, sex and signature are written to the payload
     * but not kept as fields.
     */
    public static NIMInviteJoinMsg create(GroupInfoBean b) {
        try {
            Object obj = PreferenceHelper.getObject("mineBean");
            MineBean mineBean;
            if(obj == null) {
                return null;
            } else {
                mineBean = (MineBean) obj;
            }
            JSONObject O = new JSONObject();
            // Type 11 differs from the 7 used by NIMInviteJoinChatRoomMsg, though both payloads
            // carry an inviteInfo object.
            O.put("type", 11);
            O.put("msg", "邀请消息");

            JSONObject inviteInfo = new JSONObject();
            inviteInfo.put("category", 1);
            inviteInfo.put("inviteUserName", mineBean.getUserName());
            inviteInfo.put("inviteUserId", mineBean.getId());
            inviteInfo.put("inviteOutId", mineBean.getOutId());
            inviteInfo.put("inviteUserSex", mineBean.getSex());
            inviteInfo.put("inviteUserSingature", mineBean.getSignature());
            inviteInfo.put("inviteUserHeadImg", mineBean.getHeadImg());
            inviteInfo.put("inviteUserHeadImgSmall", mineBean.getHeadImgSmall());
            inviteInfo.put("groupId", b.getGroupId());
            inviteInfo.put("groupReadyId", b.getGroupReadyId());
            inviteInfo.put("groupName", b.getGroupName());
            inviteInfo.put("groupIntro", b.getGroupIntro());
            inviteInfo.put("groupLogo", b.getGroupLogo());
            inviteInfo.put("groupCreateUserId",b.getGroupCreateUserId());
            O.put("inviteInfo", inviteInfo);

            return new NIMInviteJoinMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCategory() {
        return category;
    }

    public int getColorType() {
        return colorType;
    }

    public long getGroupId() {
        return groupId;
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
