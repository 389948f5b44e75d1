/*
 * Handles a successful like request sent by AdapterLikeClick. The CallBean's getAfter() value
 * decides the moment's new like flag and icon. The count text is raised by one when the result is
 * liked. Last, the count is hidden whenever it reads zero.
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

class LikeCallback2 extends BaseCallback {
    final AdapterLikeClick parent;

    LikeCallback2(AdapterLikeClick adapterLikeClick, BaseView baseView) {
        super(baseView);
        this.parent = adapterLikeClick;
    }

    @Override
    public void onSuccess(Object result) {
        CallBean bean = (CallBean) result;
        // The moment's like flag follows getAfter(), so the next tap sends the matching request.
        ImageView ivResZan = (ImageView) this.parent.host.findView(R.id.iv_res_zan);
        TextView tvResZan = (TextView) this.parent.host.findView(R.id.tv_res_zan);
        if (bean.getAfter() == 1) {
            this.parent.moment.setIsLike(1);
            ivResZan.setImageDrawable(ContextCompat.getDrawable(this.parent.adapter.context, R.drawable.icon_zan));
            // The int addition happens before the empty string is appended, so a like count of 4
            // shows as "5" and not "41". The stored count is then set to match.
            tvResZan.setText(this.parent.moment.getLikeNum() + 1+"");
            this.parent.moment.setLikeNum(this.parent.moment.getLikeNum() + 1);
        } else if (bean.getAfter() == 0) {
            this.parent.moment.setIsLike(0);
            ivResZan.setImageDrawable(ContextCompat.getDrawable(this.parent.adapter.context, R.drawable.icon_not_zan));
        }
        // The count view must hold a plain integer, or parseInt throws NumberFormatException. A
        // value of 0 uses INVISIBLE instead of GONE, so the row keeps its layout space.
        if (Integer.parseInt(tvResZan.getText().toString()) == 0) {
            tvResZan.setVisibility(View.INVISIBLE);
        } else {
            tvResZan.setVisibility(View.VISIBLE);
        }
    }
}
