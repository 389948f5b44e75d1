/*
 * Models a comment listing as nested data holders. CommentBean carries an int lastId and a list of
 * CommentListBean entries, and each entry may hold a ParentCommentBean with a smaller set of
 * fields. Images at both levels use ImagesObjectBean. No method does more than read or write its
 * own field, so any checks on the values belong to the code that fills or reads these objects.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class CommentBean {

    private int lastId;
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getLastId() {
        return lastId;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    /**
     * Static nested, so it can be created without a CommentBean instance. It holds one entry's
     * text, author, avatar links, image and counters.
     */
    public static class CommentListBean {

        private String content;
        /**
         * createdAt is an int and passedTime is a separate String. Both forms are stored side by
         * side, and neither is computed from the other here.
         */
        private int createdAt;
        private String headImg;
        private String headImgSmall;
        private int id;
        private ImagesObjectBean image;
        /**
         * isLike is an int flag kept next to the likeNum and unlikeNum counts. Setting any one of
         * them leaves the other two untouched, so a change to isLike does not update the counts.
         */
        private int isLike;
        private int likeNum;
        /**
         * Stays null until setParentComment is called, and nothing in this class fills it, so
         * readers of an entry must handle a null parent.
         */
        private ParentCommentBean parentComment;
        private String passedTime;
        private int replyCount;
        private int unlikeNum;
        private int userId;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getCreatedAt() {
            return createdAt;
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

        public ImagesObjectBean getImage() {
            return image;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public ParentCommentBean getParentComment() {
            return parentComment;
        }

        public String getPassedTime() {
            return passedTime;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getUnlikeNum() {
            return unlikeNum;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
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

        public void setImage(ImagesObjectBean image) {
            this.image = image;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setParentComment(ParentCommentBean parentComment) {
            this.parentComment = parentComment;
        }

        public void setPassedTime(String passedTime) {
            this.passedTime = passedTime;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setUnlikeNum(int unlikeNum) {
            this.unlikeNum = unlikeNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
        /**
         * Carries only content, an image, a delete marker and an author's id and name. It has no
         * id of its own, so it cannot be matched back to a CommentListBean by id from this data
         * alone.
         */
        public static class ParentCommentBean {

            private String content;
            private ImagesObjectBean image;
            /**
             * isDelete is a String, unlike the int flags in CommentListBean, so any check on it
             * has to compare text, not numbers.
             */
            private String isDelete;
            private int userId;
            private String userName;

            public String getContent() {
                return content;
            }

            public ImagesObjectBean getImage() {
                return image;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImage(ImagesObjectBean image) {
                this.image = image;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

        }
    }
}
