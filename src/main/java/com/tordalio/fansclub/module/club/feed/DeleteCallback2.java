/*
 * Runs after a moment deletion request succeeds. It removes the moment from the feed adapter and
 * confirms the deletion with a long toast.
 */
package com.tordalio.fansclub.module.club.feed;

import android.widget.Toast;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DeleteCallback2 extends BaseCallback {
    final DeleteMenuClick parent;

    DeleteCallback2(DeleteMenuClick deleteMenuClick, BaseView baseView) {
        super(baseView);
        this.parent = deleteMenuClick;
    }

    @Override
    public void onSuccess(Object result) {
        // The item is removed from the adapter's items list by object equality, and then
        // notifyDataSetChanged redraws the whole list. Without that call the deleted row would
        // stay on screen.
        this.parent.holder.items.remove(this.parent.moment);
        this.parent.holder.notifyDataSetChanged();
        Toast toast = Toast.makeText(this.parent.holder.context, null, Toast.LENGTH_LONG);
        toast.setText("删除成功");
        toast.show();
        VdsAgent.showToast(toast);
    }
}
