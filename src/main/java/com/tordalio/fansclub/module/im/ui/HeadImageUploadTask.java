/*
 * Background task that uploads the group's chosen head and background images with the given upload
 * parameters, stores each returned URL on the activity, then posts a success message to the
 * activity's handler.
 */
package com.tordalio.fansclub.module.im.ui;

import android.os.Message;
import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

/**
 * 上传阿里Oss任务
 */
class HeadImageUploadTask extends BusinessTask {
    final UploadImageCallback outer;
    final AliPicBean bean;

    HeadImageUploadTask(UploadImageCallback outer, AliPicBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void runInBackground() throws BusinessException {
        Message msg;
        // Each image is uploaded only if a local path was picked; an empty path leaves its URL
        // unchanged.
        if (!TextUtils.isEmpty(outer.activity.headImgPath))
            outer.activity.headImgUrl = OssImageUploader.uploadImage(bean, outer.activity.headImgPath);
        if (!TextUtils.isEmpty(outer.activity.bgImgPath))
            outer.activity.bgImgUrl = OssImageUploader.uploadImage(bean, outer.activity.bgImgPath);
        // The success message is sent after both uploads, even when neither path was set.
        msg = outer.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success");
        msg.sendToTarget();
    }
}
