/*
 * Binds NIMGroupMemberActivity's toolbar, collapsing toolbar and member list to its fields by id
 * and clears them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class NIMGroupMemberActivity_ViewBinding implements Unbinder {
    private NIMGroupMemberActivity target;

    @UiThread
    public NIMGroupMemberActivity_ViewBinding(NIMGroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NIMGroupMemberActivity_ViewBinding(NIMGroupMemberActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw an
        // IllegalStateException naming the field, so a layout mismatch fails at binding time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.rv_users = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NIMGroupMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind call throw.
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.rv_users = null;
    }
}
