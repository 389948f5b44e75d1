/*
 * Serializable holder gathering int settings, free-text strings, coordinate strings, a list of
 * image URLs and a TransferUrlBean link, all set through plain setters. Java serialization writes
 * the images and the link along with this object, so their types must stay serializable for it to
 * succeed.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

public class FcShareBean implements Serializable{

    int clubId;
    int notice;//是否接收动态通知
    int topTime;
    String address;
    String token;
    String content;
    String tags;
    /**
     * Latitude and longitude are Strings, so any numeric use needs parsing by the caller. A null
     * or empty value is stored without a check.
     */
    String latitude;
    String longitude;
    /**
     * Inside this class, ImageBean resolves to the nested FcShareBean.ImageBean below, which holds
     * only a url. It is not the top-level entity ImageBean with its small and large links.
     */
    List<ImageBean> images;
    TransferUrlBean link;

    public String getAddress() {
        return address;
    }

    public int getClubId() {
        return clubId;
    }

    public String getContent() {
        return content;
    }

    public String getLatitude() {
        return latitude;
    }

    public TransferUrlBean getLink() {
        return link;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getNotice() {
        return notice;
    }

    public String getTags() {
        return tags;
    }

    public String getToken() {
        return token;
    }

    public int getTopTime() {
        return topTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLink(TransferUrlBean link) {
        this.link = link;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopTime(int topTime) {
        this.topTime = topTime;
    }

    /**
     * Static and Serializable so the images list can be written out with its FcShareBean. Code
     * elsewhere in the package that names plain ImageBean gets the top-level class, so it must
     * write FcShareBean.ImageBean to use this one.
     */
    public static class ImageBean implements Serializable{

        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
