/*
 * Handles the result of a follow request in the nearby list. It reads the new follow state,
 * restyles the given button to match, stores the state on the row's bean, and posts a "person"
 * event on the default EventBus so other subscribers can react.
 */
package com.tordalio.fansclub.module.find;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.entity.NearbyBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import org.greenrobot.eventbus.EventBus;

class FollowCallback2 extends BaseCallback {
    final NearbyAdapter adapter;
    final Button button;
    final NearbyBean bean;

    FollowCallback2(NearbyAdapter adapter, BaseView view, Button button, NearbyBean bean) {
        super(view);
        this.adapter = adapter;
        this.button = button;
        this.bean = bean;
    }

    @Override
    public void onSuccess(final Object data) {
        FollowBean followBean = (FollowBean) data;
        // State 0 shows the follow prompt, 1 shows already-followed, and 2 shows mutual follow.
        // Any other value leaves the button unchanged, but it is still stored on the bean below.
        if (followBean.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(adapter.context, R.color.white));
        } else if (2 == followBean.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_tag));
            button.setTextColor(0xFF6C6D84);
        } else if (1 == followBean.getIsFollow()) {
            button.setText("已关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_tag));
            button.setTextColor(0xFF6C6D84);
        }
        // Kept on the bean so that rebinding the row later can read the current state.
        bean.setIsFollow(followBean.getIsFollow());
        EventBus.getDefault().post("person");
    }
}
