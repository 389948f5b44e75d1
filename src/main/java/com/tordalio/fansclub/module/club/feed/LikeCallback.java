/*
 * Updates a moment's like state and the row's like icon and count after the like request succeeds.
 * The moment, the row views and the context are reached through MoreLikeClick.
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

class LikeCallback extends BaseCallback {
    final MoreLikeClick holder;

    LikeCallback(MoreLikeClick holder, BaseView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object t) {
        CallBean result = (CallBean) t;
        // isLike follows what the server reports.
        holder.moment.setIsLike(result.getAfter());
        // Both views come from the host row holder, so they belong to the row that was tapped.
        ImageView ivFeedZan = (ImageView) holder.host.findView(R.id.iv_res_zan);
        TextView tvFeedZan = (TextView) holder.host.findView(R.id.tv_res_zan);
        // When after is 1 the filled icon is shown and both the text and the model count go up by
        // one. When after is 0 only the icon changes. Any other value changes nothing visible.
        if (result.getAfter() == 1) {//喜欢
            ivFeedZan.setImageDrawable(ContextCompat.getDrawable(holder.holder.context, R.drawable.icon_zan));
            tvFeedZan.setText("" + (holder.moment.getLikeNum() + 1));
            holder.moment.setLikeNum(holder.moment.getLikeNum() + 1);
        } else if (result.getAfter() == 0) {//未喜欢
            ivFeedZan.setImageDrawable(ContextCompat.getDrawable(holder.holder.context, R.drawable.icon_not_zan));
        }
        // Visibility follows the text, not the model. For example, likeNum 4 becomes "5" and stays
        // visible. parseInt throws if the text is not a plain integer.
        int count = Integer.parseInt(tvFeedZan.getText().toString());
        if (count == 0) {
            tvFeedZan.setVisibility(View.INVISIBLE);
        } else {
            tvFeedZan.setVisibility(View.VISIBLE);
        }
    }

}
