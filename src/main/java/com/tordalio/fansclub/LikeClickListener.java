/*
 * Toggles a moment's like state on click by calling ClubRepository.likeMoment. Depending on the
 * current state, it passes an UnlikeCallback or a LikeCallback that update the activity.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeClickListener implements View.OnClickListener {
    /**
     * Both callbacks read the activity's ivZan and tvZan views through this field.
     */
    final WebviewActivity activity;
    /**
     * Shared with the callbacks, which update its isLike and likeNum.
     */
    final MomentListBean moment;

    LikeClickListener(WebviewActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A liked moment sends likeMoment with 0 and an UnlikeCallback, otherwise 1 with a
        // LikeCallback. Both callbacks get a null view.
        if (moment.getIsLike() == 1) {
            ClubRepository.getInstance().likeMoment(0, moment.getId(), new UnlikeCallback(LikeClickListener.this, null));
        } else {
            ClubRepository.getInstance().likeMoment(1, moment.getId(), new LikeCallback(LikeClickListener.this, null));
        }
    }
}
