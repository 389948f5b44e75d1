/*
 * Runs in the background: uploads the first picked image with the given upload bean, stores the
 * returned URL as the team activity's head image, then posts a success message to the activity's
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

class HeadImgUpdateTask extends BusinessTask {
    final TeamAvatarUploadCallback owner;
    final AliPicBean bean;

    HeadImgUpdateTask(TeamAvatarUploadCallback owner, AliPicBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void execute() throws BusinessException {
        // Expects mediaList to hold at least one LocalMedia. An empty path skips the upload and
        // leaves headImgUrl as it was, but the success message is still sent.
        if (!TextUtils.isEmpty(((LocalMedia) owner.mediaList.get(0)).getPath())) {
            owner.activity.headImgUrl = OssImageUploader.uploadImage(bean, ((LocalMedia) owner.mediaList.get(0)).getPath());
        }
        owner.activity.handler.obtainMessage(BusinessHandler.SUCCESS, "head_update_success").sendToTarget();
    }
}
