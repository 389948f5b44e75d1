/*
 * Last step of the profile save that starts with the head-image upload. On success it clears the
 * activity stack and opens IndexActivity with register = true. On failure it shows the server
 * message only for code 400.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ActivityStack;

class ProfileSaveCallback extends BusinessCallback {

    final HeadImageCallback owner;

    ProfileSaveCallback(HeadImageCallback owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
            Intent i = new Intent();
            i.putExtra("register", true);
            i.setClass(owner.activity, IndexActivity.class);
            // The stack is cleared before IndexActivity is started, and the outgoing activity
            // still serves as the launch context.
            ActivityStack.getInstance().finishAllActivities();
            owner.activity.startActivity(i);

    }

    @Override
    protected void onFailure(int code, String message) {
        // Other failure codes reach no action here.
        if (code == 400) {
            owner.activity.showToast(message);
        }
    }
}
