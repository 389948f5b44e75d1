/*
 * Holds post search results that page by the id of the last post (lastId) instead of by a page
 * number, together with the posts in that batch.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class SearchInfoBean {

    /**
     * 上一个帖子id
     */
    private String lastId;
    /**
     * 帖子列表
     */
    private List<MomentListBean> list;

    public String getLastId() {
        return lastId;
    }

    public List<MomentListBean> getList() {
        return list;
    }

    /**
     * Stored as given, and may be null or empty.
     */
    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setList(List<MomentListBean> list) {
        this.list = list;
    }
}
