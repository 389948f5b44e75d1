/*
 * Turns Retrofit's two callbacks into one success path and one error path for FcBaseBean results.
 * A reply counts as success only when the HTTP status is 200 and the envelope's errcode is 0.
 * Other statuses are parsed from the error body, transport failures get code -1, and any exception
 * gets -2, including one thrown by onSuccess. onError logs, clears the stored login on errcode
 * 409, and shows a toast unless a subclass declines.
 */
package com.tordalio.fansclub.http.retrofit;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends FcBaseBean> implements Callback<T> {

    private static final String TAG = "c";

    /**
     * Local codes: -1 for onFailure, -2 for exceptions caught in onResponse.
     */
    private static final int CODE_FAILURE = -1, CODE_EXCEPTION = -2;

    /**
     * 请求成功
     *
     * @param response 响应实体
     */
    public abstract void onSuccess(@NonNull T response);

    /**
     * 请求失败或者异常
     *
     * @param t     异常原因（业务错误时为空）
     * @param code  错误码
     * @param error 错误信息
     */
    @CallSuper
    public void onError(Throwable t, int code, @NonNull String error) {
        Logger.error(TAG, "Net Error:" + error + ",code:" + code + ",throwable:" + (t == null ? "null" : t.toString()));

        // 409 错误码——重新登录
        if (code == 409) {
            // 409 is compared with the envelope errcode, not the HTTP status; the token is blanked
            // and the other login keys removed before the user is sent to SlidingActivity.
            PreferenceHelper.put("token", "");
            PreferenceHelper.remove("id");
            PreferenceHelper.remove("head");
            PreferenceHelper.remove("admin");
            PreferenceHelper.remove("login");
            PreferenceHelper.remove("mineBean");
            PreferenceHelper.remove("clientid");

            IMCore.getInstance().logout();
            Activity activity = FcActManager.getInstance().getTopActivity();
            activity.startActivity(new Intent(activity, SlidingActivity.class));
        }

        // Messages containing this text, as host-lookup failures do, end here after logging and
        // show no toast.
        if (error != null && error.contains("Unable to resolve")) {
            return;
        }

        if (shouldShowError(t, code, error)) {
            ToastUtils2.showToast(FcApp.getAppContext(), error);
        }
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        try {
            // Anything onError throws is swallowed here.
            onError(t, CODE_FAILURE, t.getMessage());
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getErrcode() == 0) {
                    onSuccess(response.body());
                } else {
                    onError(null, response.body().getErrcode(), response.body().getErrmsg());
                }
            } else {
                // A non-200 reply must carry an FcBaseBean JSON error body; if it is missing or
                // not JSON, the catch below reports code -2 instead.
                FcBaseBean result = JsonUtils.fromJson(response.errorBody().string(), FcBaseBean.class);
                onError(new Exception("服务器错误码"), result.getErrcode(), result.getErrmsg());
            }
        } catch (Exception e) {
            try {
                onError(e, CODE_EXCEPTION, e.toString());
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * 不需要显示错误，可以重写此方法，返回false
     */
    protected boolean shouldShowError(Throwable t, int code, String error) {
        // Shows every error by default; override to silence the toast while keeping logging and
        // 409 handling.
        return true;
    }
}
