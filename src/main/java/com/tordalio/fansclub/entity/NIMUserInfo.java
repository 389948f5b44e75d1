/*
 * Plain user-info bean: private fields with getters and setters that store and return values
 * unchanged, and no constructor, so the numbers read 0 and the strings null until set.
 */
package com.tordalio.fansclub.entity;

/**
 * 云信用户信息类
 */
public class NIMUserInfo {
    private int isLike;
    private String headImg;
    private String headImgSmall;
    private String signature;
    private String userName;
    /**
     * userId is a long here, so an int id copied in widens without loss, but casting back to int
     * can drop high bits, e.g. (int) 4294967297L is 1.
     */
    private long userId;
    private String outId;
    private int sex;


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

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int isIsLike() {
        return isLike;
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

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
