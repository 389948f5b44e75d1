/*
 * Holds one page of posts for a tag, with the page number and the total count.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class TagFeedListBean {


    /**
     * 帖子列表
     */
    private List<MomentListBean> list;
    /**
     * 页码
     */
    private int page;
    /**
     * 总数
     */
    private int totalNum;

    /**
     * The accessor is named getMomentList, but the field is named list, so anything that reads
     * fields directly sees the key list.
     */
    public List<MomentListBean> getMomentList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setMomentList(List<MomentListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
