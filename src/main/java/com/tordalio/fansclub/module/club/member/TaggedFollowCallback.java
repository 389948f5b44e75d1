/*
 * Restyles a tagged member row's follow button after the follow request succeeds. It then stores
 * the returned state on the bean held by TaggedFollowClickListener, whose adapter supplies the
 * context.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TaggedFollowCallback extends BaseCallback {
    final TaggedFollowClickListener clickListener;
    final Button button;

    TaggedFollowCallback(TaggedFollowClickListener clickListener, BaseView view, Button button) {
        super(view);
        this.clickListener = clickListener;
        this.button = button;
    }

    @Override
    public void onSuccess(Object data) {
        FollowBean datamodel = (FollowBean) data;
        // The response's isFollow picks the label and style: 0 means not followed, 1 followed and
        // 2 mutual. Other values leave the button as it was.
        if (datamodel.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(clickListener.adapter.context, R.color.white));
        } else if (2 == datamodel.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        } else if (1 == datamodel.getIsFollow()) {
            button.setText("已关注");
            button.setBackground(ContextCompat.getDrawable(clickListener.adapter.context, R.drawable.background_tag));
            button.setTextColor(0xff6c6d84);
        }
        // Keeping the bean in step means the next tap follows or unfollows based on the new state.
        clickListener.bean.setIsFollow(datamodel.getIsFollow());
    }
}
