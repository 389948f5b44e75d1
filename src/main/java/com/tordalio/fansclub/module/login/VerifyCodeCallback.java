/*
 * Handles the reply to a code check on ForgetPasswordActivity. A passing result opens
 * SetPasswordActivity with the entered phone and code, and any other result shows the reply's
 * errmsg as a toast.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class VerifyCodeCallback extends BusinessCallback {
    final ForgetPasswordActivity activity;

    VerifyCodeCallback(ForgetPasswordActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject object = SafeJsonUtils.parseJsonObject(o.toString());
        String result = SafeJsonUtils.getString(object, "result");
        String errMsg = SafeJsonUtils.getString(object, "errmsg");

        // Success means any non-empty result other than the exact text "false". For example,
        // "true" proceeds, while "" or "false" shows errmsg. The phone and code are read from the
        // activity's fields when the reply arrives.
        if (!TextUtils.isEmpty(result) && !result.equals("false")) {
            Intent intent = new Intent();
            intent.putExtra("phone", activity.etPasswordForget.getText().toString());
            intent.putExtra("code", activity.etPasswordForgetMsg.getText().toString());
            intent.setClass(activity, SetPasswordActivity.class);
            activity.startActivity(intent);
        } else {
            activity.showToast(errMsg);
        }
    }
}
