/*
 * Runs when a follow request succeeds. The FollowBean reply is posted as a sticky EventBus event,
 * so subscribers that register later still receive it.
 */
package com.tordalio.fansclub.adapter;

import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class FollowCallback extends BusinessCallback {
    final FollowClickListener owner;

    FollowCallback(FollowClickListener followClickListener, BaseView view) {
        super(view);
        this.owner = followClickListener;
    }

    @Override
    public void onSuccess(Object response) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky((FollowBean) response);
        // 8 is View.GONE, so the follow label also gives up its layout space.
        this.owner.view.setVisibility(8);
    }
}
