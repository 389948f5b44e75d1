/*
 * After a picture upload succeeds, casts the result to AliPicBean and starts a BgImgUpdateTask
 * with it. The task receives this callback, through which activity and items stay reachable.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class PicUploadCallback extends BusinessCallback {
    final TeamTalksEditActivity activity;
    final List items;

    PicUploadCallback(final TeamTalksEditActivity activity, BaseView baseView, final List items) {
        super(baseView);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onSuccess(Object resultInfo) {
        // A result of any other type throws ClassCastException here.
        AliPicBean picBean = (AliPicBean) resultInfo;
        new BgImgUpdateTask(this, picBean).start();
    }

}
