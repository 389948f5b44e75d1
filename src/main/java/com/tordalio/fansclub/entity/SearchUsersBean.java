/*
 * Holds one page of user search results: the list of users, the page number and the total count.
 * The fields are stored as given, so list is null until something sets it.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class SearchUsersBean {

    /**
     * 用户信息列表
     */
    private List<UsersBean> list;
    /**
     * 页码
     */
    private int page;
    /**
     * 总数
     */
    private int totalNum;

    public List<UsersBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(List<UsersBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
