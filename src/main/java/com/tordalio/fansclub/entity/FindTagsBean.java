package com.tordalio.fansclub.entity;

/**
 * A hot tag with the number of times it was used.
 */
public class FindTagsBean {

    private int id;
    private String tag;
    /**
     * num is the use count. It stays 0 when the reply leaves it out.
     */
    private int num;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getNum() {
        return num;
    }
}
