/*
 * Handles a successful delete-moment request sent with reason code 5: it removes the moment held
 * by the click chain from the owning list by equality, redraws the list and shows a fixed toast.
 */
package com.tordalio.fansclub.adapter;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteReasonCallback5 extends BaseCallback {
    final DeleteReasonClickListener5 parent;

    DeleteReasonCallback5(DeleteReasonClickListener5 parent, BaseView view) {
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
