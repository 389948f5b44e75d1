/*
 * Pairs an int lastId with a list of TeamListBean, the lastId-plus-list shape that FcListBaseResp
 * also covers, with plain accessors only.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class FindGroupChatBean {

    private int lastId;
    private List<TeamListBean> teamList;

    public int getLastId() {
        return lastId;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }

}
