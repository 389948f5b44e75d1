/*
 * Binds NIMGroupManagerActivity's toolbar, collapsing toolbar, member list and action view to its
 * fields by id, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root.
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

public class NIMGroupManagerActivity_ViewBinding implements Unbinder {
    private NIMGroupManagerActivity target;

    @UiThread
    public NIMGroupManagerActivity_ViewBinding(NIMGroupManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NIMGroupManagerActivity_ViewBinding(NIMGroupManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails here rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.rv_users = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_users, "field 'rv_users'", RecyclerView.class);
        target.flAction = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.fl_action, "field 'flAction'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NIMGroupManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.rv_users = null;
        target.flAction = null;
    }
}
