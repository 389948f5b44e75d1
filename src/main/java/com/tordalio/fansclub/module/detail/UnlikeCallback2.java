/*
 * Applies the server's reply to an unlike request on one comment row. The cached flag is set to 0
 * whatever the reply says. An after value of 0 draws the grey icon and lowers the count by one,
 * and 1 draws the red icon and leaves the count.
 */
package com.tordalio.fansclub.module.detail;

import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class UnlikeCallback2 extends BusinessCallback {
    final LikeClickListener2 holder;

    UnlikeCallback2(LikeClickListener2 holder, BaseView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
        CallBean resultBean = (CallBean) result;
        holder.comment.setIsLike(0);
        if (resultBean.getAfter() == 1) {
            holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.icon_zan));
            holder.likeCount.setTextColor(0xFFEB2113);
        } else if (resultBean.getAfter() == 0) {
            holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.icon_pinglun_not_zan));
            holder.likeCount.setTextColor(0xFFBBBCCD);
            // The shown and stored counts are both computed from the same old value, so 8 becomes
            // 7 in the TextView and in the bean.
            holder.likeCount.setText((holder.comment.getLikeNum() - 1) + "");
            holder.comment.setLikeNum(holder.comment.getLikeNum() - 1);
        }
    }
}
