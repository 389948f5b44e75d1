/*
 * On click, reads the phone number and verification code from the activity's two text fields and
 * sends both to ClubRepository.bindPhone, with BindPhoneLoginCallback handling the reply.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindPhoneConfirmListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneConfirmListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The callback gets a null BaseView and this listener, and reaches the activity's fields
        // through this listener.
        ClubRepository.getInstance().bindPhone(activity.etBindPhone.getText().toString(),
                activity.etBindPhoneMsg.getText().toString(),
                new BindPhoneLoginCallback(BindPhoneConfirmListener.this, null));
    }
}
