/*
 * Hands a successful comment-list response from DetailsPresenterImpl.loadComments to the details
 * view's showCommentList.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.CommentBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class CommentListCallback extends BusinessCallback {
    final DetailsPresenterImpl presenter;

    CommentListCallback(DetailsPresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The repository must deliver a CommentBean here, or this cast throws ClassCastException.
        CommentBean commentBean = (CommentBean) result;
        presenter.view.showCommentList(commentBean);
    }
}
