/*
 * Holds one page of tags, stored under the field name tags rather than list, together with its
 * page number.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class TagBean {

    /**
     * 页码
     */
    private int page;
    /**
     * 标签列表
     */
    private List<TagsBean> tags;

    public int getPage() {
        return page;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
