package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the server read from an outside link that is being reposted. Serializable, as it
 * travels between the repost screens and inside FcShareBean.
 */
public class TransferUrlBean implements Serializable {

    private int momentId;
    /**
     * See PublishConstants: 10 a plain link, 11 an article.
     */
    private int type;
    private String title;
    private String headImg;
    private String video;
    private String source;
    private String author;
    /**
     * Image addresses; imgListObject describes the same images.
     */
    private List<String> imgList;
    /**
     * Both lists describe the same images, so when changing one, keep the other consistent with
     * it.
     */
    private List<ImageBean> imgListObject;

    public int getMomentId() {
        return momentId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getVideo() {
        return video;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<ImageBean> getImgListObject() {
        return imgListObject;
    }

    /**
     * Only source and author have setters. Every other field stays as the bean was built or
     * deserialized.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
