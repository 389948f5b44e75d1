/*
 * After the password is set, shows a confirmation toast and picks the next screen from the
 * activity's type.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;

import com.tordalio.fansclub.module.mine.bind.SetBindActivity;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class PasswordSetSuccessCallback extends BusinessCallback {

    final SetPasswordActivity activity;

    PasswordSetSuccessCallback(SetPasswordActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.showToast("密码设置成功");
        // Type 2 opens PerfectInfoActivity and keeps this screen open. Type 6 just closes it. Any
        // other type opens SetBindActivity and closes this screen.
        if (activity.type == 2) {
            activity.startActivity(new Intent(activity, PerfectInfoActivity.class));
        } else if (activity.type == 6) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SetBindActivity.class));
            activity.finish();
        }

    }
}
