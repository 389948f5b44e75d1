/*
 * Accumulates registration inputs step by step: each setter overwrites one field, nothing is
 * validated, and a field stays null until it is set; being Serializable, the whole object can be
 * written out and read back between steps.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * Phone, code and password collected across the registration screens.
 */
public class RegisterBean implements Serializable {

    private String phone;
    private String code;
    private String passWord;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
