/*
 * Restyles a tagged member row's follow button after the unfollow request sent for a followed
 * member succeeds. It then stores the returned follow state on the clicked bean. The click
 * listener's adapter supplies the context for drawables and colors.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TaggedFollowedUnfollowCallback extends BaseCallback {
    final TaggedFollowClickListener clickListener;
    final Button button;

    TaggedFollowedUnfollowCallback(TaggedFollowClickListener clickListener, BaseView view, Button button) {
        super(view);
        this.clickListener = clickListener;
        this.button = button;
    }

    @Override
    public void onSuccess(Object data) {
        FollowBean datamodel = (FollowBean) data;
        // The server's isFollow value picks the label and style: 0 means not followed, 2 mutual
        // and 1 followed. Values outside 0 to 2 leave the button unchanged.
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
        // Updating the bean makes the next tap choose follow or unfollow from this new state.
        clickListener.bean.setIsFollow(datamodel.getIsFollow());
    }
}
