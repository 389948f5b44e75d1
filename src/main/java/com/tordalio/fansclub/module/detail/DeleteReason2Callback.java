/*
 * Confirms with a toast that a deletion sent with reason code 2 succeeded. It finds the activity
 * by following the click listener, the popup initializer and the delete listener in turn.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReason2Callback extends BusinessCallback {
    DeleteReason2Callback(DeleteReason2ClickListener deleteReason2ClickListener, BaseView baseView) {
        super(baseView);
        this.clickListener = deleteReason2ClickListener;
    }

    final DeleteReason2ClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(clickListener.popupInflater.moreClickListener.activity, "删除成功");
    }
}
