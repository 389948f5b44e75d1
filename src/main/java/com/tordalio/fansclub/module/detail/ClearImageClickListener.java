/*
 * Drops the image attached to the comment being written: it empties the stored path and hides the
 * preview frame.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClearImageClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    ClearImageClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // CommentImageClickListener and SendCommentClickListener test this path with isEmpty, so
        // clearing it means no image is previewed or treated as attached.
        activity.commentImgPath = "";
        activity.flCommentImg.setVisibility(View.GONE);
    }
}
