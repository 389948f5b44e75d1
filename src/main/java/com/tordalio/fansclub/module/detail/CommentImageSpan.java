/*
 * Makes the image marker that CommentAdapter appends to a quoted parent comment clickable. A tap
 * opens a preview of the parent comment's image, anchored on the quote TextView.
 */
package com.tordalio.fansclub.module.detail;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.entity.CommentBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CommentImageSpan extends ClickableSpan {
    final CommentAdapter adapter;

    final TextView textView;

    final CommentBean.CommentListBean comment;

    CommentImageSpan(CommentAdapter adapter, TextView textView, CommentBean.CommentListBean comment) {
        this.adapter = adapter;
        this.textView = textView;
        this.comment = comment;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // Nothing is null-checked here; the adapter adds this span only when the parent comment
        // and its image are non-null.
        adapter.previewImage(textView, comment.getParentComment().getImage());
    }
}
