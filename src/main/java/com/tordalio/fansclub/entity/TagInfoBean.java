package com.tordalio.fansclub.entity;

/**
 * Header data of a tag page: the tag and how many times it was used.
 */
public class TagInfoBean {

    private String tag;
    /**
     * num is the use count. It stays 0 when absent.
     */
    private int num;

    public String getTag() {
        return tag;
    }

    public int getNum() {
        return num;
    }
}
