/*
 * Holds one page of notifications: an int lastId next to a list of MessageListBean entries. Each
 * entry carries the message content, the sender's ids, name and images, the related moment and
 * source item, read, follow, official and status flags, and a type. All members are plain
 * accessors. MessageListBean also overrides toString to build a one-line text dump of an entry.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class NotificationBean {

    /**
     * lastId is stored as given; nothing here relates it to the ids of the entries in messageList,
     * so which id it holds is set by whoever fills the bean.
     */
    private int lastId;
    /**
     * Reads null until setMessageList runs, so an unset page and an empty one are different values
     * a caller must both handle.
     */
    private List<MessageListBean> messageList;

    public int getLastId() {
        return lastId;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageListBean {

        private String content;
        private int createChatRoomStatus;
        /**
         * createdAt is a String here, unlike the int time fields in MomentListBean, so ordering by
         * it needs parsing first.
         */
        private String createdAt;
        private String fromContent;
        private String fromCover;
        private String fromHeadImg;
        private String fromHeadImgSmall;
        /**
         * fromId and fromUserId are separate fields the bean never ties together; setting one
         * leaves the other as it was.
         */
        private int fromId;
        private String fromImg;
        private String fromImgSmall;
        private int fromUserId;
        private String fromUserName;
        private int id;
        private int isFollow;
        /**
         * isOfficial and isRead are int flags like isFollow, and each reads 0 until set.
         */
        private int isOfficial;
        private int isRead;
        private int momentId;
        private String passedTime;
        private int status;
        private int type;

        public String getContent() {
            return content;
        }

        public int getCreateChatRoomStatus() {
            return createChatRoomStatus;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFromContent() {
            return fromContent;
        }

        public String getFromCover() {
            return fromCover;
        }

        public String getFromHeadImg() {
            return fromHeadImg;
        }

        public String getFromHeadImgSmall() {
            return fromHeadImgSmall;
        }

        public int getFromId() {
            return fromId;
        }

        public String getFromImg() {
            return fromImg;
        }

        public String getFromImgSmall() {
            return fromImgSmall;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getMomentId() {
            return momentId;
        }

        public String getPassedTime() {
            return passedTime;
        }

        /**
         * status and type are ints with no meaning fixed in this class, so readers compare them
         * against the values the data source uses.
         */
        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * Setters store values unchanged and act on this entry only, so setIsRead(1) on one entry
         * touches no other entry and not lastId.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateChatRoomStatus(int createChatRoomStatus) {
            this.createChatRoomStatus = createChatRoomStatus;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFromContent(String fromContent) {
            this.fromContent = fromContent;
        }

        public void setFromCover(String fromCover) {
            this.fromCover = fromCover;
        }

        public void setFromHeadImg(String fromHeadImg) {
            this.fromHeadImg = fromHeadImg;
        }

        public void setFromHeadImgSmall(String fromHeadImgSmall) {
            this.fromHeadImgSmall = fromHeadImgSmall;
        }

        public void setFromId(int fromId) {
            this.fromId = fromId;
        }

        public void setFromImg(String fromImg) {
            this.fromImg = fromImg;
        }

        public void setFromImgSmall(String fromImgSmall) {
            this.fromImgSmall = fromImgSmall;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMomentId(int momentId) {
            this.momentId = momentId;
        }

        public void setPassedTime(String passedTime) {
            this.passedTime = passedTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Builds the text by concatenation in a fixed order, quoting String fields with single
         * quotes and leaving ints bare. It lists 18 of the 20 fields, leaving out
         * createChatRoomStatus and isOfficial, so a new field appears only if added here. A null
         * string prints as 'null': an entry with id 5 and nothing else set starts
         * MessageListBean{id=5, fromUserId=0, fromUserName='null'.
         */
        @Override
        public String toString() {
            return "MessageListBean{" +
                    "id=" + id +
                    ", fromUserId=" + fromUserId +
                    ", fromUserName='" + fromUserName + '\'' +
                    ", fromHeadImg='" + fromHeadImg + '\'' +
                    ", fromHeadImgSmall='" + fromHeadImgSmall + '\'' +
                    ", content='" + content + '\'' +
                    ", isRead=" + isRead +
                    ", momentId=" + momentId +
                    ", fromContent='" + fromContent + '\'' +
                    ", fromImg='" + fromImg + '\'' +
                    ", fromImgSmall='" + fromImgSmall + '\'' +
                    ", fromCover='" + fromCover + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", passedTime='" + passedTime + '\'' +
                    ", type=" + type +
                    ", fromId=" + fromId +
                    ", status=" + status +
                    ", isFollow=" + isFollow +
                    '}';
        }
    }
}
