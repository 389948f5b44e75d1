/*
 * Opens the details screen for a moment when its comment view is clicked.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CommentClickListener implements View.OnClickListener {
    final WebviewActivity activity;
    final MomentListBean moment;

    CommentClickListener(WebviewActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Starts DetailsActivity for the moment's id, so moment must be non-null.
        DetailsActivity.start(activity, moment.getId());
    }
}
