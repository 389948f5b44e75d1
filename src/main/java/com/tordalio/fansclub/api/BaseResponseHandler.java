/*
 * Base for the handlers that receive a server result. Subclasses implement handleResponse to turn
 * the result into a message, and all of them share handleError. handleError first posts FAILURE to
 * the stored callback, with the code as arg1 and the text as obj. Only for code 2001 does it then
 * clear the stored login keys, log out of the IM core and start SlidingActivity from the current
 * activity.
 */
package com.tordalio.fansclub.api;

import android.app.Activity;
import android.content.Intent;

import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;

public abstract class BaseResponseHandler {
    private BusinessHandler callback;

    BaseResponseHandler(BusinessHandler callback) {
        this.callback = callback;
    }

    abstract void handleResponse(Object result);

    void handleError(int code, String message) {
        callback.obtainMessage(BusinessHandler.FAILURE, code, 0, message).sendToTarget();
        if (code == 2001) {   //清除登录信息，跳转到SlidingActivity
            PreferenceHelper.put("token", "");
            PreferenceHelper.remove("id");
            PreferenceHelper.remove("head");
            PreferenceHelper.remove("admin");
            PreferenceHelper.remove("login");
            PreferenceHelper.remove("mineBean");
            IMCore.getInstance().logout();
            Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
            currentActivity.startActivity(new Intent(currentActivity, SlidingActivity.class));
        }
    }
}
