/*
 * Carries a token string and a list of TagsBean entries, storing and returning both exactly as
 * given with no copy or check.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class AddTagBean {
    private String token;
    private List<TagsBean> tag;

    public List<TagsBean> getTag() {
        return tag;
    }

    public String getToken() {
        return token;
    }

    public void setTag(List<TagsBean> tag) {
        this.tag = tag;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
