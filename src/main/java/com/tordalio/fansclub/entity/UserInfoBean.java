/*
 * Serializable value object for one user's profile: location, signature, avatar and background
 * image strings, a phone, several counters, a follow flag, gold and a tag list. Each getter
 * returns its field as stored and each setter overwrites it, with no validation, so the class
 * keeps no rules linking one field to another. The one exception is getOutId, which normalizes on
 * read: a null outId comes back as an empty string and any other value is lowercased.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the tags list, so it succeeds only if that list
 * and every TagsBean in it are serializable.
 */
public class UserInfoBean implements Serializable {

    private String country;
    private String signature;
    private String passedTime;
    private String headImg;
    private String province;
    /**
     * Int fields start at 0 when never set, so a zero here cannot be told apart from a missing
     * value; the same holds for every counter below.
     */
    private int lastLoginTime;
    private int viewTotalNum;
    private String city;
    private String headImgSmall;
    private String backgroundImage;
    private int topicTotalNum;
    private int messageUserTotalNum;
    private String userName;
    private int clubTotalNum;
    private String outId;
    private int userId;
    /**
     * Kept as an int rather than a boolean; no setter limits it to particular values.
     */
    private int isFollow;
    private int gold;
    private String phone;
    private int attentionTotalNum;
    private int callTotalNum;
    /**
     * Null until setTags is called.
     */
    private List<TagsBean> tags;
    private int attentionMeTotalNum;

    public int getAttentionMeTotalNum() {
        return attentionMeTotalNum;
    }

    public int getAttentionTotalNum() {
        return attentionTotalNum;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getCallTotalNum() {
        return callTotalNum;
    }

    public String getCity() {
        return city;
    }

    public int getClubTotalNum() {
        return clubTotalNum;
    }

    public String getCountry() {
        return country;
    }

    public int getGold() {
        return gold;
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

    public int getMessageUserTotalNum() {
        return messageUserTotalNum;
    }

    /**
     * Normalizes on read rather than on write, so setOutId keeps the original case. For example, a
     * stored "AbC12" is returned as "abc12", and a null field as "".
     */
    public String getOutId() {
        String s = outId;
        // Replacing null first keeps toLowerCase from throwing a NullPointerException.
        if (s == null) s = "";
        // The no-argument toLowerCase follows the JVM's default locale, so the case mapping of
        // some letters can differ between locales.
        return s.toLowerCase();
    }

    public String getPassedTime() {
        return passedTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Declared among the getters but behaves like any other field; the explicit 0 equals the int
     * default.
     */
    private int sex = 0;

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean; may be
     * null.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    public int getTopicTotalNum() {
        return topicTotalNum;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public int getViewTotalNum() {
        return viewTotalNum;
    }

    public void setAttentionMeTotalNum(int attentionMeTotalNum) {
        this.attentionMeTotalNum = attentionMeTotalNum;
    }

    public void setAttentionTotalNum(int attentionTotalNum) {
        this.attentionTotalNum = attentionTotalNum;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCallTotalNum(int callTotalNum) {
        this.callTotalNum = callTotalNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClubTotalNum(int clubTotalNum) {
        this.clubTotalNum = clubTotalNum;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGold(int gold) {
        this.gold = gold;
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

    public void setMessageUserTotalNum(int messageUserTotalNum) {
        this.messageUserTotalNum = messageUserTotalNum;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setPassedTime(String passedTime) {
        this.passedTime = passedTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setTopicTotalNum(int topicTotalNum) {
        this.topicTotalNum = topicTotalNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewTotalNum(int viewTotalNum) {
        this.viewTotalNum = viewTotalNum;
    }

}
