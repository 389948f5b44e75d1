/*
 * Updates a follow button from the FollowBean returned by a follow request and records the new
 * state on the owner's bean. isFollow 0 restores the plain 关注 style with the normal drawable and
 * white text. 1 (已关注) and 2 (互相关注) switch to the tag background with text colour 0xFF6C6D84.
 * Drawables and colours are resolved through the owner adapter's context, which must still be set
 * when the callback runs.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class FollowButtonUpdater extends BaseCallback {
    final MemberFollowClickListener owner;
    final Button button;

    FollowButtonUpdater(MemberFollowClickListener owner, BaseView view, Button button) {
        super(view);
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onSuccess(Object o) {
        FollowBean followBean = (FollowBean) o;
        // The checks run 0, then 2, then 1. Only one branch applies, and an unknown value changes
        // nothing on screen.
        if (followBean.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(owner.adapter.context, R.color.white));

        } else if (2 == followBean.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.background_tag));
            button.setTextColor(0xFF6C6D84);
        } else if (1 == followBean.getIsFollow()) {
            button.setText("已关注");
            button.setTextColor(0xFF6C6D84);
            button.setBackground(ContextCompat.getDrawable(owner.adapter.context, R.drawable.background_tag));
        }
        // The bean is updated for every result, including values that matched no branch.
        owner.bean.setIsFollow(followBean.getIsFollow());
    }
}
