/*
 * Handles taps on the profile avatar: after the click is passed to VdsAgent, it opens the
 * activity's image viewer on the head URL, and does nothing while that URL is empty.
 */
package com.tordalio.fansclub.module.mine.page;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AvatarClickListener implements View.OnClickListener {
    final PersonPageActivity activity;

    AvatarClickListener(PersonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(activity.headUrl)) {
            activity.viewPluImg(0, activity.headUrl);
        }
    }
}
