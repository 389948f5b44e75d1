/*
 * After a password login succeeds, stores the returned token in preferences. It then asks the API
 * service for the user's own info, and PasswordLoginSuccessCallback handles that reply.
 */
package com.tordalio.fansclub.module.login;

import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.SafeJsonUtils;

import org.json.JSONObject;

//登录成功之后获取授权内容
class PasswordLoginCallback extends BusinessCallback {

    final PasswordLoginFragment fragment;

    PasswordLoginCallback(PasswordLoginFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject jsonObject = SafeJsonUtils.parseJsonObject(object.toString());
        String token = SafeJsonUtils.getString(jsonObject, "token");
        // The token is stored exactly as read, even if it is empty. The info request is sent
        // either way.
        PreferenceHelper.put("token", token);
        RetrofitManager.getApiService().getMineInfo().enqueue(new PasswordLoginSuccessCallback(this));
    }
}
