/*
 * When the code-4 delete request succeeds, removes the moment from owner.holder's moments list,
 * refreshes that holder and shows a toast.
 */
package com.tordalio.fansclub.module.mine.page;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ToastUtils2;

class DeleteFourCallback extends BusinessCallback {
    final DeleteFourClickListener listener;

    DeleteFourCallback(DeleteFourClickListener clickListener, BaseView baseView) {
        super(baseView);
        listener=clickListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // Removal matches by equals; a moment no longer in the list leaves it unchanged, but the
        // refresh and toast still run.
        listener.holder.owner.holder.moments.remove(listener.holder.owner.moment);
        listener.holder.owner.holder.notifyDataSetChanged();
        ToastUtils2.showToast(listener.holder.owner.holder.context, "删除成功");
    }
}
