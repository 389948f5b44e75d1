/*
 * Records two int binding flags, phoneBind and weChatBind, and keeps whatever int it is given,
 * since neither setter checks the range.
 */
package com.tordalio.fansclub.entity;

public class BindInfoBean {

    private int phoneBind;
    private int weChatBind;

    public int getPhoneBind() {
        return phoneBind;
    }

    public int getWeChatBind() {
        return weChatBind;
    }

    public void setPhoneBind(int phoneBind) {
        this.phoneBind = phoneBind;
    }

    public void setWeChatBind(int weChatBind) {
        this.weChatBind = weChatBind;
    }
}
