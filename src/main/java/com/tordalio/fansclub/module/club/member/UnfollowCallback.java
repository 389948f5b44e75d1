package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.ApiCallback;

/**
 * Styles the follow button after an unfollow that began from the followed state (1).
 */
class UnfollowCallback extends ApiCallback {
    final FollowClickListener listener;
    final Button followButton;

    UnfollowCallback(FollowClickListener listener, BaseView view, Button followButton) {
        super(view);
        this.listener = listener;
        this.followButton = followButton;
    }

    @Override
    public void onSuccess(Object response) {
        // The style follows the returned state, not the requested one: 0 follow, 1 followed, 2
        // mutual. Other values change no style.
        FollowBean data = (FollowBean) response;
        if (data.getIsFollow() == 0) {
            followButton.setText("关注");
            followButton.setBackground(ContextCompat.getDrawable(listener.adapter.context, R.drawable.guanzhu_button_normal));
            followButton.setTextColor(ContextCompat.getColor(listener.adapter.context, R.color.white));
        } else if (2 == data.getIsFollow()) {
            followButton.setText("互相关注");
            followButton.setBackground(ContextCompat.getDrawable(listener.adapter.context, R.drawable.background_tag));
            followButton.setTextColor(0xff6c6d84);

        } else if (1 == data.getIsFollow()) {
            followButton.setText("已关注");
            followButton.setBackground(ContextCompat.getDrawable(listener.adapter.context, R.drawable.background_tag));
            followButton.setTextColor(0xff6c6d84);
        }
        // Saved into the row's bean so the next click sends the right request.
        listener.bean.setIsFollow(data.getIsFollow());
    }
}
