/*
 * Handles the server reply to a phone-binding request. A nonzero errcode shows errmsg as a toast.
 * Otherwise the reply is read as a MineBean, some of its fields are saved to preferences, and
 * SetPasswordActivity opens with the typed phone and code. The binding screen then closes.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.text.TextUtils;

import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

class BindPhoneLoginCallback extends BusinessCallback {

    final BindPhoneConfirmListener listener;

    BindPhoneLoginCallback(BindPhoneConfirmListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String error = SafeJsonUtils.getString(jsonObject, "errmsg");
        String errcode = SafeJsonUtils.getString(jsonObject, "errcode");
        // An empty or missing errcode counts as success, the same as "0". For example, errcode
        // "1001" shows the toast, while no errcode at all goes on to the login branch.
        if (!TextUtils.isEmpty(errcode) && !errcode.equals("0")) {
            listener.activity.showToast(error);
        } else {
            //登录成功
            MineBean mineBean = JsonUtils.fromJson(object.toString(), MineBean.class);
            if (!TextUtils.isEmpty(mineBean.getPhone())) {
                PreferenceHelper.put("phone", mineBean.getPhone());
            }
            // A last-login time of 0 stores login = "1". Any other value leaves that key
            // untouched, and admin is only ever written as true here.
            if (mineBean.getLastLoginTime() == 0) {
                PreferenceHelper.put("login", "1");
            }
            if (mineBean.isSuperAdmin()) {
                PreferenceHelper.put("admin", true);
            }
            PreferenceHelper.put("id", mineBean.getId());
            Intent intent = new Intent();
            // The activity type picks the "from" extra: 1 gives wx, 5 gives set and 6 gives
            // notBind. Any other type sends no "from" extra.
            if (listener.activity.type == 1) {
                intent.putExtra("from", "wx");
            } else if (listener.activity.type == 5) {
                intent.putExtra("from", "set");
            } else if (listener.activity.type == 6) {
                intent.putExtra("from", "notBind");
            }
            intent.putExtra("phone", listener.activity.etBindPhone.getText().toString());
            intent.putExtra("code", listener.activity.etBindPhoneMsg.getText().toString());
            intent.setClass(listener.activity, SetPasswordActivity.class);
            listener.activity.startActivity(intent);
            listener.activity.finish();
        }
    }
}
