/*
 * Handles the reply to posting a comment. An errmsg in the JSON reply is shown as a toast.
 * Otherwise the composer is reset and the moment and its first page of comments are loaded again.
 * All the state it touches lives on the DetailsActivity reached through the wrapped callback's
 * activity field.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.SafeJsonUtils;

class CommentSendCallback extends BusinessCallback {
    final CommentImageUploadCallback activity;

    CommentSendCallback(CommentImageUploadCallback activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Only a non-empty errmsg counts as failure, and in that branch the typed text and picked
        // image are left in place.
        String msg = SafeJsonUtils.getString(SafeJsonUtils.parseJsonObject(result.toString()), "errmsg");
        if (!TextUtils.isEmpty(msg)) {
            activity.activity.showToast(msg);
        } else {
            // Hides the keyboard using the send button's window token, then clears the text, the
            // image path, the uploaded URL and the preview frame so the next send starts empty.
            InputMethodManager imm1 = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(activity.activity.btnDetialComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.activity.etDetialComment.setText("");
            activity.activity.commentImgPath = "";
            activity.activity.updateImgUrl = "";
            activity.activity.flCommentImg.setVisibility(View.GONE);
            // Paging restarts: the items are cleared, lastId goes back to 0, and the no-more flag
            // is lifted so load-more works again. srlSend and srlNum swap back, the same pair
            // KeyboardListener toggles, and the call below fetches a page of 10 from lastId 0.
            activity.activity.mAdapter.clearItems();
            activity.activity.lastId=0;
            activity.activity.lrvDetails.setNoMore(false);
            activity.activity.srlSend.setVisibility(View.GONE);
            activity.activity.srlNum.setVisibility(View.VISIBLE);
            activity.activity.mPresenter.loadMoment(activity.activity.momentId);
            activity.activity.mPresenter.loadComments(0, activity.activity.momentId, 10,
                    0, 0, 0, activity.activity.lastId);
        }
    }
}
