/*
 * Bridges a team list request to both EventBus and a ResultCallback. Success posts the
 * TeamListBean inside a TeamListEvent and then reports success with null. onError and onFailure
 * first run BusinessCallback's own handling, then report the code with the message wrapped in a
 * Throwable.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.TeamListEvent;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class TeamListCallback extends BusinessCallback {

    final IMCore core;
    final ResultCallback callback;

    TeamListCallback(IMCore core, BaseView view, ResultCallback callback) {
        super(view);
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        TeamListBean teamListBean = (TeamListBean) data;
        EventBus.getDefault().post(new TeamListEvent(teamListBean));

        // The list travels only through the event; the callback only learns that the request
        // finished.
        callback.onSuccess(null);
    }

    @Override
    protected void onError(int code, String message) {
        super.onError(code, message);

        callback.onError(code, new Throwable(message));
    }

    @Override
    protected void onFailure(int code, String message) {
        super.onFailure(code, message);

        callback.onError(code, new Throwable(message));
    }
}
