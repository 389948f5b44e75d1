/*
 * Reads the token issued after registration. Without a token, errmsg is shown. With one, the token
 * is saved in preferences and PerfectInfoActivity opens.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

//注册成功获取授权内容
class RegisterTokenCallback extends BusinessCallback {

    final SetPasswordActivity activity;

    RegisterTokenCallback(SetPasswordActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        String token = SafeJsonUtils.getString(jsonObject, "token");
        // Success depends on the token alone, and errmsg is read only for the toast. This screen
        // stays open after the next one starts.
        if (TextUtils.isEmpty(token)) {
            activity.showToast(error);
        } else {
            PreferenceHelper.put("token", token);
            activity.startActivity(new Intent(activity, PerfectInfoActivity.class));
        }
    }
}
