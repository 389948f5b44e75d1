/*
 * Holds one user's full profile: identity and contact fields, location, images, counters, admin
 * flags and an outId. Every member is a plain getter or setter except getOutId, which normalises
 * its value on read. The class implements Serializable without declaring a serialVersionUID, so
 * Java derives one from the class shape, and changing the fields breaks reading of earlier
 * serialized forms. Counters are ints that read 0 until set, reference fields read null, and the
 * boolean reads false.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

public class MineBean implements Serializable {

    private String city;
    private int sex;
    private String headImgSmall;
    private int messageUserTotalNum;
    private String province;
    private String nimToken;
    private int attentionMeTotalNum;
    /**
     * gold is kept as a String, not a number, so nothing here checks its format.
     */
    private String gold;
    private String headImg;
    /**
     * id and the total counters read 0 until set; nothing here keeps them consistent with each
     * other or with the length of clubAdmin.
     */
    private int id;
    private int topicTotalNum;
    private int viewTotalNum;
    private int newUserJobPassed;
    private int lastLoginTime;
    private String outId;
    private int clubTotalNum;
    private int attentionTotalNum;
    private String backgroundImg;
    private String signature;
    /**
     * Because the field name starts with "is", the getter is isSuperAdmin() and the setter is
     * setSuperAdmin(), so JavaBeans introspection sees a property named superAdmin, not
     * isSuperAdmin.
     */
    private boolean isSuperAdmin;
    private String interest;
    private String country;
    private String userName;
    private String phone;
    private int callTotalNum;
    /**
     * The setter keeps the caller's array and the getter returns that same array, so writes into
     * it by any holder change this bean.
     */
    private String[] clubAdmin;

    public int getAttentionMeTotalNum() {
        return attentionMeTotalNum;
    }

    public int getAttentionTotalNum() {
        return attentionTotalNum;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getCallTotalNum() {
        return callTotalNum;
    }

    public String getCity() {
        return city;
    }

    public String[] getClubAdmin() {
        return clubAdmin;
    }

    public int getClubTotalNum() {
        return clubTotalNum;
    }

    public String getCountry() {
        return country;
    }

    public String getGold() {
        return gold;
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

    public String getInterest() {
        return interest;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public int getMessageUserTotalNum() {
        return messageUserTotalNum;
    }

    public int getNewUserJobPassed() {
        return newUserJobPassed;
    }

    public String getNimToken() {
        return nimToken;
    }

    /**
     * Lower-cases on every read, so callers always see a lowercase id while the stored value keeps
     * its case; a missing outId reads as "", as in UserInfoBean.
     */
    public String getOutId() {
        // For example, a stored "Ab9X" reads as "ab9x"; null and an empty string both read as "",
        // so callers cannot tell the two apart.
        return outId == null ? "" : outId.toLowerCase();
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getTopicTotalNum() {
        return topicTotalNum;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewTotalNum() {
        return viewTotalNum;
    }

    public boolean isSuperAdmin() {
        return isSuperAdmin;
    }

    public void setAttentionMeTotalNum(int attentionMeTotalNum) {
        this.attentionMeTotalNum = attentionMeTotalNum;
    }

    public void setAttentionTotalNum(int attentionTotalNum) {
        this.attentionTotalNum = attentionTotalNum;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setCallTotalNum(int callTotalNum) {
        this.callTotalNum = callTotalNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClubAdmin(String[] clubAdmin) {
        this.clubAdmin = clubAdmin;
    }

    public void setClubTotalNum(int clubTotalNum) {
        this.clubTotalNum = clubTotalNum;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGold(String gold) {
        this.gold = gold;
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

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMessageUserTotalNum(int messageUserTotalNum) {
        this.messageUserTotalNum = messageUserTotalNum;
    }

    public void setNewUserJobPassed(int newUserJobPassed) {
        this.newUserJobPassed = newUserJobPassed;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    /**
     * Stores the value unchanged; only the getter lowercases, so a value set here may read back
     * differently from what was passed.
     */
    public void setOutId(String outId) {
        this.outId = outId;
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

    /**
     * Writes the isSuperAdmin field, which stays false until this runs.
     */
    public void setSuperAdmin(boolean superAdmin) {
        isSuperAdmin = superAdmin;
    }

    public void setTopicTotalNum(int topicTotalNum) {
        this.topicTotalNum = topicTotalNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewTotalNum(int viewTotalNum) {
        this.viewTotalNum = viewTotalNum;
    }
}
