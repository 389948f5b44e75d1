/*
 * Receives the storage token fetched when the user saves the profile and starts the background
 * head-image upload with it, passing itself so the task can reach the activity.
 */
package com.tordalio.fansclub.module.mine.edit;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class AliPicCallback extends BusinessCallback {

    final EditInfoActivity activity;

    AliPicCallback(EditInfoActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AliPicBean aliPicBean = (AliPicBean) o;
        new HeadUploadTask(this, aliPicBean).start();
    }
}
