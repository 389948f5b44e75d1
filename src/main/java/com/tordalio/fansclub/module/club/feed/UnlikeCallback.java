/*
 * Updates a moment's like state and the row's like icon and count after the unlike request
 * succeeds. The moment, the row views and the context are reached through MoreLikeClick.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class UnlikeCallback extends BaseCallback {
    final MoreLikeClick holder;

    UnlikeCallback(MoreLikeClick holder, BaseView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object t) {
        ImageView ivFeedZan = (ImageView) holder.host.findView(R.id.iv_res_zan);
        TextView tvFeedZan = (TextView) holder.host.findView(R.id.tv_res_zan);
        CallBean result = (CallBean) t;
        // isLike is set to 0 whatever the server reports in after.
        holder.moment.setIsLike(0);
        // When after is 1 only the filled icon is shown. When after is 0 the empty icon is shown
        // and both the text and the model count go down by one. Any other value changes nothing.
        if (result.getAfter() == 1) {//喜欢
            ivFeedZan.setImageDrawable(ContextCompat.getDrawable(holder.holder.context, R.drawable.icon_zan));
        } else if (result.getAfter() == 0) {//未喜欢
            ivFeedZan.setImageDrawable(ContextCompat.getDrawable(holder.holder.context, R.drawable.icon_not_zan));
            tvFeedZan.setText("" + (holder.moment.getLikeNum() - 1));
            holder.moment.setLikeNum(holder.moment.getLikeNum() - 1);
        }
        // Visibility follows the text. For example, likeNum 1 becomes "0", which hides the count.
        // parseInt throws if the text is not a plain integer.
        int num = Integer.parseInt(tvFeedZan.getText().toString());
        if (num == 0) {
            tvFeedZan.setVisibility(View.INVISIBLE);
        } else {
            tvFeedZan.setVisibility(View.VISIBLE);
        }
    }
}
