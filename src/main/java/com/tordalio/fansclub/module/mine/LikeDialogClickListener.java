/*
 * Opens a LikeDialog with the fragment's callTotal and userName when a token is stored, and
 * otherwise sends the user to SlidingActivity. Each logged-in click builds a new dialog and stores
 * it in fragment.helper, replacing the previous one.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeDialogClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LikeDialogClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }


    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //sp中存有token时表示已登录
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            fragment.helper = new LikeDialog(fragment.getContext());

            // setData has to come before show, because the dialog copies these values into its
            // views in onCreate, which runs when the dialog is first shown.
            fragment.helper.setData(fragment.callTotal, fragment.userName);
            fragment.helper.show();
            VdsAgent.showDialog(fragment.helper);

        }else{
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), SlidingActivity.class);
            fragment.startActivity(intent);
        }

    }
}
