/*
 * Holds one member's profile as a plain data object: name, head images, signature, counters, a
 * role, a list of TagsBean and a list of SameClubsBean entries. Fields are filled through setters
 * and read back unchanged by getters. Only role and the two lists have explicit defaults, and
 * unlike MineBean the class is not Serializable.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class MembersBean {

    private String signature;
    private int sex;
    private String headImgSmall;
    private int isFollow;
    private String userName;
    private int callCount;
    private String headImg;
    /**
     * distance, lastLoginTime and callCount read 0 until set, and no unit or range check is
     * applied here.
     */
    private int distance;
    private int userId;
    private int lastLoginTime;
    /**
     * Starts as "" rather than null, so getRole on a fresh bean returns an empty string;
     * setRole(null) still stores null, so callers cannot rely on a non-null role after a set.
     */
    private String role = "";
    private String passedTime;
    /**
     * Both lists start null, which is the same as the default, and the setters keep the caller's
     * list object rather than copying it.
     */
    private List<TagsBean> tags = null;
    private List<SameClubsBean> sameClubs = null;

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

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPassedTime() {
        return passedTime;
    }

    public String getRole() {
        return role;
    }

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

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPassedTime(String passedTime) {
        this.passedTime = passedTime;
    }

    public void setRole(String role) {
        this.role = role;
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
     * One club entry pairing clubId, which is 0 until set, with clubName, which is null until set.
     */
    public static class SameClubsBean {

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
