/*
 * Success handler for a delete request started by MomentMoreClickListener: it drops the deleted
 * moment from the adapter's items, redraws the whole list and shows a success toast.
 */
package com.tordalio.fansclub.adapter;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteMomentCallback extends BusinessCallback {
    final MomentMoreClickListener owner;

    DeleteMomentCallback(MomentMoreClickListener momentMoreClickListener, BaseView view) {
        super(view);
        this.owner = momentMoreClickListener;
    }

    @Override
    public void onSuccess(Object response) {
        // The moment is reached through the click listener, so removal targets the same object the
        // row was bound to.
        this.owner.owner.items.remove(this.owner.moment);
        this.owner.owner.notifyDataSetChanged();
        ToastUtils2.showToast(this.owner.owner.context, "删除成功");
    }
}
