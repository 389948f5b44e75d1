/*
 * Holds one page of ClubListBean entries with a club count and a last id; both are set from
 * outside and never checked against the list, and serializing the page also writes every entry.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

public class ClubBean implements Serializable {

    private int clubCount;
    private int lastId;
    private List<ClubListBean> clubList;

    public int getClubCount() {
        return clubCount;
    }

    public List<ClubListBean> getClubList() {
        return clubList;
    }

    public int getLastId() {
        return lastId;
    }

    public void setClubCount(int clubCount) {
        this.clubCount = clubCount;
    }

    public void setClubList(List<ClubListBean> clubList) {
        this.clubList = clubList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

}
