/*
 * Confirms with a toast that a deletion sent with reason code 5 succeeded. The toast's activity is
 * found through the click listener, the popup initializer and the delete listener.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReason5Callback extends BusinessCallback {
    DeleteReason5Callback(DeleteReason5ClickListener deleteReason5ClickListener, BaseView baseView) {
        super(baseView);
        this.clickListener = deleteReason5ClickListener;
    }

    final DeleteReason5ClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(clickListener.popupInflater.moreClickListener.activity, "删除成功");
    }
}
