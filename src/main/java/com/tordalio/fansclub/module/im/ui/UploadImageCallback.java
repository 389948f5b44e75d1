/*
 * Once upload parameters arrive, starts the background upload task and passes itself, so the task
 * can reach the edit activity's image paths, URLs and handler.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * 获取上传参数后开始上传图片
 */
class UploadImageCallback extends BusinessCallback {
    final EditGroupTalksActivity activity;

    UploadImageCallback(EditGroupTalksActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        AliPicBean bean = (AliPicBean) obj;
        new HeadImageUploadTask(this, bean).start();
    }
}
