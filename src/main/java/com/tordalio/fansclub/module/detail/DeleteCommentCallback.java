/*
 * Reloads the detail screen after a comment is deleted. On success it shows a toast, drops the
 * cached CommentBean, empties the adapter, re-enables paging and resets lastId to 0. It then asks
 * the presenter for the moment and its first page of 10 comments.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteCommentCallback extends BaseCallback {

    final DeleteCommentClickListener parent;

    DeleteCommentCallback(DeleteCommentClickListener p, BaseView view) {
        super(view);
        parent = p;
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(parent.parent.parent.activity, "删除成功");
        parent.parent.parent.activity.mCommentBean = null;
        parent.parent.parent.activity.mAdapter.clearItems();
        parent.parent.parent.activity.lrvDetails.setNoMore(false);
        // Reset before loadComments, which reads lastId on the next line, so the reload starts
        // from the first page.
        parent.parent.parent.activity.lastId = 0;
        parent.parent.parent.activity.mPresenter.loadMoment(parent.parent.parent.activity.momentId);
        parent.parent.parent.activity.mPresenter.loadComments(0, parent.parent.parent.activity.momentId, 10, 0, 0, 0, parent.parent.parent.activity.lastId);
    }
}
