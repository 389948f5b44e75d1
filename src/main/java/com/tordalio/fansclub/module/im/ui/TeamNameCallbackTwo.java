/*
 * Works like TeamNameCallback: the saved text goes into the activity's team name view, and the
 * activity's team data is left unchanged.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;

class TeamNameCallbackTwo extends ResultCallback<String> {
    final TeamTalksEditActivity activity;

    TeamNameCallbackTwo(TeamTalksEditActivity teamTalksEditActivity) {
        this.activity = teamTalksEditActivity;
    }

    @Override
    public void onSuccess(String content) {
        activity.tvTeamTalkEditName.setText(content);
    }
}
