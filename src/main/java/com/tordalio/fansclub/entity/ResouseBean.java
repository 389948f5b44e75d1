package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * One page of moments; lastId is the cursor for the next page.
 */
public class ResouseBean {

    private int lastId;
    /**
     * Stays null if the reply carries no list, so check before iterating.
     */
    private List<MomentListBean> momentList;

    public int getLastId() {
        return lastId;
    }

    public List<MomentListBean> getMomentList() {
        return momentList;
    }
}
