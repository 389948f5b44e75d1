/*
 * Holds one page of a user list with a total count and the id where the page ends; no method
 * checks the count against the list size.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 描述 关注显示页面的实体
 */

public class AttentionBean {
    private int lastId;   //最后一个id，用于分页
    private int totalNum;
    private List<UsersBean> users;

    public int getLastId() {
        return lastId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }
}
