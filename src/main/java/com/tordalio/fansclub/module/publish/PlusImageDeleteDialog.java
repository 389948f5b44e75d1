/*
 * Confirmation dialog for deleting an image: on confirm it removes the entry at the activity's
 * current position, refreshes the pager and closes.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Context;

class PlusImageDeleteDialog extends CustomConfirmDialog {
    final PlusImageActivity activity;

    PlusImageDeleteDialog(PlusImageActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        this.activity.imageList.remove(this.activity.position);
        this.activity.refreshPager();
        this.dismiss();
    }
}
