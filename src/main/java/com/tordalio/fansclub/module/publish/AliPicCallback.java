/*
 * Receives the image upload credential bean and starts an ImageUrlTask with it; the owning click
 * listener is kept so the task can reach the publish activity through it.
 */
package com.tordalio.fansclub.module.publish;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * <pre>
 *     desc   : 获取阿里图片上传凭证的回调
 * </pre>
 */
class AliPicCallback extends BusinessCallback {
    final PublishClickListener owner;

    AliPicCallback(PublishClickListener owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        AliPicBean aliPicBean = (AliPicBean) result;
        new ImageUrlTask(this, aliPicBean).start();
    }
}
