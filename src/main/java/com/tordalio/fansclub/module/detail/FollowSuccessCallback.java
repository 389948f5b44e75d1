/*
 * Reacts to a successful follow request by hiding the follow label held by FollowClickListener2,
 * so the button disappears once the follow is done.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class FollowSuccessCallback extends BusinessCallback {
    FollowSuccessCallback(FollowClickListener2 followClickListener2, BaseView baseView) {
        super(baseView);
        this.followListener = followClickListener2;
    }

    final FollowClickListener2 followListener;

    @Override
    public void onSuccess(Object o) {
        FollowBean bean = (FollowBean) o;
        followListener.followText.setVisibility(View.GONE);
    }
}
