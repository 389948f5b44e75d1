/*
 * Handles the token returned once a password is set. Without a token, errmsg is shown. With one, a
 * success toast appears and the token is saved under "token". The next screen then depends on the
 * activity's type.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.text.TextUtils;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

//设置密码后得到新密钥
class SetPasswordTokenCallback extends BusinessCallback {

    final SetPasswordActivity activity;

    SetPasswordTokenCallback(SetPasswordActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {

        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        String token = SafeJsonUtils.getString(jsonObject, "token");
        if (TextUtils.isEmpty(token)) {
            activity.showToast(error);
        } else {
            activity.showToast("密码设置成功");
            PreferenceHelper.put("token", token);
            // Type 2 goes on to PerfectInfoActivity and leaves the activity stack alone. Every
            // other type clears the stack first and then opens IndexActivity.
            if (activity.type == 2) {
                activity.startActivity(new Intent(activity, PerfectInfoActivity.class));
            } else {
                ActivityStack.getInstance().finishAllActivities();
                activity.startActivity(new Intent(activity,IndexActivity.class));
            }
        }
    }
}
