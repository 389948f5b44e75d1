/*
 * Opens a preview of a comment's images when its image grid is tapped. It calls the adapter's
 * previewImage with the grid wrapper and the comment's image data.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.CommentBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.ninegrid.NineGridViewWrapper;

class NineGridImageClickListener implements View.OnClickListener {
    NineGridImageClickListener(CommentAdapter commentAdapter, NineGridViewWrapper nineGridViewWrapper, CommentBean.CommentListBean commentListBean) {
        this.owner = commentAdapter;
        this.wrapper = nineGridViewWrapper;
        this.comment = commentListBean;
    }

    final CommentAdapter owner;
    /**
     * The tapped grid wrapper, which is passed through to previewImage along with the images.
     */
    final NineGridViewWrapper wrapper;
    final CommentBean.CommentListBean comment;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        owner.previewImage(wrapper, comment.getImage());
    }
}
