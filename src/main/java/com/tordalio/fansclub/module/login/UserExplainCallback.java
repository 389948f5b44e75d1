/*
 * Handles a request reply for SetUserExplainActivity. Success clears the activity stack and opens
 * IndexActivity with register = true. A 400 failure shows the server message and closes the
 * screen.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ActivityStack;

class UserExplainCallback extends BusinessCallback {

    final SetUserExplainActivity activity;

    UserExplainCallback(SetUserExplainActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
            Intent i = new Intent();
            i.putExtra("register", true);
            i.setClass(activity, IndexActivity.class);
            ActivityStack.getInstance().finishAllActivities();
            activity.startActivity(i);

    }

    @Override
    protected void onFailure(int code, String message) {
        // Only code 400 is handled. Other failures leave the screen open, and nothing is shown
        // from here.
        if (code == 400) {
            activity.showToast(message);
            activity.finish();
        }
    }
}
