package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.MineBean;

import org.jetbrains.annotations.NotNull;

/**
 * The profile loaded when the main screen opens: stored and broadcast as every profile load is,
 * then the main screen logs in to IM and loads what depends on the user.
 */
class MineInfoCallback extends com.tordalio.fansclub.http.retrofit.mine.MineInfoCallback {
    final IndexActivity activity;

    MineInfoCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<MineBean> data) {
        // The base class handles the profile first, so initMineInfo runs after the stored profile
        // has been updated.
        super.onSuccess(data);
        activity.initMineInfo(data.getData());
    }
}
