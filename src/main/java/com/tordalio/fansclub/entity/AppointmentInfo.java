/*
 * Describes one scheduled chat-room appointment: its id, room name and intro, time text, a
 * subscription flag and count, and the owning user as a nested OwnerBean. Both classes only hold
 * values, and each toString prints every field, with the outer one embedding the owner's string.
 */
package com.tordalio.fansclub.entity;

public class AppointmentInfo {

    private String appointmentId;
    private String chatRoomName;
    private String chatRoomIntro;
    /**
     * appointmentTime is kept as a String, so this class does no date parsing or validation.
     */
    private String appointmentTime;
    /**
     * isSubscribe is an int flag and subscribeCount is a separate count; neither setter changes
     * the other, so setting the flag does not move the count here.
     */
    private int isSubscribe;
    private int subscribeCount;
    private OwnerBean owner;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getChatRoomIntro() {
        return chatRoomIntro;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setChatRoomIntro(String chatRoomIntro) {
        this.chatRoomIntro = chatRoomIntro;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not; owner is appended through
        // OwnerBean.toString, which gives nested braces, or the text null when no owner is set.
        return "AppointmentInfo{" +
                "appointmentId='" + appointmentId + '\'' +
                ", chatRoomName='" + chatRoomName + '\'' +
                ", chatRoomIntro='" + chatRoomIntro + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", isSubscribe=" + isSubscribe +
                ", subscribeCount=" + subscribeCount +
                ", owner=" + owner +
                '}';
    }

    /**
     * Static, so an OwnerBean can be built on its own and then handed to setOwner.
     */
    public static class OwnerBean {

        /**
         * userId is a long while outId is a separate String id; nothing here links the two or
         * checks one against the other.
         */
        private long userId;
        private String userName;
        private String outId;
        private int sex;
        private String headImg;
        private String headImgSmall;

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

        @Override
        public String toString() {
            // Prints all six fields in declaration order and quotes the String ones.
            return "OwnerBean{" +
                    "userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", outId='" + outId + '\'' +
                    ", sex=" + sex +
                    ", headImg='" + headImg + '\'' +
                    ", headImgSmall='" + headImgSmall + '\'' +
                    '}';
        }
    }
}
