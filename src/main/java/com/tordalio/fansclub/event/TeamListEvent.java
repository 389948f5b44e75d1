/*
 * Carries a TeamListBean in a public, non-final field, so listeners can read or replace it.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.TeamListBean;

/**
 * 群组列表事件
 */
public class TeamListEvent {

    public TeamListBean teamList;
    
    public TeamListEvent(TeamListBean teamList) {
        this.teamList = teamList;
    }
}
