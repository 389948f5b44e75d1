/*
 * Sends the user from the mine fragment to AttentionActivity when a non-empty token is stored, or
 * to SlidingActivity when none is. One Intent is filled in whichever branch applies and then
 * started from the fragment.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.attention.AttentionActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AttentionClickListener implements View.OnClickListener {

    final MineFragment fragment;

    AttentionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.putExtra("userId", "");
            // isLike is false here and true in LikedClickListener; that flag is the only
            // difference between the two ways into AttentionActivity.
            intent.putExtra("isLike", false);
            intent.setClass(fragment.getContext(), AttentionActivity.class);
        }else{
            intent.setClass(fragment.getContext(), SlidingActivity.class);
        }
        fragment.startActivity(intent);
    }
}
