/*
 * Handles the server result of linking a WeChat auth code to an already logged-in account: a
 * non-empty "errmsg" in the result is shown as a toast, then the entry activity is closed. On
 * failure, the base class handles the error first and the activity is then closed.
 */
package com.tordalio.fansclub.wxapi;

import android.text.TextUtils;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class LoginFailCallback extends BusinessCallback {

    final WXEntryActivity activity;

    LoginFailCallback(WXEntryActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // A null result returns before finish(), so the activity stays open in that case.
        if (o == null) {
            return;
        }
        JSONObject obj = SafeJsonUtils.parseJsonObject(o.toString());
        String errmsg = SafeJsonUtils.getString(obj, "errmsg");
        if (!TextUtils.isEmpty(errmsg)) {
            activity.showToast(errmsg);
        }
        activity.finish();
    }

    @Override
    protected void onFailure(int code, String message) {
        super.onFailure(code, message);
        activity.finish();
    }
}
