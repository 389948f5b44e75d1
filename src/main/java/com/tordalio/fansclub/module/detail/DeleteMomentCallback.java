/*
 * Confirms a direct deletion, sent by MomentDeleteClickListener with reason code 0, by showing a
 * success toast on the details screen; onSuccess does nothing else.
 */
package com.tordalio.fansclub.module.detail;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteMomentCallback extends BusinessCallback {
    DeleteMomentCallback(MomentDeleteClickListener momentDeleteClickListener, BaseView baseView) {
        super(baseView);
        this.moreClickListener = momentDeleteClickListener;
    }

    final MomentDeleteClickListener moreClickListener;

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast(moreClickListener.activity, "删除成功");
    }
}
