/*
 * Handles clicks on the join button, which TopicScrollListener installs when isApply is -1. It
 * posts a join request for the fragment's group and hands the response to GroupJoinCallback.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GroupJoinClickListener implements View.OnClickListener {

    final TopicScrollListener outer;

    GroupJoinClickListener(TopicScrollListener outer){
        this.outer = outer;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The request runs asynchronously, and passing this lets the callback walk back to the
        // fragment through outer.
        RetrofitManager
                .getApiService()
                .applyGroupJoin(outer.topicFragment.groupInfo.getGroupId())
                .enqueue(new GroupJoinCallback(this));
    }


}
