/*
 * Final step of publishing: it shows a success toast, posts the string FINISH on the default
 * EventBus, reports a share when the post is a transfer, and returns the new moment info to the
 * caller with RESULT_OK before finishing the activity.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 发布回调、反馈
 * </pre>
 */
class PublishSuccessCallback extends BusinessCallback {
    final ImageUploadCallback owner;

    PublishSuccessCallback(ImageUploadCallback owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.activity.showToast("发布成功");
        EventBus.getDefault().post("FINISH");
        MomentBean done = (MomentBean) result;
        // For a transfer, the shared moment's id goes to shareMoment with first argument 1; the
        // activity finishes without waiting for that reply, which ShareEventCallback handles.
        if (owner.activity.isTransfer) {
            ClubRepository.getInstance().shareMoment(1, owner.activity.urlBean.getMomentId(), new ShareEventCallback(this, null));
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the moment info under publishBean inside the publish bundle.
        bundle.putSerializable("publishBean", done.getMomentInfo());
        intent.putExtra("publish", bundle);
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
