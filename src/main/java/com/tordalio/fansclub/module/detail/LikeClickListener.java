/*
 * Sends the opposite of the moment's current like state to the server and passes the reply's after
 * value to showLike. showLike changes local state only when after differs from isLike. It then
 * moves the count by one, swaps the icon and colour, updates the count text, and posts the moment
 * as a sticky event.
 */
package com.tordalio.fansclub.module.detail;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.CallBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.business.BusinessCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Likes or unlikes the moment from the bottom bar of the details page; the server's "after" state
 * sets the icon, the colour and the count.
 */
class LikeClickListener implements View.OnClickListener {
    final DetailsActivity activity;
    final MomentListBean moment;

    LikeClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 1 likes, 0 unlikes.
        int isLike = moment.getIsLike() == 1 ? 0 : 1;
        ClubRepository.getInstance().likeMoment(isLike, moment.getId(), new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to CallBean; its after value is the like state the server now
                // holds.
                showLike(((CallBean) result).getAfter());
            }
        });
    }

    final void showLike(int after) {
        // A reply that matches the state already held changes nothing, so a repeated reply cannot
        // move the count twice.
        if (after == moment.getIsLike()) {
            return;
        }
        moment.setIsLike(after);
        // Example: likeNum 4 with after 1 gives 5; with after 0 it gives 3.
        moment.setLikeNum(moment.getLikeNum() + (after == 1 ? 1 : -1));
        if (after == 1) {
            activity.ivZan.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_liked));
            activity.tvZan.setTextColor(0xFFEB2113);
        } else {
            activity.ivZan.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_like));
            activity.tvZan.setTextColor(0xFF6C6D84);
        }
        activity.tvZan.setText(moment.getLikeNum() + "");
        // A count of zero hides the number but keeps its space, because INVISIBLE still takes part
        // in layout.
        activity.tvZan.setVisibility(moment.getLikeNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Lists showing this moment pick up the new state.
        EventBus.getDefault().postSticky(moment);
    }
}
