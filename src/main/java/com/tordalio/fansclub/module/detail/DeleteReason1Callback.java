/*
 * Confirms with a toast that a deletion sent with reason code 1 succeeded. It walks back through
 * the click listener, popup initializer and delete listener to find the activity that shows the
 * toast.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReason1Callback extends BusinessCallback {
    DeleteReason1Callback(DeleteReason1ClickListener deleteReason1ClickListener, BaseView baseView) {
        super(baseView);
        this.clickListener = deleteReason1ClickListener;
    }

    final DeleteReason1ClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(clickListener.popupInflater.moreClickListener.activity, "删除成功");
    }
}
