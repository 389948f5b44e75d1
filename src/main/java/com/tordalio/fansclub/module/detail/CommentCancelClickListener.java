/*
 * Dismisses the comment action popup, reaching the shared mPopupWindow through the initializer's
 * parent chain back to DetailsActivity; it does nothing when no popup exists.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

class CommentCancelClickListener implements View.OnClickListener {

    final CommentPopupInitializer parent;

    CommentCancelClickListener(CommentPopupInitializer p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        if (parent.parent.activity.mPopupWindow != null) {
            parent.parent.activity.mPopupWindow.dismiss();
        }
    }
}
