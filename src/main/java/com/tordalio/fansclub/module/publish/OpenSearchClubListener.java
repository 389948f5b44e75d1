/*
 * On click, opens the club search screen for a result, with extra "publish" set to 1. The result
 * comes back to the club activity's onActivityResult under request code 1001.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.club.recommend.SearchClubActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OpenSearchClubListener implements View.OnClickListener {
    final PublishClubActivity activity;

    OpenSearchClubListener(PublishClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.putExtra("publish", 1);
        intent.setClass(this.activity, SearchClubActivity.class);
        this.activity.startActivityForResult(intent, 1001);
    }
}
