/*
 * From the mine fragment, opens SetBindActivity when a non-empty token is stored and
 * SlidingActivity otherwise. The Intent carries no extras; only its target class depends on the
 * token check.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.bind.SetBindActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MineBindClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineBindClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        Intent intent = new Intent();
        // The value is turned into text with toString before the empty test. The "" default makes
        // a key that was never written take the else branch.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.setClass(fragment.getContext(), SetBindActivity.class);
        }else{
            intent.setClass(fragment.getContext(), SlidingActivity.class);
        }
        fragment.startActivity(intent);
    }
}
