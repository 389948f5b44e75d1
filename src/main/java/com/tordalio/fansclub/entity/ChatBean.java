/*
 * Holds one page of private-message history: a list of message records, the last id seen and a
 * count of messages still remaining. Each record pairs a sender, given by the from-prefixed
 * fields, with a second user given by the unprefixed fields, plus the text and a long timestamp.
 * The page and its records are both Serializable, so a whole page can be written with Java
 * serialization.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：聊天记录 实体
 */
public class ChatBean implements Serializable {

    /**
     * lastId and messageRemain are plain ints set from outside; nothing here derives either one
     * from the other or from the list size.
     */
    private int lastId;
    private int messageRemain;
    private List<PrivateMessageListBean> privateMessageHistory;

    public int getLastId() {
        return lastId;
    }

    public int getMessageRemain() {
        return messageRemain;
    }

    public List<PrivateMessageListBean> getPrivateMessageHistory() {
        return privateMessageHistory;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setMessageRemain(int messageRemain) {
        this.messageRemain = messageRemain;
    }

    public void setPrivateMessageHistory(List<PrivateMessageListBean> privateMessageHistory) {
        this.privateMessageHistory = privateMessageHistory;
    }

    /**
     * Must stay Serializable because serializing a ChatBean writes every record in its list, and a
     * non-serializable record would throw NotSerializableException. Neither class declares
     * serialVersionUID, so the runtime derives one from the class shape, and any field change
     * alters it.
     */
    public static class PrivateMessageListBean  implements Serializable{

        /**
         * Ids are int, so these fields hold values only up to Integer.MAX_VALUE (2147483647),
         * while chatTime is a long.
         */
        private int id;
        private int fromUserId;
        private String fromUserName;
        private int fromSex;
        private String fromHeadImg;
        private String fromHeadImgSmall;
        private int userId;
        private String userName;
        private int sex;
        private String headImg;
        private String headImgSmall;
        private String content;
        /**
         * chatTime is kept exactly as set; no method here converts or formats it.
         */
        private long chatTime;

        public long getChatTime() {
            return chatTime;
        }

        public String getContent() {
            return content;
        }

        public String getFromHeadImg() {
            return fromHeadImg;
        }

        public String getFromHeadImgSmall() {
            return fromHeadImgSmall;
        }

        public int getFromSex() {
            return fromSex;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setChatTime(long chatTime) {
            this.chatTime = chatTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFromHeadImg(String fromHeadImg) {
            this.fromHeadImg = fromHeadImg;
        }

        public void setFromHeadImgSmall(String fromHeadImgSmall) {
            this.fromHeadImgSmall = fromHeadImgSmall;
        }

        public void setFromSex(int fromSex) {
            this.fromSex = fromSex;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
