/*
 * Runs in the background: uploads the first picked picture with the given upload bean, stores the
 * returned URL as the activity's background image, then posts a success message to the activity's
 * handler.
 */
package com.tordalio.fansclub.module.im.ui;

import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;
import com.luck.picture.lib.entity.LocalMedia;

class BgImgUpdateTask extends BusinessTask {
    final PicUploadCallback owner;
    final AliPicBean bean;

    BgImgUpdateTask(PicUploadCallback owner, AliPicBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void execute() throws BusinessException {
        // Expects items to hold at least one LocalMedia. An empty path skips the upload and leaves
        // bgImgUrl as it was, but the success message below is still sent.
        if (!TextUtils.isEmpty(((LocalMedia) owner.items.get(0)).getPath())) {
            owner.activity.bgImgUrl = OssImageUploader.uploadImage(bean, ((LocalMedia) owner.items.get(0)).getPath());
        }
        owner.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "bg_update_success").sendToTarget();
    }
}
