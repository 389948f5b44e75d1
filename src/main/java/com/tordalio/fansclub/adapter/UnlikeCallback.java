/*
 * Updates a moment row after the like request LikeClickListener sends when isLike was not 1. It
 * marks the moment with isLike 1, then follows the server's getAfter() value to set the icon,
 * colour and count on the row's views, found through the view holder.
 */
package com.tordalio.fansclub.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class UnlikeCallback extends BusinessCallback {
    final LikeClickListener owner;

    UnlikeCallback(LikeClickListener likeClickListener, BaseView view) {
        super(view);
        this.owner = likeClickListener;
    }

    @Override
    public void onSuccess(Object response) {
        CallBean bean = (CallBean) response;
        this.owner.moment.setIsLike(1);
        ImageView likeIconView = (ImageView) this.owner.adapter.findView(R.id.iv_res_zan);
        TextView likeNumView = (TextView) this.owner.adapter.findView(R.id.tv_res_zan);
        if (bean.getAfter() == 1) {
            likeIconView.setImageDrawable(ContextCompat.getDrawable(this.owner.owner.context, R.drawable.icon_liked));
            likeNumView.setTextColor(-1367789);
            // The label and the model rise by one together, so likeNum 3 becomes 4.
            likeNumView.setText((this.owner.moment.getLikeNum() + 1) + "");
            this.owner.moment.setLikeNum(this.owner.moment.getLikeNum() + 1);
        } else if (bean.getAfter() == 0) {
            // A reply of 0 undoes the isLike set above and leaves the count unchanged.
            this.owner.moment.setIsLike(0);
            likeIconView.setImageDrawable(ContextCompat.getDrawable(this.owner.owner.context, R.drawable.icon_like));
            likeNumView.setTextColor(-9671292);
        }
        // This check runs for every reply and parses the label text, which must hold an integer. A
        // value of 0 hides the label with INVISIBLE (4); any other value sets VISIBLE (0).
        if (Integer.parseInt(likeNumView.getText().toString()) == 0) {
            likeNumView.setVisibility(4);
        } else {
            likeNumView.setVisibility(0);
        }
    }
}
