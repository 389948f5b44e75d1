/*
 * Binds the fragment's friend list and empty-state view by ID, then clears both in unbind. The
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyFriendFragment_ViewBinding implements Unbinder {
    private MyFriendFragment target;

    @UiThread
    public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and
        // names the field in its message.
        target.lrvFriend = Utils.findRequiredViewAsType(source, R.id.lrv_friend, "field 'lrvFriend'", LRecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrvFriend = null;
        target.llNone = null;
    }
}
