/*
 * When the result it receives is exactly the string "image_update_success", which
 * ImageUploadCallback posts to the activity's handler, it sends the activity's bean to
 * ClubRepository.putUser. ProfileSaveCallback takes that reply.
 */
package com.tordalio.fansclub.module.login;

import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class HeadImageCallback extends BusinessCallback {

    final PerfectInfoActivity activity;

    HeadImageCallback(PerfectInfoActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (object.toString().equals("image_update_success")) {
            ClubRepository.getInstance().putUser(activity.bean, new ProfileSaveCallback(this, null));
        }
    }
}
