/*
 * Applies the server result of a like request to the WebviewActivity's like icon and count. It
 * then posts sticky EventBus events with the string "web" and the updated moment.
 */
package com.tordalio.fansclub;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class LikeCallback extends BusinessCallback {
    final LikeClickListener listener;

    /**
     * LikeClickListener passes null for baseView.
     */
    LikeCallback(LikeClickListener listener, BaseView baseView) {
        super(baseView);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object bean) {
        // isLike follows after: 0 stores not liked, anything else stores liked. Only after == 1 raises the count, e.g. 5 shows "6"
        // and stores 6.
        CallBean calBean = (CallBean) bean;
        listener.moment.setIsLike(calBean.getAfter() == 0 ? 0 : 1);
        if (calBean.getAfter() == 1) {
            // The liked icon and the incremented count are set together, so the screen and the
            // moment stay in step.
            listener.activity.ivZan.setImageDrawable(ContextCompat.getDrawable(listener.activity, R.drawable.icon_zan));
            listener.activity.tvZan.setText("" + (listener.moment.getLikeNum() + 1));
            listener.moment.setLikeNum(listener.moment.getLikeNum() + 1);

        } else if (calBean.getAfter() == 0) {
            // after == 0 swaps the icon but leaves the shown count and likeNum unchanged.
            listener.activity.ivZan.setImageDrawable(ContextCompat.getDrawable(listener.activity, R.drawable.icon_not_zan));
        }

        // The displayed text is parsed back as an integer, so it must hold a whole number. A count
        // of 0 is hidden but still takes up space.
        if (Integer.parseInt(listener.activity.tvZan.getText().toString()) == 0) {
            listener.activity.tvZan.setVisibility(View.INVISIBLE);
        } else {
            listener.activity.tvZan.setVisibility(View.VISIBLE);
        }

        // EventBus keeps the latest sticky event for each type, so these replace earlier sticky
        // "web" strings and moments.
        EventBus.getDefault().postSticky("web");
        EventBus.getDefault().postSticky(listener.moment);
    }
}
