/*
 * Runs when the image step reports back: it clears the activity's uploading flag and, only for the
 * result text image_update_success, sends the share bean to the repository, whose reply goes to
 * PublishSuccessCallback.
 */
package com.tordalio.fansclub.module.publish;

import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * <pre>
 *     desc   : 图片信息上传云后的回调
 * </pre>
 */
class ImageUploadCallback extends BusinessCallback {
    final PublishLastActivity activity;

    ImageUploadCallback(PublishLastActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        String data = result.toString();
        // Cleared before the check, so any result ends the uploading state.
        activity.isUploade = false;
        if (data.equals("image_update_success")) {
            ClubRepository.getInstance().shareFanClub(activity.fcShareBean, new PublishSuccessCallback(this, null));
        }
    }
}
