/*
 * Completes a WeChat login by saving the "token" from the server result, finishing every activity
 * in the app's stack and then starting IndexActivity.
 */
package com.tordalio.fansclub.wxapi;

import android.content.Intent;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class LoginSuccessCallback extends BusinessCallback {

    final WXEntryActivity activity;

    LoginSuccessCallback(WXEntryActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject obj = SafeJsonUtils.parseJsonObject(o.toString());
        String token = SafeJsonUtils.getString(obj, "token");
        // This stored token is what WXEntryActivity checks on the next auth response to choose
        // between login and binding.
        PreferenceHelper.put("token", token);
        ActivityStack.getInstance().finishAllActivities();
        Intent intent = new Intent();
        intent.setClass(activity, IndexActivity.class);
        activity.startActivity(intent);
    }
}
