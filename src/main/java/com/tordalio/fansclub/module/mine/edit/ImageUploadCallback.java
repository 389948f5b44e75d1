/*
 * Handler callback for the upload task: when its message carries "image_update_success" it submits
 * putBean as the profile update, and any other payload is ignored.
 */
package com.tordalio.fansclub.module.mine.edit;

import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ImageUploadCallback extends BusinessCallback {

    final EditInfoActivity activity;

    ImageUploadCallback(EditInfoActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        if (o.toString().equals("image_update_success"))
            ClubRepository.getInstance().putUser(activity.putBean, new ProfileSubmitCallback(this, null));
    }
}
