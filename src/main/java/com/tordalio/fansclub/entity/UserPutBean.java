/*
 * Carries an edited profile: a token plus seven profile fields, each with a setter and, apart from
 * the token, a getter. sex is a string rather than a number, and country, province and city are
 * separate strings; no field is validated, trimmed or defaulted.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * Profile fields sent when the user edits the profile; screens hand it on as a Serializable extra.
 */
public class UserPutBean implements Serializable {

    /**
     * token has a setter but no getter, so only reflection or serialization reads it back.
     */
    private String token;
    private String userName;
    private String signature;
    private String headImg;
    /**
     * Kept as a string, unlike the int sex code in TeamMemberBean, so the two are not directly
     * comparable.
     */
    private String sex;
    private String country;
    private String province;
    private String city;

    public String getUserName() {
        return userName;
    }

    public String getSignature() {
        return signature;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
