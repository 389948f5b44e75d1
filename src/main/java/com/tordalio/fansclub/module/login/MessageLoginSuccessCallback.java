/*
 * Finishes an SMS-code login once the profile request succeeds. It is created by
 * MessageLoginTokenCallback after the token is saved, and reaches the hosting fragment through
 * that callback. It saves the profile and several of its fields to PreferenceHelper, logs the user
 * into IMCore, sets the FcTeaManager user id, then clears the activity stack and opens
 * IndexActivity.
 */
package com.tordalio.fansclub.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.http.retrofit.mine.MineInfoCallback;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.tea.FcTeaManager;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;

import android.support.annotation.NonNull;

class MessageLoginSuccessCallback extends MineInfoCallback {
    final MessageLoginTokenCallback tokenCallback;

    MessageLoginSuccessCallback(MessageLoginTokenCallback callback) {
        this.tokenCallback = callback;
    }

    @Override
    public void onSuccess(@NonNull FcBaseBean<MineBean> bean) {
        // The parent MineInfoCallback runs first, so its handling of the bean happens before
        // anything here is stored.
        super.onSuccess(bean);
        MineBean mineInfo = bean.getData();

        // The whole profile object is stored under "mineBean"; PasswordLoginSuccessCallback does
        // not store this key.
        PreferenceHelper.putObject("mineBean", mineInfo);//保存用户信息

        if (!TextUtils.isEmpty(mineInfo.getPhone())) {//登录用户的手机号存一份供使用
            PreferenceHelper.put("phone", mineInfo.getPhone());
        }

        // A last login time of zero marks a first login, and only then is "login" set to "1".
        if (mineInfo.getLastLoginTime() == 0) {
            PreferenceHelper.put("login", "1");
        }
        //是否是超级管理员
        if (mineInfo.isSuperAdmin()) {
            // Only ever set to true here; a non-admin login leaves whatever value was stored
            // before.
            PreferenceHelper.put("admin",true);
        }
        //存储登录用户的id，
        PreferenceHelper.put("id",mineInfo.getId());
        //存储登录用户的头像
        PreferenceHelper.put("head",mineInfo.getHeadImgSmall());

        // All preferences above are written before IM login starts.
        IMCore.getInstance().login(mineInfo);

        //Tea统计信息绑定
        FcTeaManager.getInstance().setUserId(mineInfo.getOutId());

        // Every open activity is finished before the index page is started, so the index becomes
        // the only screen.
        ActivityStack.getInstance().finishAllActivities();

        // If the fragment is no longer attached to an activity, the application context is used.
        Context context = tokenCallback.fragment.getActivity() != null ? tokenCallback.fragment.getActivity() : FcApp.getAppContext();
        Intent indexActivity = new Intent(context, IndexActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; for
        // example, a detached fragment falls back to the application context and takes this
        // branch.
        if (!(context instanceof Activity)) {
            indexActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starting goes through the resolved context, which may be the application.
        context.startActivity(indexActivity);
    }
}
