/*
 * Describes one user in a nearby list: identity, avatar strings, distance, a call count, login
 * time, follow flag, sex and signature, plus lists of shared clubs and tags. Fields are read and
 * written through plain accessors with no checks. The nested SameClubsBean holds one shared club's
 * int id and name.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class NearbyBean {

    private int userId;
    private String userName;
    private String headImg;
    private String headImgSmall;
    /**
     * distance is an int with no unit or range check; the bean stores whatever number it is given,
     * negatives included.
     */
    private int distance;
    private int callCount;
    /**
     * Login time is kept both as the int lastLoginTime and the text passedTime, and neither is
     * computed from the other here.
     */
    private String passedTime;
    private int lastLoginTime;
    private int isFollow;
    private int sex;
    private String signature;
    /**
     * The explicit = null matches the default, so both lists read null, not empty, until set, and
     * callers iterating them need a null check.
     */
    private List<SameClubsBean> sameClubs = null;
    private List<TagsBean> tags = null;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }

    public int getDistance() {
        return distance;
    }

    public int getCallCount() {
        return callCount;
    }

    public String getPassedTime() {
        return passedTime;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public List<SameClubsBean> getSameClubs() {
        return sameClubs;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeadImgSmall(String headImgSmall) {
        this.headImgSmall = headImgSmall;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public void setPassedTime(String passedTime) {
        this.passedTime = passedTime;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSameClubs(List<SameClubsBean> sameClubs) {
        this.sameClubs = sameClubs;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * One shared club per entry; its clubId is an int and its name a String, both stored exactly
     * as set.
     */
    public static class SameClubsBean {
        /**
         * clubId : 23
         * clubName : 成都电竞俱乐部
         */

        private int clubId;
        private String clubName;

        public int getClubId() {
            return clubId;
        }

        public String getClubName() {
            return clubName;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }
    }

}
