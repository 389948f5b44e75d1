/*
 * Closes the share popup through the chain SharePopupInitializer, ShareClickListener,
 * DetailsActivity; nothing happens if mPopupWindow is null.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final SharePopupInitializer parent;

    ShareCancelClickListener(SharePopupInitializer p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        if (parent.parent.activity.mPopupWindow != null) {
            parent.parent.activity.mPopupWindow.dismiss();
        }
    }
}
