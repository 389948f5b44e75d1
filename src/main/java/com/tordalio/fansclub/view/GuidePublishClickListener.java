/*
 * Ends the club-page guide when its publish button is tapped. It dismisses the guide view and
 * opens PublishLastActivity, using the context held by the shared ClubGuideLayoutListener.
 */
package com.tordalio.fansclub.view;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.publish.PublishLastActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GuidePublishClickListener implements View.OnClickListener {
    final ClubDetailGuideClickListener parent;

    GuidePublishClickListener(ClubDetailGuideClickListener parent) {this.parent = parent;}

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // Builds an explicit intent; the context comes from the layout listener, reached through
        // the parent click listener.
        intent.setClass(parent.layoutListener.context, PublishLastActivity.class);
        parent.layoutListener.guideView.dismiss();
        parent.layoutListener.context.startActivity(intent);
    }
}
