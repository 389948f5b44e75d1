/*
 * Bundles a String lastId with a list of EmoticonImgBean and prints both in toString. Because
 * lastId is a String, this bean does not match FcListBaseResp, whose lastId is an int.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 表情包放在一个类中
 */
public class EmoticonListBean {
    private String lastId;

    private List<EmoticonImgBean> emoticonList;

    public List<EmoticonImgBean> getEmoticonList() {
        return emoticonList;
    }

    public String getLastId() {
        return lastId;
    }

    public void setEmoticonList(List<EmoticonImgBean> emoticonList) {
        this.emoticonList = emoticonList;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    public String toString() {
        return "EmoticonListBean{" +
                "lastId='" + lastId + '\'' +
                ", emoticonList=" + emoticonList +
                '}';
    }
}
