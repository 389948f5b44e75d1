/*
 * Handles a successful unlike request sent by AdapterLikeClick. It clears the moment's like flag
 * and picks the icon from the CallBean's getAfter() value. The count is lowered by one when the
 * result is unliked, and it is hidden when it reaches zero.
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

class UnlikeCallback2 extends BaseCallback {
    final AdapterLikeClick parent;

    UnlikeCallback2(AdapterLikeClick adapterLikeClick, BaseView baseView) {
        super(baseView);
        this.parent = adapterLikeClick;
    }

    @Override
    public void onSuccess(Object result) {
        ImageView ivResZan = (ImageView) this.parent.host.findView(R.id.iv_res_zan);
        TextView tvResZan = (TextView) this.parent.host.findView(R.id.tv_res_zan);
        CallBean bean = (CallBean) result;
        // The flag is cleared before the result is checked, so it is 0 whatever getAfter()
        // returns.
        this.parent.moment.setIsLike(0);
        if (bean.getAfter() == 1) {
            ivResZan.setImageDrawable(ContextCompat.getDrawable(this.parent.adapter.context, R.drawable.icon_zan));
        } else if (bean.getAfter() == 0) {
            ivResZan.setImageDrawable(ContextCompat.getDrawable(this.parent.adapter.context, R.drawable.icon_not_zan));
            // The subtraction is done as ints before the string is appended, so a count of 5 shows
            // as "4". A count of 1 shows as "0", and the check below then hides it.
            tvResZan.setText(this.parent.moment.getLikeNum() - 1+"");
            this.parent.moment.setLikeNum(this.parent.moment.getLikeNum() - 1);
        }
        // The count view must hold an integer, or parseInt throws. Zero makes the view INVISIBLE,
        // so it keeps its space in the row.
        if (Integer.parseInt(tvResZan.getText().toString()) == 0) {
            tvResZan.setVisibility(View.INVISIBLE);
        } else {
            tvResZan.setVisibility(View.VISIBLE);
        }
    }
}
