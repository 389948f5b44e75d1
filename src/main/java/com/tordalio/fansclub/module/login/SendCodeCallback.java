/*
 * Handles the reply to a code request on ForgetPasswordActivity. It reads the reply as JSON and
 * shows any errmsg as a toast; otherwise it confirms the send and starts the countdown button.
 */
package com.tordalio.fansclub.module.login;

import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class SendCodeCallback extends BusinessCallback {
    final ForgetPasswordActivity activity;
    final CountdownButton countDownTimer;

    SendCodeCallback(ForgetPasswordActivity activity, BaseView baseView, CountdownButton countDownTimer) {
        super(baseView);
        this.activity = activity;
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject object = SafeJsonUtils.parseJsonObject(o.toString());
        String errMsg = SafeJsonUtils.getString(object, "errmsg");
        // A non-empty errmsg means failure, so the countdown starts only when errmsg is empty or
        // absent.
        if (!TextUtils.isEmpty(errMsg)) {
            activity.showToast(errMsg);
        } else {
            activity.showToast("发送成功");
            countDownTimer.start();
        }
    }
}
