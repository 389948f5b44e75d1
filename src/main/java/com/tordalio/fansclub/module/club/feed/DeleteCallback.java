/*
 * Runs after a successful moment deletion. It removes the moment from the adapter reached through
 * the listener chain, redraws the list and shows a success toast.
 */
package com.tordalio.fansclub.module.club.feed;

import android.widget.Toast;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DeleteCallback extends BaseCallback {
    final DeleteClickListener parent;

    DeleteCallback(DeleteClickListener parent, BaseView view) {
        super(view);
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object t) {
        // remove matches the moment by equals, so nothing changes if that object is no longer in
        // items.
        parent.menu.listener.holder.items.remove(parent.menu.listener.moment);
        parent.menu.listener.holder.notifyDataSetChanged();
        // The toast is created with no text and given its message on the next line; VdsAgent is
        // told after the toast is shown.
        Toast toast = Toast.makeText(parent.menu.listener.holder.context, null, Toast.LENGTH_LONG);
        toast.setText("删除成功");
        toast.show();
        VdsAgent.showToast(toast);
    }
}
