/*
 * Handles a successful delete with reason 2 from the menu chain. It removes menu.moment from
 * menu.holder's items, redraws the whole list and shows a long success toast.
 */
package com.tordalio.fansclub.module.club.feed;

import android.widget.Toast;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DeleteMomentMenuReasonTwoCallback extends BaseCallback {
    final DeleteMomentMenuReasonTwoListener listener;

    DeleteMomentMenuReasonTwoCallback(DeleteMomentMenuReasonTwoListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        listener.holder.menu.holder.items.remove(listener.holder.menu.moment);
        listener.holder.menu.holder.notifyDataSetChanged();
        // The toast is created with null text and receives its text on the next line. The shown
        // toast is then passed on to VdsAgent.
        Toast memo = Toast.makeText(listener.holder.menu.holder.context, null, Toast.LENGTH_LONG);
        memo.setText("删除成功");
        memo.show();
        VdsAgent.showToast(memo);
    }
}
