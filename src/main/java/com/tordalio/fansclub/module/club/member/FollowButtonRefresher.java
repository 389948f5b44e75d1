/*
 * Restyles a follow button after a follow request succeeds, then copies the returned follow state
 * into the owning listener's bean. The result is cast to FollowBean, and its isFollow value picks
 * the label, background and text colour: 0 gives 关注 on the normal button drawable with white text.
 * 1 gives 已关注 and 2 gives 互相关注, both on the tag background with the ARGB colour 0xFF6C6D84.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class FollowButtonRefresher extends BaseCallback {
    final MemberFollowClickListener owner;
    final Button button;

    FollowButtonRefresher(MemberFollowClickListener owner, BaseView view, Button button) {
        super(view);
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onSuccess(Object o) {
        FollowBean followBean = (FollowBean) o;
        // Any other isFollow value falls through every branch and leaves the button's look
        // unchanged, though the value is still written to the bean below.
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
        // Runs after whichever branch was taken, so the owner's bean holds the same follow state
        // the server returned, even when no branch matched.
        owner.bean.setIsFollow(followBean.getIsFollow());
    }
}
