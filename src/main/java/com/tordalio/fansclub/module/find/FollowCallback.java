/*
 * Applies the server's answer to a follow request to one row. The returned isFollow value picks
 * the button's text and style. The same value is stored on the user so the next tap reads it, and
 * a "person" event is posted on the default EventBus.
 */
package com.tordalio.fansclub.module.find;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.entity.UsersBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注
 */
class FollowCallback extends BusinessCallback {

    final PraiseAdapter adapter;
    final Button button;
    final UsersBean user;

    FollowCallback(PraiseAdapter adapter, BaseView view, Button button, UsersBean user) {
        super(view);
        this.adapter = adapter;
        this.button = button;
        this.user = user;
    }

    @Override
    public void onSuccess(Object result) {
        FollowBean data = (FollowBean) result;

        // 0 means not followed, 1 followed and 2 mutual, with the same text and styles
        // PraiseAdapter.bindData uses; any other value leaves the button as it was.
        if (data.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(adapter.context, R.color.white));
        } else if (2 == data.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        } else if (1 == data.getIsFollow()) {
            button.setText("已关注");
            button.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        }
        // Runs for every value, including ones that set no button style, before the event is
        // posted.
        user.setIsFollow(data.getIsFollow());
        EventBus.getDefault().post("person");
    }

}
