/*
 * Binds ChooseClubActivity's seven view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required, so a missing id or a wrong view type stops binding with an
 * exception. No listeners are attached, so unbind only has to null the fields.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ChooseClubActivity_ViewBinding implements Unbinder {
    private ChooseClubActivity target;

    @UiThread
    public ChooseClubActivity_ViewBinding(ChooseClubActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseClubActivity_ViewBinding(ChooseClubActivity target, View source) {
        this.target = target;

        target.toolbarName = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbarName'", TextView.class);
        // The toolbar id is taken from the com.lljjcoder R class; the other ids use the app's R.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ctlClubPage = Utils.findRequiredViewAsType(source, R.id.ctl_club_page, "field 'ctlClubPage'", CollapsingToolbarLayout.class);
        target.rvChooseClub = Utils.findRequiredViewAsType(source, R.id.rv_choose_club, "field 'rvChooseClub'", LRecyclerView.class);
        target.tvChooseClubNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_club_num, "field 'tvChooseClubNum'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseClubActivity target = this.target;
        // Rejects a second unbind. target is set to null right after this check, so each binding
        // releases its fields only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarName = null;
        target.toolbar = null;
        target.ctlClubPage = null;
        target.rvChooseClub = null;
        target.tvChooseClubNum = null;
        target.appbar = null;
        target.llNext = null;
    }
}
