/*
 * Background step of the save chain: it uploads the picked head image with the storage token,
 * stores the result in putBean, then messages the activity's handler callback to start the profile
 * submit.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

class HeadUploadTask extends BusinessTask {

    final AliPicCallback owner;

    final AliPicBean aliPicBean;

    HeadUploadTask(AliPicCallback owner, AliPicBean aliPicBean) {
        this.owner = owner;
        this.aliPicBean = aliPicBean;
    }

    @Override
    public void doInBackground() throws BusinessException {
        // With no picked image the upload is skipped, but the success message is still sent.
        if (!TextUtils.isEmpty(owner.activity.headPath))
            owner.activity.putBean.setHeadImg(OssImageUploader.uploadImage(aliPicBean, owner.activity.headPath));
        owner.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();
    }
}
