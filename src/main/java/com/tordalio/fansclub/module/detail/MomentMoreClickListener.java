/*
 * Opens the details screen's more-actions popup for a moment by handing the tapped view and the
 * moment to the activity's showPopupWindow.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentMoreClickListener implements View.OnClickListener {
    MomentMoreClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    /**
     * The moment the popup acts on, fixed when the listener is created.
     */
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.showPopupWindow(view,bean);

    }
}
