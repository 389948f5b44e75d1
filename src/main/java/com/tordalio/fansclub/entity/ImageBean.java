/*
 * Serializable image record with small and large link strings and two int markers, isGif and
 * isLong. Unlike ImagesObjectBean it keeps no width or height, and the nested
 * FcShareBean.ImageBean is a different class.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * 图片
 */

public class ImageBean implements Serializable{

    private int isGif;
    private int isLong;
    private String imgSmall;
    private String imgLarge;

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
}
