/*
 * Turns the comment input into a reply to the comment chosen in the popup. It hints the input with
 * "@" plus the author's name, clears the text, focuses the field and shows the keyboard. It then
 * stores the comment's id in the activity's commendId as the reply target, swaps the send row in
 * for the count row and closes the popup.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tordalio.fansclub.entity.CommentBean;

class CommentReplyClickListener implements View.OnClickListener {

    final CommentPopupInitializer parent;

    CommentReplyClickListener(CommentPopupInitializer p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        // Guarded by the popup reference, so a tap after mPopupWindow was cleared changes nothing.
        if (parent.parent.activity.mPopupWindow != null) {
            parent.parent.activity.btnDetialComment.setClickable(true);
            parent.parent.activity.etDetialComment.setHint("@" + ((CommentBean.CommentListBean) parent.commentList.get(parent.position)).getUserName());
            parent.parent.activity.etDetialComment.setText("");
            parent.parent.activity.etDetialComment.setFocusable(true);
            parent.parent.activity.etDetialComment.setFocusableInTouchMode(true);
            parent.parent.activity.etDetialComment.requestFocus();
            parent.parent.activity.etDetialComment.setText("");
            // A comment id here marks the next send as a reply; CommentButtonClickListener resets
            // this to 0 for top-level comments.
            parent.parent.activity.commendId = parent.comment.getId();
            InputMethodManager imm = (InputMethodManager) parent.parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            parent.parent.activity.srlSend.setVisibility(View.VISIBLE);
            parent.parent.activity.srlNum.setVisibility(View.GONE);
            parent.parent.activity.mPopupWindow.dismiss();
        }
    }
}
