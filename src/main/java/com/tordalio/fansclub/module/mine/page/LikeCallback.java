/*
 * Runs after LikeClickListener sends a like request, and reads the server's resulting state from
 * CallBean.getAfter. It updates the shared MomentListBean held by the listener. It then redraws
 * the row's cached views, reached through the listener's row view.
 */
package com.tordalio.fansclub.module.mine.page;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.tordalio.fansclub.view.ViewFinder;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * Success handler for a like request; it stores the like state the server reports and redraws the
 * like icon and counter from it.
 */
class LikeCallback extends BusinessCallback {

    final LikeClickListener owner;

    LikeCallback(LikeClickListener owner, BaseView
            baseView) {
        super(baseView);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        CallBean bean = (CallBean) o;
        // Any reply other than after == 0 marks the moment as liked.
        owner.moment.setIsLike(bean.getAfter() == 0 ? 0 : 1);
        ImageView icon = (ImageView) ViewFinder
                .findCachedView(owner.view, R.id.iv_res_zan);
        TextView zan = (TextView) ViewFinder
                .findCachedView(owner.view, R.id.tv_res_zan);
        // The counter text is written from the old count plus one before the model is bumped, so
        // both end at the same value. For example, likeNum 4 shows "5" and stores 5.
        if (bean.getAfter() == 1) {
            icon.setImageDrawable(ContextCompat.getDrawable(owner.adapter.context, R.drawable
                    .icon_liked));
            zan.setTextColor(0xffeb2113);
            zan.setText("" + (owner.moment.getLikeNum() + 1));
            owner.moment.setLikeNum(owner.moment.getLikeNum() + 1);
        } else if (bean.getAfter() == 0) {
            icon.setImageDrawable(ContextCompat.getDrawable(owner.adapter.context, R.drawable
                    .icon_like));
            zan.setTextColor(0xff6c6d84);
        }
        // A zero count is hidden with INVISIBLE, so the row layout keeps its space. parseInt needs
        // the counter to hold plain digits.
        if (Integer.parseInt(zan.getText().toString()) == 0) {
            zan.setVisibility(View.INVISIBLE);
        } else {
            zan.setVisibility(View.VISIBLE);
        }
    }
}
