/*
 * Confirms with a toast that a deletion sent with reason code 4 succeeded. It reaches the activity
 * through the click listener, the popup initializer and the delete listener.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReason4Callback extends BusinessCallback {
    DeleteReason4Callback(DeleteReason4ClickListener deleteReason4ClickListener, BaseView baseView) {
        super(baseView);
        this.clickListener = deleteReason4ClickListener;
    }

    final DeleteReason4ClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(clickListener.popupInflater.moreClickListener.activity, "删除成功");
    }
}
