/*
 * Opens SetCommonActivity from the mine fragment for a user with a stored token, and
 * SlidingActivity for anyone else. The branches differ only in the target class of the one Intent.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.common.SetCommonActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MineCommonClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineCommonClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // A missing token key yields the "" default and leads to SlidingActivity, the same as a
        // token that was cleared to an empty string.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.setClass(fragment.getContext(), SetCommonActivity.class);
        }else{
            intent.setClass(fragment.getContext(), SlidingActivity.class);
        }
        fragment.startActivity(intent);
    }
}
