/*
 * Sends the chosen value to the server. Only in onSuccess does it update the MineBean held from
 * construction, persist it under the "mineBean" preference key and post a MineEvent so other
 * screens refresh.
 */
package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.ProfileBean;
import com.tordalio.fansclub.event.MineEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.mine.SexDialog;
import com.draleno.corelib.util.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * A user without a sex picks one on the main screen: it is saved to the profile, then to the
 * stored profile.
 */
class ProfileUpdateListener implements SexDialog.OnSexSelectedListener {
    final IndexActivity activity;
    /**
     * The object given by the main screen, changed in place, so every holder of this reference
     * sees the new sex.
     */
    final MineBean mineBean;

    ProfileUpdateListener(IndexActivity activity, MineBean mineBean) {
        this.activity = activity;
        this.mineBean = mineBean;
    }

    @Override
    public void onSexSelected(String sex) {
        // The sex string goes to the server as it is; it is parsed to an int only after the server
        // accepts it.
        RetrofitManager.getApiService().updateProfile(sex).enqueue(new BaseCallback<FcBaseBean<ProfileBean>>() {
            @Override
            public void onSuccess(@NotNull FcBaseBean<ProfileBean> bean) {
                // 1 is male, 2 is female.
                mineBean.setSex(Integer.parseInt(sex));
                // Stored after the in-memory update, so the preference copy and the posted event
                // carry the same value.
                PreferenceHelper.putObject("mineBean", mineBean);
                EventBus.getDefault().post(new MineEvent(mineBean));
            }
        });
    }
}
