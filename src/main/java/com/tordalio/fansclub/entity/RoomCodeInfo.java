/*
 * Holds the reply to a channel lookup by call code. It carries the room id, the invite code, a
 * full RoomBean for the room and one user. All of these are plain fields with getters and setters
 * and no checks.
 */
package com.tordalio.fansclub.entity;

/**
 * 根据通话码 查询频道信息的 实体
 */

public class RoomCodeInfo {
    private String roomId;
    private String inviteCode;
    /**
     * Reuses the channel list entity, so its ColorType code and nested channel data follow the
     * same rules as there.
     */
    private RoomBean info;
    /**
     * Null until set; nothing ties this user to any seat in info's user list.
     */
    private UserInfo user;

    public RoomBean getInfo() {
        return info;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setInfo(RoomBean info) {
        this.info = info;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Has the same identity and avatar fields as RoomBean.RoomChannelUserBean, but no seat
     * position or mute flag.
     */
    public static class UserInfo {

        private long userId;
        private String outId;
        private int sex;
        private String headImg;
        private String headImgSmall;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public String getOutId() {
            return outId;
        }

        public int getSex() {
            return sex;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
