/*
 * Wraps a list of channel members, each with identity and avatar fields, int flags for presence,
 * mute and follow state, and a boolean speak flag. Two accessors do more than return a field:
 * getOutId normalises the id, and presence is exposed both as a raw int and as a boolean.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class ChannelMembersInfos {

    private List<ChannelMembersInfo> userList;

    public List<ChannelMembersInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<ChannelMembersInfo> userList) {
        this.userList = userList;
    }

    public static class ChannelMembersInfo {

        private long userId;
        private String outId;
        private String userName;
        private int sex;
        private String headImg;
        private String headImgSmall;
        /**
         * inRoom backs both getOnline and isInRoom, and setInRoom is the only setter that changes
         * presence.
         */
        private int inRoom;
        private int mute;
        private int isFollow;
        private boolean speak;


        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getMute() {
            return mute;
        }

        /**
         * 是否在线
         * 1在线 0不在线
         */
        public int getOnline() {
            // Returns the raw inRoom value, so a value other than 0 or 1 passes through unchanged
            // here, while isInRoom reports the same value as false.
            return inRoom;
        }

        public String getOutId() {

            // A null outId becomes an empty string and any other id is lower-cased, so "AbC9"
            // reads back as "abc9"; the field itself keeps its original case, and that is what
            // toString prints.
            return outId != null ? outId.toLowerCase() : "";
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

        public boolean isInRoom() {
            // True only for exactly 1; values such as 0, 2 or -1 all give false.
            return inRoom == 1;
        }

        public boolean isSpeak( ) {
            return speak;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setInRoom(int inRoom) {
            this.inRoom = inRoom;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSpeak(boolean speak) {
            this.speak = speak;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {

            // Prints the raw fields, including outId in its original case, and leaves out the
            // speak flag.
            return "ChannelMembersInfo{" +
                    "userId=" + userId +
                    ", outId='" + outId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", sex=" + sex +
                    ", headImg='" + headImg + '\'' +
                    ", headImgSmall='" + headImgSmall + '\'' +
                    ", inRoom=" + inRoom +
                    ", mute=" + mute +
                    ", isFollow=" + isFollow +
                    '}';
        }
    }
}
