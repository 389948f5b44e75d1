/*
 * Handles a successful delete-moment request sent with reason code 1: it removes the moment held
 * by the click chain from the owning list by equality, redraws the list and shows a fixed toast.
 */
package com.tordalio.fansclub.adapter;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReasonCallback1 extends BaseCallback {
    final DeleteReasonClickListener1 parent;

    DeleteReasonCallback1(DeleteReasonClickListener1 parent, BaseView view) {
        super(view);
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        parent.parent.owner.owner.items.remove(parent.parent.owner.moment);
        parent.parent.owner.owner.notifyDataSetChanged();
        ToastUtils2.showToast(parent.parent.owner.owner.context, "删除成功");
    }
}
