/*
 * Holds one page of club search results: the list of clubs, the page number and the total count.
 * The fields are plain data with no checks, and nothing ties totalNum to the size of list.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class SearchClubBean {

    /**
     * 列表
     */
    private List<ClubListBean> list;
    /**
     * 页码
     */
    private int page;
    /**
     * 总数
     */
    private int totalNum;

    /**
     * Returns null, not an empty list, if no list was ever set.
     */
    public List<ClubListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(List<ClubListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
