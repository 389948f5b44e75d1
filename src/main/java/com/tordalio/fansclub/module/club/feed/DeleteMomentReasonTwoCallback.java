/*
 * Handles a successful delete with reason 2 from the delete-reason popup. It removes the moment of
 * the DeleteMomentClickListener from the MomentAdapter's items, redraws the whole list and shows a
 * long success toast.
 */
package com.tordalio.fansclub.module.club.feed;

import android.widget.Toast;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DeleteMomentReasonTwoCallback extends BaseCallback {
    final DeleteMomentReasonTwoListener listener;

    DeleteMomentReasonTwoCallback(DeleteMomentReasonTwoListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        listener.holder.listener.holder.items.remove(listener.holder.listener.moment);
        listener.holder.listener.holder.notifyDataSetChanged();
        // The toast is created with null text and receives its text on the next line. The shown
        // toast is then passed on to VdsAgent.
        Toast memo = Toast.makeText(listener.holder.listener.holder.context, null, Toast.LENGTH_LONG);
        memo.setText("删除成功");
        memo.show();
        VdsAgent.showToast(memo);
    }
}
