/*
 * Handles the server's verdict on a registration code. A missing or "false" result shows errmsg as
 * a toast. Any other result packs the typed phone and code into a RegisterBean and opens
 * SetPasswordActivity with it.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordalio.fansclub.entity.RegisterBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

//校验验证码
class RegisterResultCallback extends BusinessCallback {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String result = SafeJsonUtils.getString(jsonObject, "result");
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        // Any non-empty value other than "false", such as "true" or "1", counts as a pass.
        if (TextUtils.isEmpty(result) || result.equals("false")) {
            activity.showToast(error);
        } else {
            RegisterBean registerBean = new RegisterBean();
            registerBean.setCode(activity.etMsg.getText().toString());
            registerBean.setPhone(activity.etPhone.getText().toString());
            Intent i = new Intent();
            Bundle b = new Bundle();
            // The bean is stored inside a Bundle under "register", and that Bundle is the
            // "register" extra. The receiver must read the Bundle first, then the bean.
            b.putSerializable("register", registerBean);
            i.putExtra("register", b);
            i.setClass(activity, SetPasswordActivity.class);
            activity.startActivity(i);
        }
    }

}
