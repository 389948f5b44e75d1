/*
 * Holds one page of tag search results: the list of tags, the page number and the total count.
 * Nothing checks that totalNum matches the number of items in the list.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class SearchTagsBean {

    /**
     * 标签列表
     */
    private List<TagsBean> list;
    /**
     * 页码
     */
    private int page;
    /**
     * 总数
     */
    private int totalNum;

    public List<TagsBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(List<TagsBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
