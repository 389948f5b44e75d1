/*
 * Response holder for a friend listing: two counts and a list of UsersBean entries. Each entry
 * describes one user with ids, profile strings, presence data and several int flags. The outer
 * counts are stored apart from the list, so totalNum need not equal users.size(), and neither is
 * derived from the other here. All members are plain getters and setters with no validation.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 好友类
 */

public class FriendBean {

    private int totalNum;
    private int attentionNum;
    private List<UsersBean> users;

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested, so instances exist without a FriendBean. Each entry keeps an int userId, a
     * String outId and an int roomId as three separate identifiers that no method here links.
     */
    public static class UsersBean {

        private int roomId;
        private int userId;
        private String outId;
        private String userName;
        private String headImg;
        private String headImgSmall;
        private String signature;
        /**
         * sex is a raw int, and the bean does not restrict it to any set of values.
         */
        private int sex;
        /**
         * lastLoginTime and isOnline are stored independently, so they can disagree. Nothing here
         * derives one from the other.
         */
        private int lastLoginTime;
        private int isOnline;
        private String chatRoomName;
        /**
         * isInvite, isInviteCreateGroup and isJoinGroup are separate int flags with no shared
         * state, so setting one leaves the others unchanged.
         */
        private int isInvite;
        private int isInviteCreateGroup;
        private int isJoinGroup;
        /**
         * A small and a full icon string are both kept, as with headImgSmall and headImg. Neither
         * is derived from the other here.
         */
        private String activityIconSmall;
        private String activityIcon;

        public String getActivityIcon() {
            return activityIcon;
        }

        public String getActivityIconSmall() {
            return activityIconSmall;
        }

        public String getChatRoomName() {
            return chatRoomName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getIsInvite() {
            return isInvite;
        }

        public int getIsInviteCreateGroup() {
            return isInviteCreateGroup;
        }

        public int getIsJoinGroup() {
            return isJoinGroup;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getLastLoginTime() {
            return lastLoginTime;
        }

        public String getOutId() {
            return outId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public void setActivityIconSmall(String activityIconSmall) {
            this.activityIconSmall = activityIconSmall;
        }

        public void setChatRoomName(String chatRoomName) {
            this.chatRoomName = chatRoomName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setIsInvite(int isInvite) {
            this.isInvite = isInvite;
        }

        public void setIsInviteCreateGroup(int isInviteCreateGroup) {
            this.isInviteCreateGroup = isInviteCreateGroup;
        }

        public void setIsJoinGroup(int isJoinGroup) {
            this.isJoinGroup = isJoinGroup;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setLastLoginTime(int lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
