/*
 * Opens PersonPageActivity when a token is stored, passing the user id from the fragment's
 * pageHome in the personInfo extra. Without a token it opens SlidingActivity instead.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PersonBannerClickListener implements View.OnClickListener {
    final MineFragment fragment;
    PersonBannerClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            // This requires the fragment to hold a pageHome already, because getUserId is called
            // on it when the banner is clicked.
            intent.putExtra("personInfo",fragment.pageHome.getUserId());
            intent.setClass(fragment.getContext(), PersonPageActivity.class);
        }else{
            intent.setClass(fragment.getContext(), SlidingActivity.class);
        }
        fragment.startActivity(intent);
    }
}
