/*
 * After a successful member removal, drops the removed entries from the manager adapter's list,
 * clears the selection and redraws the whole list.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;

import java.util.List;

class RemoveGroupMembersCallback extends ResultCallback<Void> {

    final NIMGroupManagerActivity activity;

    final List members;

    RemoveGroupMembersCallback(NIMGroupManagerActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onSuccess(Void param) {
        // removeAll matches by equals, so every list entry equal to a removed member is dropped.
        activity.mAdapter.getMembers().removeAll(members);
        activity.mAdapter.clearSelection();
        activity.mAdapter.notifyDataSetChanged();
    }
}
