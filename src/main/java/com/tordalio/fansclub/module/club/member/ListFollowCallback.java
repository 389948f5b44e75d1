/*
 * Updates a follow button after a follow request succeeds and records the returned follow state on
 * the bean held by its FollowClickListener owner. The owner supplies the bean and, through its
 * adapter, the context used to load drawables and colors.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ListFollowCallback extends BaseCallback {
    final FollowClickListener owner;
    final Button button;

    ListFollowCallback(FollowClickListener owner, BaseView view, Button button) {
        super(view);
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onSuccess(Object data) {
        FollowBean datamodel = (FollowBean) data;
        // The response's isFollow value picks the label and style, using 0, 2 and 1; any other
        // value leaves the button unchanged but is still written to the bean below.
        if (datamodel.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(owner.adapter.context, R.color.white));
        } else if (2 == datamodel.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        } else if (1 == datamodel.getIsFollow()) {
            button.setText("已关注");
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        }
        // Writing the state back keeps the bean in step with the button, so the next tap picks its
        // branch from the server's answer.
        owner.bean.setIsFollow(datamodel.getIsFollow());
    }
}
