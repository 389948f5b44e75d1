/*
 * Business callback for adding a tag; on success it only shows a plain toast through the add-tag
 * activity it was built with, while the base view goes to BusinessCallback.
 */
package com.tordalio.fansclub.module.mine.tag;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class AddTagCallback extends BusinessCallback {
    final UserAddTagActivity activity;

    AddTagCallback(UserAddTagActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {

        activity.showToast("success");
    }
}
