/*
 * After a delete request succeeds, removes the moment from the adapter's list, redraws the whole
 * list and shows a success toast.
 */
package com.tordalio.fansclub.module.mine.page;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteSuccessCallback extends BusinessCallback {
    final MomentMenuClickListener owner;

    DeleteSuccessCallback(MomentMenuClickListener momentMenuClickListener, BaseView baseView) {
        super(baseView);
        this.owner = momentMenuClickListener;
    }

    @Override
    public void onSuccess(Object data) {
        // The moment is removed by object. If that instance is no longer in the list, nothing is
        // removed, but the list still redraws.
        owner.owner.moments.remove(owner.moment);
        owner.owner.notifyDataSetChanged();
        ToastUtils2.showToast(owner.owner.context,"删除成功");
    }
}
