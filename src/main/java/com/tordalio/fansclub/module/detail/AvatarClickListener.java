/*
 * Opens the profile page of the comment's author when its avatar is tapped. CommentAdapter builds
 * one instance per bound row, so each listener holds that row's comment and the adapter whose
 * context starts the page.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    final CommentBean.CommentListBean comment;

    AvatarClickListener(CommentAdapter adapter, CommentBean.CommentListBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        PersonPageActivity.start(adapter.context, comment.getUserId());
    }
}
