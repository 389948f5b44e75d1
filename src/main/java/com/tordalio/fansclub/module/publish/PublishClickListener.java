/*
 * Handles the publish button: it blocks double submission with the activity's isUploade and
 * publishAble flags, copies the typed text into the share bean and starts the upload chain. Guide
 * mode skips images and posts the success message straight to the handler; otherwise it asks for
 * an upload credential, which leads through AliPicCallback and ImageUrlTask to the same message.
 */
package com.tordalio.fansclub.module.publish;

import android.annotation.SuppressLint;
import android.view.View;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PublishClickListener implements View.OnClickListener {
    final PublishLastActivity activity;

    PublishClickListener(PublishLastActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // During an upload only a wait toast appears; if publishAble is also false, the click is
        // ignored.
        if (activity.isUploade) {
            activity.showToast("正在上传，请稍等～");
        } else if (activity.publishAble) {
            // Both flags flip before any request, so another click meanwhile hits the wait branch.
            activity.publishAble = false;
            activity.isUploade = true;
            activity.fcShareBean.setContent(activity.etPublishThink.getText().toString());
            activity.tvPublish.setTextColor(0xFFDADAE8);
            if (activity.isGuide) {
                activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();
            } else {
                ClubRepository.getInstance().getOssToken(new AliPicCallback(this, null));
            }
        }
    }
}
