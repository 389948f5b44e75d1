/*
 * Describes one banner by its image, url and a RedirectionBean, and is Serializable.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {
    /**
     * Fixed at 10 so that stored banners stay readable after compatible field changes; serializing
     * also writes redirection, which throws NotSerializableException unless RedirectionBean is
     * Serializable.
     */
    private static final long serialVersionUID = 10L;
    private String img;
    private String url;

    private RedirectionBean redirection;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RedirectionBean getRedirection() {
        return redirection;
    }

    public void setRedirection(RedirectionBean redirection) {
        this.redirection = redirection;
    }
}
