/*
 * Receives the saved team name and shows it in TeamTalksEditActivity's name view; the activity's
 * team data is left unchanged.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;

class TeamNameCallback extends ResultCallback<String> {
    final TeamTalksEditActivity activity;

    TeamNameCallback(TeamTalksEditActivity teamTalksEditActivity) {
        this.activity = teamTalksEditActivity;
    }

    @Override
    public void onSuccess(String content) {
        activity.tvTeamTalkEditName.setText(content);
    }
}
