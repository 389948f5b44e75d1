/*
 * Second step of sending a comment: once the upload token request succeeds, it starts an
 * ImageUploadTask with the returned AliPicBean.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ImageUploadCallback extends BusinessCallback {
    final SendCommentClickListener listener;

    ImageUploadCallback(SendCommentClickListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        AliPicBean aliPicBean = (AliPicBean) result;
        // The upload itself runs in ImageUploadTask.process, which reports back through the
        // activity's handler.
        new ImageUploadTask(this, aliPicBean).start();
    }
}
