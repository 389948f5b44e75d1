/*
 * Room entity stored in table TB_EmoticonMaster. Each row keeps an id, two owner identifiers, two
 * image strings and a sequence number. imgInfo travels with the object only in memory.
 */
package com.tordalio.fansclub.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * 表情包中之泛型标签
 */
@Entity(tableName = "TB_EmoticonMaster")
public class EmoticonImgBean {
    /**
     * The primary key has no autoGenerate, so every insert needs an id set by the caller. Two
     * beans with the same id map to the same row.
     */
    @PrimaryKey
    private long id;

    private long userId;

    private String outUserId;

    private String img;

    private String smallImg;

    private long sequence;

    @Ignore
    private ImgInfoBean imgInfo;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public ImgInfoBean getImgInfo() {
        return imgInfo;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public long getSequence() {
        return sequence;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public long getUserId() {
        return userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgInfo(ImgInfoBean imgInfo) {
        this.imgInfo = imgInfo;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Builds a one-line dump for logging, printing imgInfo through its own toString, or as "null"
     * when unset.
     */
    @Override
    public String toString() {
        return "EmoticonImgBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", outUserId='" + outUserId + '\'' +
                ", img='" + img + '\'' +
                ", smallImg='" + smallImg + '\'' +
                ", imgInfo=" + imgInfo +
                '}';
    }
}
