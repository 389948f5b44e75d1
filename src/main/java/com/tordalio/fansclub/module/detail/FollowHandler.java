package com.tordalio.fansclub.module.detail;

import android.view.View;
import android.widget.Button;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.LikeListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Follows a user of the like list who is not followed yet, and unfollows one who is; the reply
 * redraws the button and stores the new state on the row.
 */
class FollowHandler implements View.OnClickListener {
    final ZanListAdapter owner;
    final LikeListBean.AttitudeListBean attitude;
    final Button button;

    FollowHandler(ZanListAdapter owner, LikeListBean.AttitudeListBean attitude, Button button) {
        this.owner = owner;
        this.attitude = attitude;
        this.button = button;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // isFollow 1 follows, 0 unfollows.
        if (attitude.getIsFollow() == 0) {
            // Only state 0 sends a follow. The callback gets the button to redraw.
            ClubRepository.getInstance().followUser(attitude.getUserId(), 1, new FollowStatusCallback(this, null, button));
        } else {
            // Both followed (1) and mutual (2) reach here and send 0.
            ClubRepository.getInstance().followUser(attitude.getUserId(), 0, new FollowStatusCallbackAlt(this, null, button));
        }
    }
}
