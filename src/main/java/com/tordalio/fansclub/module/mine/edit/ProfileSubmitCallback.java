/*
 * Handles the profile submit: on success it refetches the user's info to finish the save chain; on
 * failure only a 400 response shows its message as a toast, and this override shows nothing for
 * other codes.
 */
package com.tordalio.fansclub.module.mine.edit;

import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ProfileSubmitCallback extends BusinessCallback {

    final ImageUploadCallback owner;

    ProfileSubmitCallback(ImageUploadCallback owner, BaseView baseView) {
        super(baseView);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        RetrofitManager.getApiService().getMineInfo().enqueue(new EditInfoCallback(this));
    }

    @Override
    protected void onFailure(int i, String s) {
        if (i == 400) {
            owner.activity.showToast(s);
        }
    }

}
