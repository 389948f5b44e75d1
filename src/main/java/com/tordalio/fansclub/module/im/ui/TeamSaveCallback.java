package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.TeamListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of a team edit sent from the team settings screen: the lists showing the team get the
 * saved team.
 */
class TeamSaveCallback extends BusinessCallback {
    final TeamTalksEditActivity activity;

    TeamSaveCallback(TeamTalksEditActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects the edit to answer with a TeamListBean. Any other result type throws
        // ClassCastException before the event is posted or the toast shows.
        EventBus.getDefault().post(new TeamListEvent((TeamListBean) result));
        ToastUtils2.showToast(activity, "保存成功");
    }
}
