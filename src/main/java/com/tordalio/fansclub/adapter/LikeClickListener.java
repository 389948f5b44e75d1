/*
 * Toggles a like on a moment row. A moment whose isLike is 1 sends likeMoment with 0 and is
 * answered by LikeCallback; any other value sends 1 and is answered by UnlikeCallback. The view
 * holder is kept so those callbacks can find the row's icon and count views.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeClickListener implements View.OnClickListener {
    final BaseViewHolder adapter;
    final MomentListAdapter owner;
    final MomentListBean moment;

    LikeClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean, BaseViewHolder baseViewHolder) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
        this.adapter = baseViewHolder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.moment.getIsLike() == 1) {
            ClubRepository.getInstance().likeMoment(0, this.moment.getId(), new LikeCallback(this, null));
        } else {
            ClubRepository.getInstance().likeMoment(1, this.moment.getId(), new UnlikeCallback(this, null));
        }
    }
}
