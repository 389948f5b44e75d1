/*
 * Finishes a password login once the profile request succeeds. It stores the phone, first-login
 * flag, admin flag, id and avatar, logs the user into IMCore and sets the FcTeaManager user id. It
 * then finishes all activities and opens IndexActivity from the fragment's activity or the
 * application context.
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

class PasswordLoginSuccessCallback extends MineInfoCallback {
    /**
     * Holds the password login callback, not a fragment; the fragment is reached as
     * fragment.fragment.
     */
    final PasswordLoginCallback fragment;

    PasswordLoginSuccessCallback(PasswordLoginCallback callback) {
        this.fragment = callback;
    }

    @Override
    public void onSuccess(@NonNull FcBaseBean<MineBean> bean) {
        super.onSuccess(bean);
        MineBean mineInfo = bean.getData();

        // An empty or missing phone leaves any stored "phone" value unchanged.
        if (!TextUtils.isEmpty(mineInfo.getPhone())) {//登录用户的手机号存一份供使用
            PreferenceHelper.put("phone", mineInfo.getPhone());
        }


        // Zero last-login time means a first login, recorded as "login" = "1".
        if (mineInfo.getLastLoginTime() == 0) {
            PreferenceHelper.put("login", "1");
        }
        //是否是超级管理员
        if (mineInfo.isSuperAdmin()) {
            // Never reset to false here, so a stored true value outlives a later non-admin login.
            PreferenceHelper.put("admin",true);
        }
        //存储登录用户的id，
        PreferenceHelper.put("id",mineInfo.getId());
        //存储登录用户的头像
        PreferenceHelper.put("head",mineInfo.getHeadImgSmall());

        IMCore.getInstance().login(mineInfo);

        //Tea统计信息绑定
        FcTeaManager.getInstance().setUserId(mineInfo.getOutId());

        // Clears the stack first so the index page started below is left alone on it.
        ActivityStack.getInstance().finishAllActivities();

        Context context = fragment.fragment.getActivity() != null ? fragment.fragment.getActivity() : FcApp.getAppContext();
        Intent indexActivity = new Intent(context, IndexActivity.class);
        // For example, with the application context as fallback, the intent needs
        // FLAG_ACTIVITY_NEW_TASK or the start call fails.
        if (!(context instanceof Activity)) {
            indexActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(indexActivity);
    }
}
