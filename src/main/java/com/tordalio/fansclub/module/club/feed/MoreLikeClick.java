/*
 * Toggles the like state of a moment shown by FeedAdapter. The moment's isLike flag picks the
 * request sent through ClubRepository.likeMoment. The callback that is created keeps this
 * listener, so it can reach the moment and the view holder.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.base.BaseView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreLikeClick implements View.OnClickListener {
    final FeedAdapter holder;
    final MomentListBean moment;
    final BaseViewHolder host;

    MoreLikeClick(FeedAdapter feedAdapter, MomentListBean listBean, BaseViewHolder baseViewHolder) {
        this.holder = feedAdapter;
        this.moment = listBean;
        this.host = baseViewHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        // A flag of 1 sends 0 with UnlikeCallback, and any other value sends 1 with LikeCallback.
        // No BaseView is passed to either callback.
        if (this.moment.getIsLike() == 1) {
            ClubRepository.getInstance().likeMoment(0, this.moment.getId(), new UnlikeCallback(this, (BaseView) null));
        } else {
            ClubRepository.getInstance().likeMoment(1, this.moment.getId(), new LikeCallback(this, (BaseView) null));
        }
    }
}
