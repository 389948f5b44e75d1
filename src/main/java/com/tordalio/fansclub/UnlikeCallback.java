/*
 * Applies the server result of an unlike request to the WebviewActivity's like icon and count,
 * then posts the same sticky EventBus events as LikeCallback.
 */
package com.tordalio.fansclub;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class UnlikeCallback extends BusinessCallback {
    final LikeClickListener listener;

    UnlikeCallback(LikeClickListener listener, BaseView baseView) {
        super(baseView);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object bean) {
        CallBean calBean = (CallBean) bean;
        // isLike becomes 0 whatever value after holds.
        listener.moment.setIsLike(0);
        // after == 1 shows the liked icon but changes neither the count nor likeNum.
        if (calBean.getAfter() == 1) {
            listener.activity.ivZan.setImageDrawable(ContextCompat.getDrawable(listener.activity, R.drawable.icon_zan));
        } else if (calBean.getAfter() == 0) {
            listener.activity.ivZan.setImageDrawable(ContextCompat.getDrawable(listener.activity, R.drawable.icon_not_zan));
            // The count drops by one, so a shown "6" becomes "5" and likeNum becomes 5.
            listener.activity.tvZan.setText("" + (listener.moment.getLikeNum() - 1));
            listener.moment.setLikeNum(listener.moment.getLikeNum() - 1);
        }

        // The shown text is parsed back as an integer, and a zero count is made invisible.
        if (Integer.parseInt(listener.activity.tvZan.getText().toString()) == 0) {
            listener.activity.tvZan.setVisibility(View.INVISIBLE);
        } else {
            listener.activity.tvZan.setVisibility(View.VISIBLE);
        }
        // Posts the same two sticky events as LikeCallback, so subscribers see the updated moment
        // either way.
        EventBus.getDefault().postSticky("web");
        EventBus.getDefault().postSticky(listener.moment);
    }
}
