/*
 * Holds a lastId, like and unlike counts, and a list of AttitudeListBean rows, each describing one
 * user. Nothing here computes the counts from the list, so likeNum and unlikeNum are kept only as
 * set and need not match the list size.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class LikeListBean {

    /**
     * lastId reads 0 when unset, so an id of 0 and no id look the same.
     */
    private int lastId;
    private int likeNum;
    private int unlikeNum;
    /**
     * Null until set; the setter keeps the caller's list object, so later changes to that list
     * show through getAttitudeList.
     */
    private List<AttitudeListBean> attitudeList;

    public List<AttitudeListBean> getAttitudeList() {
        return attitudeList;
    }

    public int getLastId() {
        return lastId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getUnlikeNum() {
        return unlikeNum;
    }

    public void setAttitudeList(List<AttitudeListBean> attitudeList) {
        this.attitudeList = attitudeList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setUnlikeNum(int unlikeNum) {
        this.unlikeNum = unlikeNum;
    }

    /**
     * One user row with head image strings, a userId, a userName and int flags; isFollow, isLike
     * and sex are ints kept as given and read 0 until set.
     */
    public static class AttitudeListBean {

        private String headImg;
        private String headImgSmall;
        private int isFollow;
        private int isLike;
        private int sex;
        private int userId;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsLike() {
            return isLike;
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

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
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
