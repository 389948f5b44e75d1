/*
 * Handles the send-verification-code response for SMS login. It parses the response as JSON and
 * reads "errmsg". A non-empty message is shown as a toast; otherwise a success toast is shown and
 * the countdown button starts, so the countdown only runs after a send without an error message.
 */
package com.tordalio.fansclub.module.login;

import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.util.SafeJsonUtils;

class SendCodeCallback2 extends BusinessCallback {
    final MessageLoginFragment fragment;
    final CountdownButton callback;

    SendCodeCallback2(MessageLoginFragment fragment, BaseView baseView, CountdownButton callback) {
        // The base view goes to BusinessCallback; the fragment is kept separately for toasts.
        super(baseView);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object success) {
        // The response is turned into a string and parsed again, so any object whose toString is
        // JSON works.
        String errMsg = SafeJsonUtils.getString(SafeJsonUtils.parseJsonObject(success.toString()), "errmsg");
        if (!TextUtils.isEmpty(errMsg)) {
            fragment.showToast(errMsg);
        } else {
            fragment.showToast("发送成功");
            // Starts only on success, so a failed send leaves the button ready to retry.
            callback.start();
        }
    }
}
