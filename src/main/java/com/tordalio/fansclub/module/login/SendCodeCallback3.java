/*
 * Handles the reply to a code request on the register screen, in the same way as
 * BindPhoneSendCodeCallback. A non-empty errmsg is shown as a toast. Otherwise a success toast
 * appears and the countdown button starts.
 */
package com.tordalio.fansclub.module.login;

import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

//发送验证码
class SendCodeCallback3 extends BusinessCallback {

    final RegisterActivity activity;

    final CountdownButton countDown;

    SendCodeCallback3(RegisterActivity activity, BaseView baseView, CountdownButton countDown) {
        super(baseView);
        this.activity = activity;
        this.countDown = countDown;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        // Only an empty errmsg counts as success, so the countdown never starts after an error.
        if (!TextUtils.isEmpty(error)) {
            activity.showToast(error);
        } else {
            activity.showToast("发送成功");
            countDown.start();
        }
    }
}
