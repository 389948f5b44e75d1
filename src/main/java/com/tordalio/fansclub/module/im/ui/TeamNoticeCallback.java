/*
 * Receives the saved team notice and puts it both in TeamTalksEditActivity's notice view and in
 * its mTeamInfo, so the held team data matches what is shown.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;

class TeamNoticeCallback extends ResultCallback<String> {
    final TeamTalksEditActivity activity;

    TeamNoticeCallback(TeamTalksEditActivity teamTalksEditActivity) {
        this.activity = teamTalksEditActivity;
    }

    @Override
    public void onSuccess(String content) {
        this.activity.tvTeamTalkEditNotice.setText(content);
        this.activity.mTeamInfo.setAnnouncement(content);
    }
}
