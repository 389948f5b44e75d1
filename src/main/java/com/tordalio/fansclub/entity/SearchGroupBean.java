/*
 * Holds one page of group search results: the list of teams, the page number and the total count.
 * No checks are made, so list may be null and totalNum need not equal its size.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class SearchGroupBean {

    /**
     * 群组列表信息
     */
    private List<TeamListBean> list;
    /**
     * 页码
     */
    private int page;
    /**
     * 总数
     */
    private int totalNum;

    public List<TeamListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(List<TeamListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
