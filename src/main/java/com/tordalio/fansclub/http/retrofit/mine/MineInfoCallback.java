/*
 * Handles a successful profile response by saving the new-user guide flag, refreshing the IM name
 * and avatar when the account is unchanged, setting the analytics user id outside debug builds,
 * caching the profile and posting it as a MineEvent. On error, a MineEvent carrying null is
 * posted, so subscribers get an event on both paths.
 */
package com.tordalio.fansclub.http.retrofit.mine;

import android.support.annotation.CallSuper;

import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.event.MineEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineInfoCallback extends BaseCallback<FcBaseBean<MineBean>> {
    @Override
    @CallSuper
    public void onSuccess(@NotNull FcBaseBean<MineBean> data) {
        MineBean mineBean = data.getData();
        // Only a value of exactly 0 stores true for "guide"; any other value stores false.
        if (mineBean.getNewUserJobPassed() == 0) {
            PreferenceHelper.put("guide", true);
        } else {
            PreferenceHelper.put("guide", false);
        }
        // This read happens before the profile is cached below, so lastBean is the previous
        // profile. The IM update runs only when both profiles have the same outId.
        MineBean lastBean = (MineBean) PreferenceHelper.getObject("mineBean");

        if (lastBean != null) {
            if (lastBean.getOutId().equals(mineBean.getOutId())) {
                IMCore.getInstance().updateUserNameAndAvatar(mineBean.getUserName(), mineBean.getHeadImg());
            }
        }

        if (!AppConfig.debug) {
            AbstractGrowingIO.getInstance().setUserId(mineBean.getOutId());
        }

        PreferenceHelper.putObject("mineBean", mineBean);

        EventBus.getDefault().post(new MineEvent(mineBean));
    }

    @Override
    @Subscribe
    public void onError(Throwable e, int id, String errorMsg) {
        super.onError(e, id, errorMsg);
        EventBus.getDefault().post(new MineEvent(null));

    }
}
