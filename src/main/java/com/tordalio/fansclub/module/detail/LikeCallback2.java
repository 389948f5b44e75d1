/*
 * Applies the server's reply to a like request on one comment row. The reply's after value is the
 * resulting state: 1 draws the red icon and raises the count by one, and 0 draws the grey icon and
 * leaves the count as it is.
 */
package com.tordalio.fansclub.module.detail;

import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class LikeCallback2 extends BusinessCallback {
    final LikeClickListener2 holder;

    LikeCallback2(LikeClickListener2 holder, BaseView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
        CallBean resultBean = (CallBean) result;
        // The cached flag follows "after", so the next tap sends the matching request.
        holder.comment.setIsLike(resultBean.getAfter() == 0 ? 0 : 1);
        if (resultBean.getAfter() == 1) {
            holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.icon_zan));
            // The shown and stored counts are both computed from the same old value, so 7 becomes
            // 8 in the TextView and in the bean, and a later rebind also shows 8.
            holder.likeCount.setText((holder.comment.getLikeNum() + 1) + "");
            holder.comment.setLikeNum(holder.comment.getLikeNum() + 1);
            holder.likeCount.setTextColor(0xFFEB2113);
        } else if (resultBean.getAfter() == 0) {
            holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.icon_pinglun_not_zan));
            holder.likeCount.setTextColor(0xFFBBBCCD);
        }
    }
}
