/*
 * Sends a like or unlike for one comment when its like area is tapped, choosing by the comment's
 * cached isLike flag. A flag of 1 sends state 0 with UnlikeCallback2, and any other value sends
 * state 1 with LikeCallback2.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.CommentBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeClickListener2 implements View.OnClickListener {
    final CommentAdapter adapter;

    final CommentBean.CommentListBean comment;

    final ImageView likeIcon;

    final TextView likeCount;

    LikeClickListener2(CommentAdapter adapter, CommentBean.CommentListBean comment, ImageView likeIcon, TextView likeCount) {
        this.adapter = adapter;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (comment.getIsLike() == 1) {
            // Both callbacks get a null BaseView. They update the row through this listener's
            // comment, likeIcon and likeCount fields, which CommentAdapter set for that row.
            ClubRepository.getInstance().likeComment(comment.getId(), 0, new UnlikeCallback2(this, null));
        } else {
            ClubRepository.getInstance().likeComment(comment.getId(), 1, new LikeCallback2(this, null));
        }

    }
}
