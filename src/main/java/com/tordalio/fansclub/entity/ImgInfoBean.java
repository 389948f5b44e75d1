/*
 * Plain holder of an emoticon image's measurements, with one getter and one setter per field and
 * no checks, so any value, including negative numbers or null strings, is kept exactly as given.
 */
package com.tordalio.fansclub.entity;

/**
 * Size and format of an emoticon image.
 */
public class ImgInfoBean {

    private int width;
    private int height;
    /**
     * size is a long, unlike width and height, so values beyond Integer.MAX_VALUE still fit.
     */
    private long size;
    private String format;
    /**
     * Stored as text as set by the caller; nothing here computes or verifies the digest.
     */
    private String contentMd5;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }
}
