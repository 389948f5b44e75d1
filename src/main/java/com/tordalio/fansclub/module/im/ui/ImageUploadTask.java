/*
 * Runs as a BusinessTask for CreateGroupTalksActivity. It uploads the head image and, when a
 * background path is set, the background image, storing each returned URL on the activity. It then
 * posts a SUCCESS message carrying "image_update_success" to the activity's handler.
 */
package com.tordalio.fansclub.module.im.ui;

import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

class ImageUploadTask extends BusinessTask {
    final ImageUploadCallback owner;
    final AliPicBean          picBean;

    ImageUploadTask(ImageUploadCallback owner, AliPicBean picBean) {
        this.owner = owner;
        this.picBean = picBean;
    }

    @Override
    public void doInBackground() throws BusinessException {
        CreateGroupTalksActivity activity = owner.groupActivity;
        activity.headImgUrl = OssImageUploader.uploadImage(picBean, activity.headImgPath);
        // A null or empty bgImgPath skips the second upload and leaves bgImgUrl untouched.
        if (!TextUtils.isEmpty(activity.bgImgPath)) {
            activity.bgImgUrl = OssImageUploader.uploadImage(picBean, activity.bgImgPath);
        }
        activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();

    }
}
