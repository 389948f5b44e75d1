/*
 * First step of SMS-code login: reads the "token" entry from the response map and stores it under
 * "token", then requests the user's profile and hands that result to MessageLoginSuccessCallback.
 */
package com.tordalio.fansclub.module.login;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.draleno.corelib.util.PreferenceHelper;

import android.support.annotation.NonNull;

import java.util.HashMap;

class MessageLoginTokenCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    /**
     * Read later by MessageLoginSuccessCallback to find the activity to start the index page from.
     */
    final MessageLoginFragment fragment;

    MessageLoginTokenCallback(MessageLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull FcBaseBean<HashMap<String, String>> tokenBean) {
        // The token is stored before the profile request is enqueued.
        PreferenceHelper.put("token", tokenBean.getData().get("token"));
        //请求用户信息
        RetrofitManager.getApiService().getMineInfo().enqueue(new MessageLoginSuccessCallback(this));
    }
}
