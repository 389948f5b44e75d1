/*
 * Controls entry to the publish screen. A stored user with an empty phone goes to
 * BindPhoneActivity, and a missing token goes to SlidingActivity. Otherwise the club id and name
 * are saved under clubMap and PublishActivity opens for this club. The phone check runs first, so
 * binding comes before login.
 */
package com.tordalio.fansclub.module.club.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.publish.PublishActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the publish screen for this club, asking to bind a phone or log in first if needed.
 */
class PublishClickListener implements View.OnClickListener {

    final ClubPageActivity activity;

    PublishClickListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        // When mineBean is null this check is skipped and the token test decides.
        if (mineBean != null && TextUtils.isEmpty(mineBean.getPhone())) {
            Intent intent = new Intent();
            // user has no phone bound yet
            intent.putExtra("from", "notBind");
            intent.setClass(activity, BindPhoneActivity.class);
            activity.startActivity(intent);
            return;
        }
        // Cleared once the phone check has passed, so a club left from an earlier publish is not
        // reused. It is rewritten only when the page's club is loaded.
        PreferenceHelper.remove("clubMap");
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            activity.startActivity(new Intent(activity, SlidingActivity.class));
        } else {
            // With no club loaded yet, the click only clears clubMap.
            if (null != activity.listBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("clubId", "" + activity.listBean.getClubId());
                map.put("clubName", activity.listBean.getClubName());
                PreferenceHelper.putObject("clubMap", map);
                PublishActivity.start(activity, activity.listBean.getClubId(), activity.listBean.getClubName());
            }
        }
    }
}
