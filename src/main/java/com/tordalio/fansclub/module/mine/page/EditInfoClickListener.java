/*
 * Opens the profile edit screen. The loaded user info is put into a Bundle under "personInfo", and
 * that Bundle is put into the Intent under the same key, so the receiver must read the Bundle
 * first. Nothing happens until userInfoBean is loaded.
 */
package com.tordalio.fansclub.module.mine.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tordalio.fansclub.module.mine.edit.EditInfoActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EditInfoClickListener implements View.OnClickListener {
    final PersonPageActivity activity;

    EditInfoClickListener(PersonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (activity.userInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("personInfo", activity.userInfoBean);
            Intent intent = new Intent();
            intent.putExtra("personInfo", bundle);
            intent.setClass(activity, EditInfoActivity.class);
            activity.startActivity(intent);
        }
    }
}
