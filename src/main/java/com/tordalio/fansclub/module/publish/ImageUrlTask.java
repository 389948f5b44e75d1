/*
 * Background task that uploads each picked picture path with the credential bean, one at a time in
 * list order, wraps every returned URL in an image entry, stores the list on the activity's share
 * bean and then posts image_update_success to the activity's handler.
 */
package com.tordalio.fansclub.module.publish;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.util.OssImageUploader;
import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ImageUrlTask extends BusinessTask {
    final AliPicCallback owner;
    final AliPicBean bean;

    ImageUrlTask(AliPicCallback owner, AliPicBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void doInBackground() throws BusinessException {
        List<FcShareBean.ImageBean> imageList = new CopyOnWriteArrayList<>();
        // Reaches the activity through AliPicCallback, then PublishClickListener.
        for (String path : owner.owner.activity.mPicList) {
            FcShareBean.ImageBean imageBean = new FcShareBean.ImageBean();
            // If uploadImage throws, the loop stops and no success message is posted.
            imageBean.setUrl(OssImageUploader.uploadImage(bean, path));
            imageList.add(imageBean);
        }
        owner.owner.activity.fcShareBean.setImages(imageList);
        // Same message PublishClickListener sends directly in guide mode, so both paths continue
        // alike.
        owner.owner.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "image_update_success").sendToTarget();
    }
}
