/*
 * Sends a pin toggle for one moment of the FeedAdapter and closes the adapter's popup at once. It
 * does not wait for the reply, which SetMomentTopCallback handles.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SetMomentTopListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final MomentListBean moment;

    SetMomentTopListener(FeedAdapter adapter, MomentListBean moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ClubRepository.getInstance().setMomentTop(moment.getId(), new SetMomentTopCallback(this, null));
        // adapter.popupWindow must be set here, because it is dismissed without a null check.
        adapter.popupWindow.dismiss();

    }
}
