/*
 * Result callback for the group image update; it matches the result's text against the
 * image_update_success marker that the upload task posts.
 */
package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * 修改头图回调
 */
class ImageUpdateCallback extends BusinessCallback {
    final EditGroupTalksActivity activity;

    ImageUpdateCallback(EditGroupTalksActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result.toString().equals("image_update_success")) {
        }
    }
}
