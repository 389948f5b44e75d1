/*
 * Confirms with a toast that a deletion sent with reason code 3 succeeded. The activity for the
 * toast is reached through the click listener, the popup initializer and the delete listener.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReason3Callback extends BusinessCallback {
    DeleteReason3Callback(DeleteReason3ClickListener deleteReason3ClickListener, BaseView baseView) {
        super(baseView);
        this.clickListener = deleteReason3ClickListener;
    }

    final DeleteReason3ClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(clickListener.popupInflater.moreClickListener.activity, "删除成功");
    }
}
