/*
 * Receives upload credentials as an AliPicBean. If the activity has a non-empty local head-image
 * path, it uploads that image through OssImageUploader and stores the returned value as the bean's
 * head image.
 */
package com.tordalio.fansclub.module.login;

import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ImageUploadCallback extends BusinessCallback {

    final PerfectInfoActivity activity;

    ImageUploadCallback(PerfectInfoActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        AliPicBean aliPicBean = (AliPicBean) object;
        if (!TextUtils.isEmpty(activity.headPath)) {
            activity.bean.setHeadImg(OssImageUploader.uploadImage(aliPicBean, activity.headPath));
        }
        // The success message is posted whether or not an image was uploaded, so the bean goes on
        // unchanged when no path was set.
        activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();
    }

}
