/*
 * Takes a successful response holding an AliPicBean for CreateGroupTalksActivity, sets the
 * activity's isCreateGroupint flag, then starts an ImageUploadTask with that bean.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ImageUploadCallback extends BusinessCallback {
    final CreateGroupTalksActivity groupActivity;

    ImageUploadCallback(CreateGroupTalksActivity groupActivity, BaseView view) {
        super(view);
        this.groupActivity = groupActivity;
    }

    @Override public void onSuccess(Object o) {
        groupActivity.isCreateGroupint = true;
        AliPicBean picBean = (AliPicBean)o;
        ImageUploadTask task = new ImageUploadTask(this, picBean);
        task.start();
    }

}
