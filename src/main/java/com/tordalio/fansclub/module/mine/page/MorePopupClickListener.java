/*
 * Builds and shows the chat-manager popup at the bottom of the page. The popup is stored in the
 * activity's mPopupWindow, where the chat and cancel listeners later look for it.
 * ChatManagerViewCallback wires those listeners once the content is inflated.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.Gravity;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MorePopupClickListener implements View.OnClickListener {
    final PersonPageActivity activity;
    final UserInfoBean bean;

    MorePopupClickListener(PersonPageActivity personPageActivity, UserInfoBean userInfoBean) {
        activity = personPageActivity;
        bean = userInfoBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tap builds a new popup and overwrites the stored reference, so the listeners always
        // act on the latest one.
        activity.mPopupWindow = new CustomPopup.Builder(activity)
                .setContentLayout(R.layout.window_chat_manager)
                .setSize(-1, -2)
                .setDimAmount(1.0f)
                .setAnimationStyle(R.style.Animation)
                .setShowListener(new ChatManagerViewCallback(this)).build();

        activity.mPopupWindow.showAtLocation(activity.rvSetting, Gravity.BOTTOM, 0, 0);
        // The same show call, with identical arguments, is reported to the GrowingIO agent.
        VdsAgent.showAtLocation(activity.mPopupWindow, activity.rvSetting, Gravity.BOTTOM, 0, 0);
    }
}
