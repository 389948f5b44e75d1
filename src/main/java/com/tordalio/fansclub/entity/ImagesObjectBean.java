/*
 * Serializable image record used by CommentBean entries. It holds the same small and large links
 * and isGif and isLong markers as ImageBean, plus an int width and height.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * 涉及到图片的验证时
 */
public class ImagesObjectBean implements Serializable {
    private int isGif;
    private int isLong;
    /**
     * width and height default to 0 until set, so integer code that divides by either one throws
     * ArithmeticException unless it checks for zero first.
     */
    private int width;
    private int height;
    private String imgSmall;
    private String imgLarge;

    public int getHeight() {
        return height;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public int getIsGif() {
        return isGif;
    }

    public int getIsLong() {
        return isLong;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public void setIsGif(int isGif) {
        this.isGif = isGif;
    }

    public void setIsLong(int isLong) {
        this.isLong = isLong;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
