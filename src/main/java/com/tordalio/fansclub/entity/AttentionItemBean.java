/*
 * Describes one user row in a follow list: an id, a name, two avatar sizes, a follow flag, a
 * signature and a list of tags. Each tag is an id and text pair held by the nested TagsBean.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class AttentionItemBean {
    private String user_id;
    private String userName;
    private String headImg;
    private String headImgSmall;
    /**
     * Held as a String, so the flag has to be compared as text such as "1", not as an int.
     */
    private String isFollow; //0未关注，1已关注
    private String personalizedSignature;
    private List<TagsBean> tags;

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getUserName() {
        return userName;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeadImgSmall(String headImgSmall) {
        this.headImgSmall = headImgSmall;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Inside this class the simple name TagsBean resolves to this nested type, so tags holds
     * AttentionItemBean.TagsBean objects and not the package-level TagsBean that AddTagBean uses.
     */
    public static class TagsBean {
        private String id;
        private String tag;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
