/*
 * Handles the reply to a code request on the phone-binding screen. A non-empty errmsg is shown as
 * a toast. Otherwise a success toast appears and the countdown button starts.
 */
package com.tordalio.fansclub.module.login;

import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class BindPhoneSendCodeCallback extends BusinessCallback {

    final BindPhoneActivity activity;

    final CountdownButton countDown;

    BindPhoneSendCodeCallback(BindPhoneActivity activity, BaseView baseView, CountdownButton countDown) {
        super(baseView);
        this.activity = activity;
        this.countDown = countDown;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        // Only an empty errmsg counts as success, and errcode is not read. The countdown is never
        // started after an error.
        if (!TextUtils.isEmpty(error)) {
            activity.showToast(error);
        } else {
            activity.showToast("发送成功");
            countDown.start();
        }
    }

}
