/*
 * Carries out the logout chosen in the popup. It clears the stored session keys, posts a sticky
 * "login" event, logs out of IMCore, closes the popup, opens SlidingActivity and finishes
 * SettingActivity. All of this runs only while the activity's popup field is set.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

class LogoutConfirmClickListener implements View.OnClickListener {

    final LogoutPopupListener popupListener;

    LogoutConfirmClickListener(LogoutPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (popupListener.activity.mPopupWindow != null) {
            // The token is set to an empty string instead of being removed. The click listeners
            // read it with a "" default and an isEmpty test, so they treat it as logged out either
            // way.
            PreferenceHelper.put("token", "");
            PreferenceHelper.remove("id");
            PreferenceHelper.remove("head");
            PreferenceHelper.remove("admin");
            PreferenceHelper.remove("login");
            PreferenceHelper.remove("mineBean");
            PreferenceHelper.remove("clientid");

            // Because the event is sticky, subscribers that register later still receive it.
            EventBus.getDefault().postSticky("login");
            IMCore.getInstance().logout();
            popupListener.activity.mPopupWindow.dismiss();
            popupListener.activity.startActivity(new Intent(popupListener.activity, SlidingActivity.class));
            popupListener.activity.finish();
        }
    }
}
