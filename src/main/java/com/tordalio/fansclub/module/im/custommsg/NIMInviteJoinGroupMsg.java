/*
 * Carries an invitation to join a group, taken from the payload's inviteInfo object. It keeps the
 * inviter's name and the group's id, name and icon. create fills a type 4 payload from the stored
 * MineBean and the given group values, then parses it back through the constructor.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 自定义消息类型：
 群邀请
 */

public class NIMInviteJoinGroupMsg extends NIMMsgAttachment {

    private String inviteUserName;
    private String groupId;
    private String groupName;
    private String groupIcon;

    public NIMInviteJoinGroupMsg(JSONObject tatJson) {
        super(tatJson);
        try {
            // All four keys are required and read in this order, and the first missing one ends
            // parsing. Example: a payload without groupName still sets inviteUserName and groupId
            // but leaves groupName and groupIcon null.
            JSONObject inviteInfo = getObj("inviteInfo");
            inviteUserName = inviteInfo.getString("inviteUserName");
            groupId = inviteInfo.getString("groupId");
            groupName = inviteInfo.getString("groupName");
            groupIcon = inviteInfo.getString("groupIcon");

        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when no mineBean is stored or the stored object is not a MineBean.
     * groupAnnouncement, groupBackground and the inviter's id, outId, sex and signature go into
     * the payload but have no field here. A null groupName drops that key, so parsing stops there
     * and getGroupName() and getGroupIcon() both return null.
     */
    public static NIMInviteJoinGroupMsg create(String groupId, String groupName, String groupAnnouncement, String groupIcon, String groupBackground) {
        try {
            Object obj = PreferenceHelper.getObject("mineBean");
            MineBean b;
            if(obj == null)
                return null;
            else
                b = (MineBean) obj;

            JSONObject O = new JSONObject();
            O.put("type", 4);
            O.put("msg", "群聊邀请");

            JSONObject inviteInfo = new JSONObject();
            inviteInfo.put("inviteUserName", b.getUserName());
            inviteInfo.put("inviteUserId", b.getId());
            inviteInfo.put("inviteOutId", b.getOutId());
            inviteInfo.put("inviteUserSex", b.getSex());
            inviteInfo.put("inviteUserSingature", b.getSignature());
            inviteInfo.put("groupId", groupId);
            inviteInfo.put("groupName", groupName);
            inviteInfo.put("groupAnnouncement", groupAnnouncement);
            inviteInfo.put("groupIcon", groupIcon);
            inviteInfo.put("groupBackground", groupBackground);
            O.put("inviteInfo", inviteInfo);

            return new NIMInviteJoinGroupMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }
}
