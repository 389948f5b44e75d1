/*
 * Uploads the comment's picked image, from commentImgPath, with OssImageUploader, then posts a
 * SUCCESS message tagged "image_update_success" to the activity's handler. The returned URL is
 * stored in updateImgUrl before the message is sent, so whatever handles the message can read it.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

class ImageUploadTask extends BusinessTask {
    final ImageUploadCallback callback;

    final AliPicBean picBean;

    ImageUploadTask(ImageUploadCallback callback, AliPicBean picBean) {
        this.callback = callback;
        this.picBean = picBean;
    }

    @Override
    public void process() throws BusinessException {
        callback.listener.activity.updateImgUrl = OssImageUploader.uploadImage(picBean, callback.listener.activity.commentImgPath);
        callback.listener.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();
    }
}
