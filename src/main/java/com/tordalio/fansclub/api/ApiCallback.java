/*
 * Turns a Retrofit reply for ApiResult into a BusinessHandler message. A reply with no error body
 * has its parsed body posted as SUCCESS. An error body is read as text and checked for a
 * not-logged-in marker; if it matches, the stored login keys are cleared and SlidingActivity is
 * started from the current activity, and the handler receives no message. A transport failure
 * posts FAILURE with CODE_NETWORK_ERROR as arg1.
 */
package com.tordalio.fansclub.api;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;

import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that posts the body with what 1000, except when the error body reports not
 * logged in; a call that gets no answer posts what 1001 with code 1002.
 */
class ApiCallback implements Callback<ApiResult> {
    final ClubRepository router;
    final BusinessHandler callback;

    ApiCallback(ClubRepository router, BusinessHandler callback) {
        this.router = router;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
        if (response.errorBody() != null) {
            String message;
            try {
                // string() consumes the error stream, so it is read only once here. A read failure
                // leaves an empty message, which fails the check below and falls through to the
                // SUCCESS post.
                message = response.errorBody().string();
            } catch (IOException e) {
                message = "";
            }
            if (message.contains("409") && message.contains("未登录")) {
                // The token is overwritten with an empty string, while the other login keys are
                // removed.
                PreferenceHelper.put("token", "");
                PreferenceHelper.remove("id");
                PreferenceHelper.remove("head");
                PreferenceHelper.remove("admin");
                PreferenceHelper.remove("login");
                PreferenceHelper.remove("mineBean");
                Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
                currentActivity.startActivity(new Intent(currentActivity, SlidingActivity.class));
            } else {
                callback.obtainMessage(BusinessHandler.SUCCESS, response.body()).sendToTarget();
            }
        } else {
            callback.obtainMessage(BusinessHandler.SUCCESS, response.body()).sendToTarget();
        }
    }

    @Override
    public void onFailure(Call<ApiResult> call, Throwable t) {
        callback.obtainMessage(BusinessHandler.FAILURE, BusinessHandler.CODE_NETWORK_ERROR, 0, "网络请求失败").sendToTarget();
    }
}
