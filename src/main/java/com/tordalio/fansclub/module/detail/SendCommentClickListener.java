/*
 * Starts sending a comment. It greys out and disables the send button, then, if there is text or a
 * picked image, requests an upload token whose ImageUploadCallback leads on to ImageUploadTask.
 */
package com.tordalio.fansclub.module.detail;

import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SendCommentClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    SendCommentClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.btnDetialComment.setTextColor(0xFFDADAE8);
        activity.btnDetialComment.setClickable(false);
        // The token is requested even for a text-only comment, so every send goes through the
        // upload step.
        if (!TextUtils.isEmpty(activity.etDetialComment.getText().toString()) || !TextUtils.isEmpty(activity.commentImgPath)) {
            ClubRepository.getInstance().getOssToken(new ImageUploadCallback(this, null));
        }
    }
}
