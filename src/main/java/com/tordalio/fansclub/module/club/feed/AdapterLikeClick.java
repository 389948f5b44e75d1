/*
 * Toggles the like state of one moment when tapped. The moment's current isLike flag picks which
 * request goes through ClubRepository.likeMoment. The matching callback then updates the like icon
 * and count found in the stored view holder.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.base.BaseView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdapterLikeClick implements View.OnClickListener {
    final MomentAdapter adapter;
    final MomentListBean moment;
    final BaseViewHolder host;

    AdapterLikeClick(MomentAdapter momentAdapter, MomentListBean listBean, BaseViewHolder baseViewHolder) {
        this.adapter = momentAdapter;
        this.moment = listBean;
        this.host = baseViewHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        // A flag of 1 sends 0 with UnlikeCallback2, and any other value sends 1 with
        // LikeCallback2. Only those callbacks change the flag, so a second tap before the reply
        // sends the same request again.
        if (this.moment.getIsLike() == 1) {
            ClubRepository.getInstance().likeMoment(0, this.moment.getId(), new UnlikeCallback2(this, (BaseView) null));
        } else {
            ClubRepository.getInstance().likeMoment(1, this.moment.getId(), new LikeCallback2(this, (BaseView) null));
        }
    }
}
