/*
 * Handles success of the direct delete with reason 0. It removes the moment from the adapter's
 * items, redraws the whole list with notifyDataSetChanged and shows a long toast with a fixed
 * success text.
 */
package com.tordalio.fansclub.module.club.feed;

import android.widget.Toast;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DeleteMomentDirectCallback extends BaseCallback {
    final DeleteMomentClickListener listener;

    DeleteMomentDirectCallback(DeleteMomentClickListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        listener.holder.items.remove(listener.moment);
        listener.holder.notifyDataSetChanged();
        // The toast is made with null text, and its text is set right after.
        Toast memo = Toast.makeText(listener.holder.context, null, Toast.LENGTH_LONG);
        memo.setText("删除成功");
        memo.show();
        VdsAgent.showToast(memo);
    }
}
