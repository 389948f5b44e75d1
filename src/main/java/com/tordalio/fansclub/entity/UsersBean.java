/*
 * Serializable holder for one user entry: avatars, sex, signature, online state, distance, call
 * count, follow state, last login time, tags, and the clubs this user shares, where each shared
 * club is an id and a name in SameClubsBean. Getters and setters pass values through unchanged.
 * Both lists start as null and stay so until their setters run, so readers must handle null as
 * well as an empty list.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so SameClubsBean inside sameClubs must also be serializable to write this object;
 * the nested class implements Serializable.
 */
public class UsersBean implements Serializable {

    private String headImgSmall;
    private String headImg;
    private int sex;
    private String signature;
    /**
     * Int state flag; the class puts no limit on its values.
     */
    private int isOnline;
    private String passedTime;
    /**
     * Int with no unit stated in this class; it reads 0 both when unset and when the value is
     * zero.
     */
    private int distance;
    private int userId;
    private String userName;
    private int callCount;
    /**
     * The explicit null equals the default; serialization writes this list too, so writing
     * succeeds only if its TagsBean elements are serializable.
     */
    private List<TagsBean> tags = null;
    private List<SameClubsBean> sameClubs = null;
    private int isFollow;
    private int lastLoginTime;

    public int getCallCount() {
        return callCount;
    }

    public int getDistance() {
        return distance;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPassedTime() {
        return passedTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes alter this bean.
     */
    public List<SameClubsBean> getSameClubs() {
        return sameClubs;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPassedTime(String passedTime) {
        this.passedTime = passedTime;
    }

    public void setSameClubs(List<SameClubsBean> sameClubs) {
        this.sameClubs = sameClubs;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * clubId is 0 and clubName null until set; as a static nested class it needs no UsersBean
     * instance to be created.
     */
    public static class SameClubsBean implements Serializable {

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
