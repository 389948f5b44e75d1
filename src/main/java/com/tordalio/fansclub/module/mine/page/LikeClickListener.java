/*
 * Click listener for a moment row's like button. It sends a like or unlike request for that
 * moment. It passes itself to the matching callback, which reaches the moment, the row view and
 * the adapter context through its fields.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeClickListener implements View.OnClickListener {

    final MomentAdapter adapter;
    final MomentListBean moment;
    /**
     * The row view that the callbacks search for the cached like icon and counter.
     */
    final View view;

    LikeClickListener(MomentAdapter owner, MomentListBean moment, View view) {
        this.adapter = owner;
        this.moment = moment;
        this.view = view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // isLike == 1 sends an unlike (0) handled by UnlikeCallback; any other value sends a like
        // (1) handled by LikeCallback. Both get a null BaseView.
        if (moment.getIsLike() == 1) {
            ClubRepository.getInstance().likeMoment(0, moment.getId(), new UnlikeCallback
                    (LikeClickListener.this, null));
        } else {
            ClubRepository.getInstance().likeMoment(1, moment.getId(), new LikeCallback
                    (LikeClickListener.this, null));
        }
    }
}
