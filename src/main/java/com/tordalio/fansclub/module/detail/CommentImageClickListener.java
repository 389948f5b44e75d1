/*
 * Opens a preview of the image picked for the comment being written, through the activity's
 * viewPluImg at index 0.
 */
package com.tordalio.fansclub.module.detail;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CommentImageClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    CommentImageClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // ClearImageClickListener and CommentSendCallback reset the path to "" when no image is
        // attached, so in that case the tap does nothing.
        if (!TextUtils.isEmpty(activity.commentImgPath)) {
            activity.viewPluImg(0, activity.commentImgPath);
        }

    }
}
