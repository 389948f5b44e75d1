/*
 * Deletes the comment chosen in the popup through ClubRepository. It records the comment id in the
 * activity's commendId and sends the request with a DeleteCommentCallback built with no BaseView.
 * The popup is dismissed right away without waiting for the result.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;

class DeleteCommentClickListener implements View.OnClickListener {

    final CommentPopupInitializer parent;

    DeleteCommentClickListener(CommentPopupInitializer p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.commendId = parent.comment.getId();
        if (parent.parent.activity.mPopupWindow != null) {
            ClubRepository.getInstance().deleteComment(parent.parent.activity.commendId, new DeleteCommentCallback(this, null));
            parent.parent.activity.mPopupWindow.dismiss();
        }
    }
}
